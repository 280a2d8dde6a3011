/*
 * Lists orders in a RecyclerView and, on a row tap, shows a bottom sheet with that order's
 * progress. Two date fields start at today's date; tapping one opens a DatePickerDialog that
 * writes the picked date back in Bangla ordinal form through ToBN. The list is a fixed set of four
 * OrderStatus entries built in InitiateUI and handed to BindRecyclerView. Back navigation returns
 * to Act_Main.
 */
package com.belleto.dealersalesapp.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Adapter.OrderStatusAdapter;
import com.belleto.dealersalesapp.Model.OrderStatus;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class Act_Order_Status extends AppCompatActivity {

    /**
     * Shared by both date fields; each tap replaces it with a new dialog.
     */
    private DatePickerDialog picker;
    private TextInputEditText txtFromDate, txtToDate;

    private LinearLayout txtNoData;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_status);

        InitiateToolbar();
        InitiateUI();

    }

    private void InitiateUI() {

        txtNoData = findViewById(R.id.txtNoData);
        txtFromDate = findViewById(R.id.txtFromDate);
        txtToDate = findViewById(R.id.txtToDate);
        recyclerView = findViewById(R.id.recyclerView);

        // Both fields start at today: Common.GetCurrentDate gives yyyy-MM-dd text, which ToBN
        // turns into a Bangla ordinal date.
        txtFromDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yyyy-MM-dd")));
        txtToDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yyyy-MM-dd")));

        // This class reads only getOrderNo, getOrderDate, getDeliveryStatus and getPaymentStatus
        // from these entries. Only a delivery status of "Received" changes how the summary sheet
        // is drawn.
        List<OrderStatus> dataList = new ArrayList<>();
        dataList.add(new OrderStatus("FEED1021", "2021-06-30", "2021-06-30", "ফিড প্রোডাক্ট", 106043.75, "Pending", false, ""));
        dataList.add(new OrderStatus("CHM1021", "2021-06-30", "2021-06-30", "ডিওসি", 33000.0, "Pending", false, ""));
        dataList.add(new OrderStatus("CHM1023", "2021-06-20", "2021-06-20", "ডিওসি", 19760.0, "Received", true, ""));
        dataList.add(new OrderStatus("FEED1024", "2021-06-23", "2021-06-20", "ফিড প্রোডাক্ট", 200348.0, "Received", true, ""));

        BindRecyclerView(dataList);

        txtFromDate.setOnClickListener(view -> {
            // The picker opens at today's date each time, not at the date currently shown in the
            // field.
            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            picker = new DatePickerDialog(this,
                    (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {
                        // DatePicker months are zero-based, so the month is incremented first.
                        // Picking 5 June 2021 gives monthOfYear 5 and the string "2021-6-5", with
                        // no zero padding.
                        String selectedDate = selectedYear + "-" + ++monthOfYear + "-" + dayOfMonth;
                        txtFromDate.setText(ToBN.getInstance().getBanglaOrdinalDate(selectedDate));
                    }, year, month, day);
            picker.show();
        });


        txtToDate.setOnClickListener(view -> {
            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            picker = new DatePickerDialog(this,
                    (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {
                        // Same conversion as the from-date field, written as monthOfYear + 1
                        // instead of a pre-increment.
                        String selectedDate = selectedYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        txtToDate.setText(ToBN.getInstance().getBanglaOrdinalDate(selectedDate));
                    }, year, month, day);
            picker.show();
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_Main");
    }

    private void InitiateToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }

    /**
     * Rebinds from scratch. A non-empty list hides txtNoData and installs a new adapter; a null or
     * empty list removes the adapter and shows txtNoData. Any exception is only logged.
     */
    public void BindRecyclerView(List<OrderStatus> aList) {
        OrderStatusAdapter mAdapter;
        try {
            if (aList != null && aList.size() > 0) {
                txtNoData.setVisibility(View.GONE);
                // The click callback looks the row up in aList by adapter position, so the list
                // must not change after binding unless it is bound again.
                mAdapter = new OrderStatusAdapter(aList, this, (view, position) -> {
                    Order_Summary(aList.get(position));
                });
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                recyclerView.setItemAnimator(null);
                // Each rebind starts the view at the first row.
                recyclerView.scrollToPosition(0);
                mAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setAdapter(null);
                txtNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Log.e("Act_Order_Status", "_loadDataToRecyclerView: " + ex.getMessage());
        }
    }


    /**
     * Inflates a fresh summary view on every tap and fills a three-step tracker whose look depends
     * only on the delivery status string.
     */
    private void Order_Summary(OrderStatus orderStatus) {
        View v = getLayoutInflater().inflate(R.layout.order_status_summary, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        Window dialogWindow = Objects.requireNonNull(dialog.getWindow());
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        MaterialButton close = v.findViewById(R.id.btnClose);

        TextView orderID = v.findViewById(R.id.txtOrderNo);
        TextView txtOrderD = v.findViewById(R.id.txtOrderD);
        TextView txtConfirmD = v.findViewById(R.id.txtConfirmD);

        ImageView img1 = v.findViewById(R.id.img1);
        ImageView img2 = v.findViewById(R.id.img2);
        ImageView img3 = v.findViewById(R.id.img3);
        orderID.setText("অর্ডার নংঃ " + orderStatus.getOrderNo());

        View v1 = v.findViewById(R.id.v1);
        View v2 = v.findViewById(R.id.v2);
        View v3 = v.findViewById(R.id.v3);

        ImageView imgOrder = v.findViewById(R.id.imgOrder);
        ImageView imgSent = v.findViewById(R.id.imgSent);
        ImageView imgReceive = v.findViewById(R.id.imgReceive);

        // An exact, case-sensitive match on "Received" marks all three steps with green checks and
        // solid bars and shows the order date. Any other status, for example "Pending", shows
        // orange error icons, dotted bars and a no-data text in both date fields.
        if (orderStatus.getDeliveryStatus().equals("Received")) {
            v1.setBackgroundResource(R.drawable.bg_success);
            v2.setBackgroundResource(R.drawable.bg_success);
            v3.setBackgroundResource(R.drawable.bg_success);
            imgOrder.setImageResource(R.drawable.ic_baseline_check_green);
            imgSent.setImageResource(R.drawable.ic_baseline_check_green);
            imgReceive.setImageResource(R.drawable.ic_baseline_check_green);
            txtOrderD.setText(ToBN.getInstance().getBanglaOrdinalDate(orderStatus.getOrderDate()));
            img1.setImageResource(R.drawable.ic_baseline_check_green);
            img2.setImageResource(R.drawable.ic_baseline_check_green);
            img3.setImageResource(R.drawable.ic_baseline_check_green);
        } else {
            v1.setBackgroundResource(R.drawable.dotted_border);
            v2.setBackgroundResource(R.drawable.dotted_border);
            v3.setBackgroundResource(R.drawable.dotted_border);
            imgOrder.setImageResource(R.drawable.ic_baseline_error_orange);
            imgSent.setImageResource(R.drawable.ic_baseline_error_orange);
            imgReceive.setImageResource(R.drawable.ic_baseline_error_orange);
            txtOrderD.setText("তথ্য পাওয়া যায়নি");
            txtConfirmD.setText("তথ্য পাওয়া যায়নি");
            img1.setImageResource(R.drawable.ic_baseline_error_orange);
            img2.setImageResource(R.drawable.ic_baseline_error_orange);
            img3.setImageResource(R.drawable.ic_baseline_error_orange);
        }

        orderStatus.getPaymentStatus();

        dialog.setContentView(v);
        // Not cancelable, so outside taps and back do not close it; the close button wired below
        // is the only dismiss path.
        dialog.setCancelable(false);
        dialog.show();

        close.setOnClickListener(view -> dialog.dismiss());
    }
}
