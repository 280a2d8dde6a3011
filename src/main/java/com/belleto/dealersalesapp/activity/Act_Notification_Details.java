/*
 * Shows one notification's title, detail text and image. The record comes from the local database
 * when MyFirebaseMessagingService.last_notification holds a positive id, and otherwise from the
 * launching Intent's extras. Leaving through back or the toolbar returns to Act_Notification.
 */
package com.belleto.dealersalesapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.NotificationInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.Service.MyFirebaseMessagingService;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class Act_Notification_Details extends AppCompatActivity {

    TextView txtBody, txtTitle;
    ImageView imgNotiImage;

    /**
     * Filled once by InitiateUI. If it is null, SetNotificationDetails leaves the views as laid
     * out.
     */
    NotificationInfo detailsNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification_details);

        InitiateToolbar();
        InitiateUI();
    }

    private void InitiateUI() {
        txtBody = findViewById(R.id.txtBody);
        txtTitle = findViewById(R.id.txtTitle);
        imgNotiImage = findViewById(R.id.imgNotiImage);

        // The static id takes precedence over Intent extras. The extras are read only when it is
        // zero or below, with fixed values for the id, the empty second field, the 1 and the
        // false.
        if (MyFirebaseMessagingService.last_notification > 0) {
            detailsNotification = AppDatabase.getAppDatabase(this).notificationInfoDAO().GetLastObject(MyFirebaseMessagingService.last_notification);
        }else {
            Intent intent = getIntent();
            detailsNotification = new NotificationInfo(
                    0,
                    "",
                    intent.getStringExtra("title"),
                    intent.getStringExtra("body"),
                    intent.getStringExtra("date"),
                    1,
                    intent.getStringExtra("click_action"),
                    false,
                    intent.getStringExtra("image_url"),
                    intent.getStringExtra("message_details")
            );
        }
        SetNotificationDetails();
    }

    private void SetNotificationDetails() {
        if(detailsNotification != null) {
            txtTitle.setText(detailsNotification.getNotificationTitle());
            txtBody.setText(detailsNotification.getMessage_Details());

            // Shows a gray placeholder while the image loads, and the nodata drawable if loading
            // fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(android.R.color.darker_gray)
                    .error(R.drawable.ic_baseline_nodata);
            Glide.with(this)
                    .load(detailsNotification.getImageURL())
                    .apply(requestOptions)
                    .into(imgNotiImage);
        }
    }

    private void InitiateToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        // Delegates to onBackPressed so the toolbar and hardware back behave alike, then calls
        // finish.
        toolbar.setNavigationOnClickListener(v->{
            onBackPressed();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, Common.ReturnActivity is asked to go to
        // Act_Notification.
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_Notification");
    }
}
