/*
 * Fetches the dealer's sales collections for a date range from the LiveAims server and binds them
 * to a list. Both dates start at today. Each date field opens a picker, and the chosen date
 * updates the field's Bangla ordinal text and the matching query date, then refetches. Every fetch
 * builds a new adapter, or shows the no-data view when the response is empty, null or failed. A
 * successful delete refetches with the same dates, so the row disappears.
 */
package com.belleto.dealersalesapp.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.SalesCollectionListAdapter;
import com.belleto.dealersalesapp.Model.ResultModel;
import com.belleto.dealersalesapp.Model.SalesCollectionMaster;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dealer's payments between two dates. A long press on a pending one deletes it after a
 * confirmation.
 */
public class Act_PaymentStatus extends AppCompatActivity {

    TextInputEditText txtFromDate, txtToDate;
    LinearLayout txtNoData;
    RecyclerView recyclerView;
    UserInfo userInfo;
    /**
     * Query dates in yyyy-MM-dd form, kept apart from the Bangla text in the fields.
     * GetPaymentList reads these and never the fields.
     */
    String fromDate, toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment_status);
        // Order matters: InitiateUI sets userInfo and both dates, and GetPaymentList sends them.
        InitiateToolbar();
        InitiateUI();
        GetPaymentList();
    }

    private void InitiateUI() {
        userInfo = Common.GetUserObject(this);
        txtFromDate = findViewById(R.id.txtFromDate);
        txtToDate = findViewById(R.id.txtToDate);
        txtNoData = findViewById(R.id.txtNoData);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both dates start as today, so the first fetch covers a single day.
        fromDate = toDate = Common.GetCurrentDate("yyyy-MM-dd");
        txtFromDate.setText(ToBN.getInstance().getBanglaOrdinalDate(fromDate));
        txtToDate.setText(ToBN.getInstance().getBanglaOrdinalDate(toDate));
        OnDateChangeEvent(txtFromDate, true);
        OnDateChangeEvent(txtToDate, false);
    }

    private void OnDateChangeEvent(TextInputEditText item, boolean isFrom) {
        item.setOnClickListener(view -> {
            Calendar cldr = Calendar.getInstance();
            // The picker opens on today each time, not on the date chosen before.
            new DatePickerDialog(this, (picker, year, monthOfYear, dayOfMonth) -> {
                // Calendar months are 0-based, hence the +1; month index 2 on day 5 ends in
                // "-03-05". Locale.US keeps the digits ASCII even on a Bangla-locale device.
                String date = String.format(Locale.US, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                item.setText(ToBN.getInstance().getBanglaOrdinalDate(date));
                if (isFrom) {
                    fromDate = date;
                } else {
                    toDate = date;
                }
                GetPaymentList();
            }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    // companyId 0 asks for the payments to every company
    private void GetPaymentList() {
        GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
        service.GetAllSalesCollection(fromDate, toDate, userInfo.getLoginUserAgentId(), 0).enqueue(new Callback<List<SalesCollectionMaster>>() {
            @Override
            public void onResponse(Call<List<SalesCollectionMaster>> call, Response<List<SalesCollectionMaster>> response) {
                // Retrofit gives a null body for a non-2xx response, and BindRecyclerView shows
                // that as no data.
                BindRecyclerView(response.body());
            }

            @Override
            public void onFailure(Call<List<SalesCollectionMaster>> call, Throwable t) {
                Log.e("Act_PaymentStatus", "GetPaymentList: " + t.getMessage());
                // Clears any earlier rows, so stale results do not stay visible after a failed
                // fetch, and then shows an error toast.
                BindRecyclerView(null);
                FancyToast.makeText(Act_PaymentStatus.this, "সার্ভারের সমস্যার জন্য আন্তরিক দুঃখিত,একটু পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            }
        });
    }

    private void BindRecyclerView(List<SalesCollectionMaster> aList) {
        if (aList != null && aList.size() > 0) {
            txtNoData.setVisibility(View.GONE);
            SalesCollectionListAdapter mAdapter = new SalesCollectionListAdapter(aList, this);
            // The position indexes aList, the same list the adapter received.
            mAdapter.SetOnItemLongClickListener((v, position) -> {
                String status = aList.get(position).getReceiveStatus();
                // A null status counts as pending. Any other status makes the long press do
                // nothing.
                if (status == null || status.equals("Pending")) {
                    Delete_Bottom_Sheet(aList.get(position));
                }
            });
            recyclerView.setAdapter(mAdapter);
        } else {
            recyclerView.setAdapter(null);
            txtNoData.setVisibility(View.VISIBLE);
        }
    }

    private void Delete_Bottom_Sheet(SalesCollectionMaster collection) {
        View v = getLayoutInflater().inflate(R.layout.delete_design, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        Button btnYes = v.findViewById(R.id.btnYes);
        Button btnNo = v.findViewById(R.id.btnNo);
        dialog.setContentView(v);
        // Not cancelable, so only Yes or No closes the sheet.
        dialog.setCancelable(false);
        dialog.show();

        btnNo.setOnClickListener(view -> dialog.dismiss());
        btnYes.setOnClickListener(view -> {
            // Disabled at once so repeated taps cannot send more deletes. It is never re-enabled,
            // because every outcome dismisses the dialog.
            btnYes.setEnabled(false);
            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            service.DeleteSalesCollection(collection.getSalesCollectionMasterId()).enqueue(new Callback<ResultModel>() {
                @Override
                public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                    dialog.dismiss();
                    // Success needs a body with pk above 0. A 0 pk or an error response shows the
                    // failure toast and leaves the list unchanged.
                    if (response.body() != null && response.body().getPk() > 0) {
                        FancyToast.makeText(Act_PaymentStatus.this, "পেমেন্টটি মুছে ফেলা হয়েছে", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                        // Refetches with the current dates, so the list reflects the delete.
                        GetPaymentList();
                    } else {
                        FancyToast.makeText(Act_PaymentStatus.this, "পেমেন্টটি মুছে ফেলা যায়নি", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }
                }

                @Override
                public void onFailure(Call<ResultModel> call, Throwable t) {
                    dialog.dismiss();
                    FancyToast.makeText(Act_PaymentStatus.this, "সার্ভারের সমস্যার জন্য আন্তরিক দুঃখিত,একটু পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                }
            });
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_Main");
    }

    private void InitiateToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        // The arrow follows the same path as system back, through onBackPressed, which also
        // returns to "Act_Main".
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }
}
