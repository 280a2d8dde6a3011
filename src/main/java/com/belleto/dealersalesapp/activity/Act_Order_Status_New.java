/*
 * Hosts a tab bar in which every tab selection replaces the container's fragment with a new
 * instance. Position 0 gets the feed status fragment, and any other position gets the DOC
 * fragment. Reselecting the current tab does nothing, so its fragment is not rebuilt. The toolbar
 * arrow and system back both end by asking Common.ReturnActivity for "Act_Main".
 */
package com.belleto.dealersalesapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belleto.dealersalesapp.Fragment.Frag_DOC_Order_Status;
import com.belleto.dealersalesapp.Fragment.Frag_Feed_Order_Status;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.google.android.material.tabs.TabLayout;

/**
 * The order status screen: a feed tab (first, where a new feed order lands) and a DOC tab, each
 * showing its fragment.
 */
public class Act_Order_Status_New extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_status_new);

        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });

        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new fragment is made on every switch, so the state of the one being replaced
                // is discarded.
                ShowFragment(tab.getPosition() == 0 ? new Frag_Feed_Order_Status() : new Frag_DOC_Order_Status());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Fills the container for tab 0 before any selection event. This runs on every onCreate,
        // including a recreated activity, and replaces whatever fragment was there.
        ShowFragment(new Frag_Feed_Order_Status());
    }

    private void ShowFragment(Fragment fragment) {
        // replace() means the container never holds more than one of these fragments at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_Main");
    }
}
