/*
 * Robolectric tests for the dashboard, Act_Main, reached by logging in. They cover the time-of-day
 * greeting, the credit cards for the feed and DOC choices, the offer marquee and slider with their
 * sheet, the daily DOC rate notification, the tiles and log-out on back. Each test logs in through
 * inherited helpers, finds views by id and reads their text. The loadingCredit view turning GONE
 * is the signal that a credit request has finished. The static Act_Main.DOC_RATE is cleared before
 * every test because it outlives the activities in the test process. Expected texts use Bengali
 * digits, exactly as the screen shows them.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import com.al.tobangla.processor.ToBN;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.NotificationInfo;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.activity.Act_Login;
import com.belleto.dealersalesapp.activity.Act_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTestSupport {
    /**
     * Expected both on the stored notification row and on the posted notification. equals compares
     * code units, so the escaped letter must be the very same single character the app writes, not
     * a look-alike sequence.
     */
    private static final String DOC_RATE_TITLE = "ডিওসি রেট প্রকাশিত হ\u09dfেছে";

    /**
     * DOC_RATE is static, so a rate seen by an earlier test's dashboard would survive into the
     * next test in the same JVM. Clearing it makes each test start like a fresh process that has
     * not yet seen today's rate.
     */
    @Before
    public void NoDocRateSeenInThisProcess() {
        Act_Main.DOC_RATE = "";
    }

    @Test
    public void greetingNamesTheAgentByTheTimeOfDayAboveTheDeliveryLocation() {
        // The greeting is computed both before and after login because creating the activity can
        // cross a window edge, for example from 11:58 to 11:59. Accepting either value keeps the
        // test from failing on that boundary.
        String before = Greeting(LocalTime.now());
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        String after = Greeting(LocalTime.now());
        String greeting = text(main, R.id.txtGratings);
        assertTrue(greeting, greeting.equals(before + ", Rahim Traders") || greeting.equals(after + ", Rahim Traders"));
        assertEquals("Bogura Sadar", text(main, R.id.txtAddress));
    }

    @Test
    public void feedCreditIsShownAtStartAndAZeroUsedAmountHidesItsCard() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        // The credit request is asynchronous; without this wait the limit labels could still be
        // empty.
        waitFor(() -> Loaded(main));
        assertEquals("৫০০,০০০/-", text(main, R.id.txtLimit));
        assertEquals("৫০০,০০০/-", text(main, R.id.txtRemainLimit));
        // With nothing used yet, the used-credit card is hidden rather than showing zero.
        assertEquals(View.GONE, main.findViewById(R.id.cardViewUsedCreditLimit).getVisibility());
    }

    @Test
    public void docChoiceAddsUpItsThreeCompaniesAndABookedOrderShowsTheUsedAmount() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        waitFor(() -> Loaded(main));
        // Choosing DOC starts a new credit request, so the test waits for loading to end again.
        click(main, R.id.rdDoc);
        waitFor(() -> Loaded(main));
        // The DOC limit is the total over three companies in the server data, 300,000 here.
        assertEquals("৩০০,০০০/-", text(main, R.id.txtLimit));
        assertEquals("৩০০,০০০/-", text(main, R.id.txtRemainLimit));
        assertEquals(View.GONE, main.findViewById(R.id.cardViewUsedCreditLimit).getVisibility());
        // Books an order for D1001 on the server. The new used amount shows only after switching
        // back to feed, because that switch fetches again. 500,000 − 4,200 = 495,800 remains.
        book("D1001", "BOG01", 12, false, "1");
        click(main, R.id.rdFeed);
        waitFor(() -> Loaded(main));
        assertEquals("৫০০,০০০/-", text(main, R.id.txtLimit));
        assertEquals("৪,২০০/-", text(main, R.id.txtUsedLimit));
        assertEquals("৪৯৫,৮০০/-", text(main, R.id.txtRemainLimit));
        // The used card appears as soon as the used amount is above zero.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardViewUsedCreditLimit).getVisibility());
    }

    @Test
    public void switchingTheCreditTypeWhileLoadingShowsOnlyTheLastChoice() throws Exception {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        waitFor(() -> Loaded(main));
        // Holding the server's lock across both clicks keeps either answer from being served in
        // between. This lets the DOC answer arrive after the feed choice, and the screen must
        // still end on feed.
        synchronized (server) {
            click(main, R.id.rdDoc);
            click(main, R.id.rdFeed);
        }
        waitFor(() -> Loaded(main));
        // A stale DOC answer could still land after loading ends. The pause and second wait give
        // it time to do so, so the assertion below would see it overwrite the feed limit.
        Thread.sleep(500);
        waitFor(() -> Loaded(main));
        assertEquals("৫০০,০০০/-", text(main, R.id.txtLimit));
    }

    @Test
    public void failedCreditRequestEndsTheLoadingAndTheNextChoiceStillLoads() throws Exception {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        waitFor(() -> Loaded(main));
        // The port is kept so the server can come back at the same address the app already uses.
        int port = URI.create(server.url("/")).getPort();
        // With the server down, the DOC request fails. Loading must still end and the apology
        // toast must show.
        server.stop();
        click(main, R.id.rdDoc);
        waitFor(() -> Loaded(main));
        assertEquals("দুঃখিত, কিছুক্ষণ পর আবার চেষ্টা করুন", lastToast());
        // Restarting on the same port proves a failed request doesn't block the next choice from
        // loading.
        server.start(port);
        click(main, R.id.rdFeed);
        waitFor(() -> Loaded(main));
        assertEquals("৫০০,০০০/-", text(main, R.id.txtLimit));
    }

    @Test
    public void zeroLimitHidesTheCreditCards() {
        // D1002's data has a zero limit, so both the credit card and the available-credit card are
        // hidden.
        Act_Main main = login("D1002", "dealer456", Act_Main.class);
        waitFor(() -> Loaded(main));
        assertEquals(View.GONE, main.findViewById(R.id.cardViewCreditLimit).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cardViewAvailableCreditLimit).getVisibility());
    }

    @Test
    public void lastOfferRunsInTheMarqueeAndSliderAndItsSheetDialsTheHotlineOrCloses() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        ViewPager pager = main.findViewById(R.id.pager);
        // The slider's adapter is set only after the offers arrive, so the test waits for it.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // The marquee runs the text of the last offer.
        assertEquals("প্রতি ১০০ ব্যাগে ১ ব্যাগ ফ্রি", text(main, R.id.MarqueeText));

        click(main, R.id.MarqueeText);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("নতুন বছরের অফার", ((TextView) sheet.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("প্রতি ১০০ ব্যাগে ১ ব্যাগ ফ্রি", ((TextView) sheet.findViewById(R.id.txtInfo)).getText().toString());
        // The hotline button starts an ACTION_DIAL intent and dismisses the sheet.
        sheet.findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09610000002", dial.getData().toString());
        assertFalse(sheet.isShowing());

        click(main, R.id.MarqueeText);
        Dialog again = ShadowDialog.getLatestDialog();
        // getNextStartedActivity consumes the queue, so the dial intent taken above doesn't count.
        // Null here proves that Close started nothing.
        again.findViewById(R.id.btnClose).performClick();
        assertFalse(again.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noOfferNodeRunsTheWelcomeTextAndItsSheet() throws Exception {
        // A loopback HTTP server on a free port (0) answers every path with the JSON literal null,
        // which is how the Firebase REST interface reports a missing node. The content length 4
        // matches the four bytes of "null".
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("null".getBytes());
            exchange.close();
        });
        empty.start();
        // Set before login so the dashboard's offer lookup goes to the empty server and finds no
        // offer node.
        System.setProperty("firebase.database.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        // With no offer, the marquee falls back to the welcome text, and its sheet shows the same
        // text.
        waitFor(() -> "সফলসঙ্গী অ্যাপে স্বাগতম".equals(text(main, R.id.MarqueeText)));
        click(main, R.id.MarqueeText);
        assertEquals("সফলসঙ্গী অ্যাপে স্বাগতম", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtInfo)).getText().toString());
        empty.stop(0);
    }

    @Test
    public void publishedDocRateIsNotifiedAndStoredOnceADay() throws Exception {
        login("D1001", "dealer123", Act_Main.class);
        // The first dashboard of the day stores exactly one row for the published rate.
        waitFor(() -> Stored().size() == 1);
        NotificationInfo row = Stored().get(0);
        assertEquals(DOC_RATE_TITLE, row.getNotificationTitle());
        assertEquals("Act_DOC_Sale", row.getActivityName());
        // The stored date is the Bengali ordinal form of today's ISO date.
        assertEquals(ToBN.getInstance().getBanglaOrdinalDate(LocalDate.now().toString()), row.getCreatedDateTime());
        assertEquals(DOC_RATE_TITLE, Posted().get(0).extras.getString(Notification.EXTRA_TITLE));

        // The app opened again the same day in a new process: only the stored row remembers the rate.
        Act_Main.DOC_RATE = "";
        // The badge counts the stored row at once, before any request returns.
        Act_Main again = login("D1001", "dealer123", Act_Main.class);
        assertEquals("১", text(again, R.id.count));
        waitFor(() -> Loaded(again));
        // The pause and idle let a late rate answer run its callbacks. A size still at one proves
        // the rate is stored only once a day, even with DOC_RATE cleared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Stored().size());
    }

    @Test
    public void noRateTodayPostsAndStoresNothing() {
        Act_Main main = login("D1002", "dealer456", Act_Main.class);
        // Nothing visible changes when no rate is declared, so the test waits for the screen's log
        // line.
        waitFor(() -> ShadowLog.getLogsForTag("Act_Main").stream().anyMatch(log -> log.msg.equals("onResponse: Rate is not declared")));
        assertTrue(Stored().isEmpty());
        assertTrue(Posted().isEmpty());
        // The notification badge shows zero.
        assertEquals("০", text(main, R.id.count));
    }

    @Test
    public void eachTileAsksForItsScreen() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        // Parallel arrays: clicking tiles[i] must start screens[i], so both must keep the same
        // length and order (12 each). The three notification views all open Act_Notification.
        int[] tiles = {R.id.docLayout, R.id.feedLayout, R.id.orderStatus, R.id.paymentLayout, R.id.transactionLayout,
                R.id.layoutPaymentStatus, R.id.imgUser, R.id.count, R.id.imgNotification, R.id.dealerNotification,
                R.id.layoutBenifits, R.id.btnComplainMenu};
        String[] screens = {"Act_DOC_Sale", "Act_FeedSales", "Act_Order_Status_New", "Act_Payment_New", "Act_Ledger_Report",
                "Act_PaymentStatus", "Act_Profile", "Act_Notification", "Act_Notification", "Act_Notification",
                "Act_Dealer_Benifits", "CommentsActivity"};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertStarted(screens[i]);
        }
        // The target tile is disabled rather than opening a screen.
        assertFalse(main.findViewById(R.id.targetLayout).isEnabled());
    }

    @Test
    public void backAsksToLogOutNoStaysAndYesClearsTheStoredLogin() {
        // Logs in through the login screen with remember-password ticked, so username and pass are
        // stored before the back test.
        Act_Login login = launch();
        type(login, R.id.txtUserName, "D1001");
        type(login, R.id.txtPassword, "dealer123");
        click(login, R.id.cbPassRem);
        click(login, R.id.btnLogin);
        Act_Main main = startNext(Act_Main.class);

        main.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // No closes the sheet, keeps the activity open and leaves the stored username in place.
        sheet.findViewById(R.id.btnNo).performClick();
        assertFalse(sheet.isShowing() || main.isFinishing());
        assertEquals("D1001", Common.GetValueByKey(main, "username"));

        main.onBackPressed();
        // Yes finishes the activity, drops the stored user object and empties both stored keys.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertNull(Common.GetUserObject(main));
        assertEquals("", Common.GetValueByKey(main, "username"));
        assertEquals("", Common.GetValueByKey(main, "pass"));
    }

    /** The greeting for a time; each window leaves out both its ends, as the dashboard compares them. */
    private static String Greeting(LocalTime time) {
        // Minutes since midnight, compared with strict bounds on both sides. For example, 11:59
        // gives 719, which isn't below 719, and 12:00 gives 720, which isn't above 720, so both
        // fall through to the evening greeting. 05:00 (300) does too.
        int minute = time.getHour() * 60 + time.getMinute();
        if (minute > 5 * 60 && minute < 11 * 60 + 59) {
            return "শুভ সকাল";
        }
        if (minute > 12 * 60 && minute < 16 * 60 + 59) {
            return "শুভ অপরাহ্ন";
        }
        // Everything outside the two open windows, including the edge minutes and the night, gets
        // the evening greeting.
        return "শুভ সন্ধ্যা";
    }

    private static boolean Loaded(Act_Main main) {
        // The credit spinner is hidden only once a credit request has settled, whether it
        // succeeded or failed.
        return main.findViewById(R.id.loadingCredit).getVisibility() == View.GONE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<NotificationInfo> Stored() {
        // Reads every stored notification row straight from the Room database through its DAO.
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).notificationInfoDAO().GetAllNotification();
    }

    private static List<Notification> Posted() {
        // Reads the notifications posted through the system service from its Robolectric shadow.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
