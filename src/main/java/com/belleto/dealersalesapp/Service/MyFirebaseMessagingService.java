/*
 * Receives Firebase Cloud Messaging pushes, shows each one as a system notification and saves it
 * to the app's local notification store. onMessageReceived stores the payload map, title and body
 * in instance fields, then calls GenerateNotification, which reads those same fields for the tap
 * intent, so the fields must be set first. GenerateNotification downloads the optional image,
 * vibrates, makes sure the channel exists on Android O and later, posts a notification that opens
 * Act_Notification_Details, and plays a sound. After posting, the message is saved through
 * notificationInfoDAO and the returned value is kept in last_notification.
 */
package com.belleto.dealersalesapp.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.NotificationInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.activity.Act_Notification_Details;
import com.al.tobangla.processor.ToBN;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MessagingService";
    /**
     * Fetched on the first GenerateNotification call and reused for later ones.
     */
    NotificationManager notificationManager;
    /**
     * Id of the single channel this service creates and posts to.
     */
    private String channelID = "sofol_songi_default";
    /**
     * Payload of the message being handled; GenerateNotification reads its extras from here, so it
     * always reflects the latest onMessageReceived call.
     */
    Map<String, String> data;
    String title="";
    String body="";
    /**
     * Value returned by AddNotification for the most recent successful save; it is 0 until one
     * succeeds and keeps its old value when a save fails.
     */
    public static long last_notification = 0L;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A data-only message has no notification part, so its title and body are null.
        title = notification != null ? notification.getTitle() : null;
        body = notification != null ? notification.getBody() : null;
        // Map.get returns null for any key the sender left out, so each of these values can be
        // null.
        String image_url = data.get("image_url");
        String click_action = data.get("click_action");
        String date = data.get("date");
        String message_details = data.get("message_details");

        Log.i(TAG, "onMessageReceived: title : "+title);
        Log.i(TAG, "onMessageReceived: body : "+body);
        Log.i(TAG, "onMessageReceived: imageUrl : "+image_url);
        Log.i(TAG, "onMessageReceived: action : "+click_action);
        Log.i(TAG, "onMessageReceived: date : "+date);
        Log.i(TAG, "onMessageReceived: details : "+message_details);
        // The notification is posted before the save, and GenerateNotification catches its own
        // exceptions, so a display failure still lets the message be saved.
        GenerateNotification(channelID, title, body,
                getApplicationContext(), image_url);
        try {
            // The date is converted with ToBN getBanglaOrdinalDate before saving; an exception
            // from that conversion or from the insert is only logged and leaves last_notification
            // unchanged.
            long res = AppDatabase.getAppDatabase(getApplicationContext()).notificationInfoDAO()
                    .AddNotification(new NotificationInfo(0,
                            "", title, body,
                            ToBN.getInstance().getBanglaOrdinalDate(date),
                            0, click_action, false, image_url, message_details));
            Log.d(TAG, "NotiSaved: "+res);
            last_notification = res;
        }
        catch (Exception e){
            Log.e(TAG, "onMessageReceived: "+e.getMessage() );
        }
    }

    @SuppressLint("WrongConstant")
    public void GenerateNotification(String channelId, String title, String body, Context context, String image) {
        Bitmap bmp = null;
        // Any exception inside this block, whether from vibrating, building or posting, is only
        // logged by the outer catch, so that message gets no notification and no sound.
        try {
            // A missing or unreachable image_url leaves bmp null, so the notification is posted
            // without its picture.
            try (InputStream in = new URL(image).openStream()) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e(TAG, "createNotification: image "+e.getMessage());
            }

            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            //Vibrate for 2000 milliseconds
            v.vibrate(2000);

            NotificationCompat.Builder notificationBuilder;
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_MAX;

                // The channel is created only when absent, so its name, importance and vibration
                // pattern stay as set by the first message; its name is that message's title.
                NotificationChannel mChannel = notificationManager.getNotificationChannel(channelId);
                if (mChannel == null) {
                    mChannel = new NotificationChannel(channelId, title, importance);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                    notificationManager.createNotificationChannel(mChannel);
                }
                notificationBuilder = new NotificationCompat.Builder(context, channelId);

                // The tap intent carries the title, body and the four payload fields as extras for
                // Act_Notification_Details.
                Intent intent = new Intent(context, Act_Notification_Details.class);
                intent.putExtra("title",title);
                intent.putExtra("body",body);
                intent.putExtra("image_url", data.get("image_url"));
                intent.putExtra("click_action", data.get("click_action"));
                intent.putExtra("date", data.get("date"));
                intent.putExtra("message_details", data.get("message_details"));
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites
                // its extras on each message, which matches notify id 0 keeping only one
                // notification shown.
                PendingIntent contextIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                notificationBuilder.setContentTitle(title)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentText(body)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp))
                        .setContentIntent(contextIntent)
                        .setColor(ContextCompat.getColor(context,R.color.aftab_base))
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});


            } else {
                notificationBuilder = new NotificationCompat.Builder(context, channelId);

                Intent intent = new Intent(context, Act_Notification_Details.class);
                // Only this branch adds these flags; with CLEAR_TOP and SINGLE_TOP, an
                // Act_Notification_Details already at the top of the task receives the intent
                // instead of a new instance starting.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("title",title);
                intent.putExtra("body",body);
                intent.putExtra("image_url", data.get("image_url"));
                intent.putExtra("click_action", data.get("click_action"));
                intent.putExtra("date", data.get("date"));
                intent.putExtra("message_details", data.get("message_details"));
                PendingIntent contextIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                notificationBuilder.setContentTitle(title)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentText(body)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(contextIntent)
                        .setTicker(body)
                        .setColor(ContextCompat.getColor(context,R.color.aftab_base))
                        .setTicker(body)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp))
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                        .setPriority(Notification.PRIORITY_HIGH);
            }
            Notification notificationInfo = notificationBuilder.build();
            // The fixed id 0 means each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationInfo);
            PlaySound();

        }
        catch (Exception e){
            Log.e(TAG, "createNotification: ERROR"+e.getMessage());
        }
    }

    /**
     * Plays the default notification sound through a MediaPlayer; this runs inside
     * GenerateNotification's try, so an exception here is logged there.
     */
    private void PlaySound() {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alarmSound);
        mp.start();

        Handler handler = new Handler(Looper.getMainLooper());
        // The stop is posted to the main looper and cuts the sound off 5000 ms after it starts, so
        // a longer sound never plays to its end.
        handler.postDelayed(() -> mp.stop(), 5000);
    }

}
