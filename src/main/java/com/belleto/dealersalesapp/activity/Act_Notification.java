/*
 * Loads every stored notification from the local database into a list, synchronously on the main
 * thread, once in onCreate. The toolbar arrow and the system back button both go through
 * onBackPressed. After the default back handling, it asks Common.ReturnActivity for "Act_Main".
 */
package com.belleto.dealersalesapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Adapter.NotificationAdapter;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;

/**
 * The stored notifications, newest first. A row marks itself seen and opens the screen it names.
 */
public class Act_Notification extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notification);

        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Read only once, so the list does not refresh while the screen stays open.
        recyclerView.setAdapter(new NotificationAdapter(AppDatabase.getAppDatabase(this).notificationInfoDAO().GetAllNotification(), this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed, so the return to "Act_Main" is requested as this screen
        // closes.
        Common.ReturnActivity(this, "Act_Main");
    }
}
