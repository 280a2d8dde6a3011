/*
 * Shows a list of transport subsidy rows built from a fixed in-code list, with a header, a footer
 * total and an empty-state view. onCreate inflates the layout and binds the views, then passes
 * SampleData into LoadRecyclerView. LoadRecyclerView either shows the list and has CalculateTotal
 * fill the footer, or hides the header and footer and shows the empty view. Back, from the device
 * key or the toolbar's navigation icon, ends the screen and hands over to Common.ReturnActivity
 * with "Act_Main".
 */
package com.belleto.dealersalesapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Adapter.TransportSubsidyAdapter;
import com.belleto.dealersalesapp.Model.TransportSubsidy;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.util.ArrayList;
import java.util.List;

public class Act_Dealer_Benifits extends AppCompatActivity {

    RecyclerView recyclerView;
    TransportSubsidyAdapter mAdapter;
    LinearLayout layoutHeader,layoutFooter;
    RelativeLayout noData;
    TextView txtTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dealer_benifits);

        // Views are looked up only after setContentView, since findViewById searches the inflated
        // layout and would find nothing before it.
        InitiateToolbar();
        noData = findViewById(R.id.noData);
        recyclerView = findViewById(R.id.recyclerView);
        layoutHeader = findViewById(R.id.layoutHeader);
        layoutFooter = findViewById(R.id.layoutFooter);
        txtTotal = findViewById(R.id.txtTotal);

        // Rows come from SampleData rather than from any outside source, so every launch shows the
        // same six entries.
        LoadRecyclerView(SampleData());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_Main");
    }

    private void InitiateToolbar(){

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_custom);
        // The icon goes through this class's own onBackPressed, so it takes the same
        // Common.ReturnActivity step as the device back key before finish is called.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }

    /**
     * Each entry passes an escaped Unicode label, a decimal value and a whole-number value to the
     * TransportSubsidy constructor, in that order.
     */
    private List<TransportSubsidy> SampleData() {
        List<TransportSubsidy> subsidies = new ArrayList<>();
        subsidies.add(new TransportSubsidy(
                "\u099c\u09c1\u09a8", 356.13, 356130));
        subsidies.add(new TransportSubsidy(
                "\u09ae\u09c7", 352.05, 352050));
        subsidies.add(new TransportSubsidy(
                "\u098f\u09aa\u09cd\u09b0\u09bf\u09b2", 251.15, 251150));
        subsidies.add(new TransportSubsidy(
                "\u09ae\u09be\u09b0\u09cd\u099a", 307.17, 307170));
        subsidies.add(new TransportSubsidy(
                "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09df\u09be\u09b0\u09c0", 235.58, 235580));
        subsidies.add(new TransportSubsidy(
                "\u099c\u09be\u09a8\u09c1\u09df\u09be\u09b0\u09c0", 251.68, 251680));

        return subsidies;
    }

    private void LoadRecyclerView(List<TransportSubsidy> subsidies){

        mAdapter = new TransportSubsidyAdapter(subsidies, this);
        // The non-empty branch sets up a vertical LinearLayoutManager and shows the header and
        // footer. The empty branch hides them and detaches any adapter, so only noData is visible.
        if(subsidies.size() > 0) {
            noData.setVisibility(View.GONE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this.getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            layoutHeader.setVisibility(View.VISIBLE);
            layoutFooter.setVisibility(View.VISIBLE);
            CalculateTotal(subsidies);
        }else {
            noData.setVisibility(View.VISIBLE);
            layoutHeader.setVisibility(View.GONE);
            layoutFooter.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void CalculateTotal(List<TransportSubsidy> subsidies){

        // For an empty list txtTotal is left as it was, though LoadRecyclerView only calls this
        // for a non-empty list.
        if(subsidies.size() > 0) {
            double total = 0;
            for (int i = 0; i < subsidies.size(); i++) {
                total += subsidies.get(i).getTotalSubsidy();
            }
            // The sum of getTotalSubsidy over all rows is formatted by Common.FormatAmount and
            // given a " /-" suffix, and that whole string then goes through ToBN's getAmount
            // before display.
            txtTotal.setText(ToBN.getInstance().getAmount(Common.FormatAmount(total) + " /-"));
        }
    }
}
