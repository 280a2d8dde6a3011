/*
 * Base class for the app's UI tests. Before each test it starts a StandInServer on a free port,
 * points the app's server and Firebase URLs at it through system properties, and clears the
 * database singleton. The helpers drive the app as a phone would: launch follows the splash screen
 * to login, login types credentials and starts the next screen, and startNext and assertStarted
 * consume the app's activity requests in order. waitFor idles the main looper so replies from
 * background threads are delivered.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.FeedItemRateResponse;
import com.belleto.dealersalesapp.Model.FeedRateBody;
import com.belleto.dealersalesapp.activity.Act_Login;
import com.belleto.dealersalesapp.activity.Act_Splash_Screen;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Runs each test against a fresh in-process stand-in server on a free loopback port, with a new
 * local database, and drives the app from its launcher as a phone would.
 */
public abstract class AppTestSupport {
    /**
     * Protected so tests can stop it and replace it with a new server on the same port. StopServer
     * stops whichever instance is current.
     */
    protected StandInServer server;

    @Before
    public void StartServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_DATA);
        // Port 0 lets the server choose a free port; the returned port builds the URLs below.
        int port = server.start(0);
        // Set before any activity is built, so the app's client reads this address instead of its
        // default.
        System.setProperty(ClientInstance.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/");
        System.setProperty("firebase.database.url", "http://127.0.0.1:" + port + "/firebase/");
        // Sets AppDatabase's private static INSTANCE to null through reflection. Each test then
        // opens a new database, instead of reusing one left in the same JVM by an earlier test.
        Field instance = AppDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void StopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; replies come on background threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows 10 s of real time. Each round first runs everything posted to the main looper,
        // because callbacks from network threads arrive there.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached only after the condition stayed false for the whole 10 s.
        fail("timed out");
    }

    /** The activity that the app asked for last, as the system would start it. */
    protected static <T extends Activity> T startNext(Class<T> expected) {
        // peek only waits for a request; the get below removes it from the queue, so the next call
        // sees the following request.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails if the app asked for a different activity than the test expected.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup drives create, start and resume, so the returned activity is visible and has
        // already started its first loads.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Asserts that the app asked for the named activity last and takes that request. */
    protected static void assertStarted(String activity) {
        // Same wait and consume as startNext, but checks only the class name and builds nothing.
        // Tests use it for screens they do not need to drive.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.belleto.dealersalesapp.activity." + activity, intent.getComponent().getClassName());
    }

    /** Starts the launcher and follows it to the login screen. */
    protected static Act_Login launch() {
        // The manifest's launcher intent, which must exist and point at the splash screen.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(main);
        assertEquals(Act_Splash_Screen.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(Act_Splash_Screen.class, main).setup();
        // The splash screen moves on only after looper time passes. Each round advances 500 ms of
        // looper time and sleeps 20 ms of real time, within a 10 s wall-clock limit.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) {
                fail("the splash screen never moved on");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            sleep();
        }
        return startNext(Act_Login.class);
    }

    /** Logs in from the launcher and starts the screen that the login asks for. */
    protected static <T extends Activity> T login(String user, String password, Class<T> next) {
        // Each call starts over from the launcher, so tests never share activity instances.
        Act_Login login = launch();
        type(login, R.id.txtUserName, user);
        type(login, R.id.txtPassword, password);
        // click also idles the looper, so the login request has been sent before startNext begins
        // waiting for the reply.
        click(login, R.id.btnLogin);
        return startNext(next);
    }

    /** Books 100 kg of FB-1001 today as the feed confirm screen does; returns the ERP order id. */
    protected static int book(String customer, String depot, int approvalState, boolean deliveryRequest, String macId) {
        // Sends the booking straight to the server through the app's own client, so tests can set
        // up orders without driving the confirm screen.
        FeedRateBody body = new FeedRateBody();
        body.setBk(true);
        body.setSubmit(true);
        // Company code is chosen by depot. A depot string containing "RAM04" gives "abflc"; any
        // other gives "afpl".
        body.setCom(depot.contains("RAM04") ? "abflc" : "afpl");
        body.setU("api_data");
        body.setP("YOUR_API_PASSWORD");
        List<FeedRateBody.Item> items = new ArrayList<>();
        items.add(new FeedRateBody.Item("FB-1001", "100"));
        // Two date formats: the order date is today with slashes (yyyy-MM-dd becomes yyyy/MM/dd),
        // while the date two days ahead keeps ISO dashes. The second field joins customer and
        // macId, for example "D1001" + "AA" gives "D1001AA".
        body.setSb(new FeedRateBody.Sb(customer, customer + macId, LocalDate.now().toString().replace('-', '/'), depot, "3",
                "Station Road, Bogura", "01711000001", "সকালে দিবেন", items, approvalState, deliveryRequest, LocalDate.now().plusDays(2).toString()));
        // blockingFirst holds the test thread until the reply arrives, so this call does not
        // depend on idling the main looper.
        FeedItemRateResponse answer = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class).ERPFeedBooking(body).blockingFirst();
        assertEquals("success", answer.getStatus());
        // The order number the server assigned to the booking.
        return answer.getOrder();
    }

    /**
     * Sets the text directly, with no key events. Text watchers still fire, but there is no
     * keyboard input.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener synchronously; the idle that follows runs anything it posted
     * to the main thread.
     */
    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of the most recent toast shown, or null if none has been shown.
     */
    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Wraps an interruption as unchecked, so callers inside loops need no throws clause.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
