package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.NotificationInfo;
import com.belleto.dealersalesapp.Service.MyFirebaseMessagingService;
import com.belleto.dealersalesapp.activity.Act_Notification_Details;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationTest extends AppTestSupport {
    private static final String TITLE = "ডিওসি রেট প্রকাশিত হয়েছে";
    private static final String BODY = "আজকের ডিওসি রেট দেখুন";
    private static final String DETAILS = "ব্রয়লার ডিওসি ৪৫ টাকা, লেয়ার ডিওসি ৫৫ টাকা";

    @Before
    public void NothingShownYet() {
        MyFirebaseMessagingService.last_notification = 0;
    }

    @Test
    public void pushMessagePostsItsNotificationWithThePictureAndStoresTheRow() {
        Receive(Message(true, server.url("/images/doc_rate.png"), "2024-5-12"));

        List<Notification> posted = Posted();
        assertEquals(1, posted.size());
        assertEquals(TITLE, posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(BODY, posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(48, ((Bitmap) posted.get(0).extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        List<NotificationInfo> stored = Stored();
        assertEquals(1, stored.size());
        NotificationInfo row = stored.get(0);
        assertEquals(TITLE, row.getNotificationTitle());
        assertEquals(BODY, row.getMessage());
        assertEquals("১২ই মে, ২০২৪", row.getCreatedDateTime());
        assertEquals("Act_DOC_Sale", row.getActivityName());
        assertEquals(server.url("/images/doc_rate.png"), row.getImageURL());
        assertEquals(DETAILS, row.getMessage_Details());
        assertEquals(row.getNotificationSID(), MyFirebaseMessagingService.last_notification);
    }

    @Test
    public void notificationOpensTheDetailsOfTheStoredMessageWithItsPicture() throws Exception {
        Receive(Message(true, server.url("/images/doc_rate.png"), "2024-5-12"));
        Act_Notification_Details details = OpenFromNotification();

        assertEquals(TITLE, ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(DETAILS, ((TextView) details.findViewById(R.id.txtBody)).getText().toString());
        ImageView image = details.findViewById(R.id.imgNotiImage);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.rgb(233, 30, 99), picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2) | 0xFF000000);
    }

    @Test
    public void dataOnlyMessageIsPostedAndStored() {
        Receive(Message(false, server.url("/images/doc_rate.png"), "2024-5-12"));
        assertEquals(1, Posted().size());
        assertEquals(1, Stored().size());
    }

    @Test
    public void unreachablePicturePostsTheNotificationWithoutItAndStoresTheRow() {
        Receive(Message(true, server.url("/images/missing.png"), "2024-5-12"));
        assertEquals(TITLE, Posted().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, Stored().size());
        assertEquals(TITLE, Stored().get(0).getNotificationTitle());
    }

    @Test
    public void unstoredMessageShowsItsDetailsFromTheNotificationExtras() throws Exception {
        // Without a date the save fails, so no row is kept and last_notification stays 0.
        Receive(Message(true, server.url("/images/doc_rate.png"), null));
        assertTrue(Stored().isEmpty());
        assertEquals(0, MyFirebaseMessagingService.last_notification);
        Act_Notification_Details details = OpenFromNotification();
        assertEquals(TITLE, ((TextView) details.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(DETAILS, ((TextView) details.findViewById(R.id.txtBody)).getText().toString());
    }

    /** A message as the messaging library builds it from the payload it receives. */
    private static RemoteMessage Message(boolean notification, String imageUrl, String date) {
        Bundle bundle = new Bundle();
        if (notification) {
            bundle.putString("gcm.notification.e", "1");
            bundle.putString("gcm.notification.title", TITLE);
            bundle.putString("gcm.notification.body", BODY);
        }
        bundle.putString("image_url", imageUrl);
        bundle.putString("click_action", "Act_DOC_Sale");
        bundle.putString("date", date);
        bundle.putString("message_details", DETAILS);
        return new RemoteMessage(bundle);
    }

    private static void Receive(RemoteMessage message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    /** Taps the posted notification: its content intent starts the screen. */
    private static Act_Notification_Details OpenFromNotification() throws Exception {
        Posted().get(0).contentIntent.send();
        return startNext(Act_Notification_Details.class);
    }

    private static List<Notification> Posted() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static List<NotificationInfo> Stored() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).notificationInfoDAO().GetAllNotification();
    }
}
