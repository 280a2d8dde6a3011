/*
 * Shows the logged-in user's feed order statuses for a date range, lets the user approve or reject
 * an order, and opens a summary sheet for a row. InitiateUI sets the range to today, builds the
 * loading dialog and starts the first load. GetFeedOrderStatus then sends one request per company
 * code in companies, and its callbacks share companyPosition, keepTrying and dataList until
 * BindRecyclerView hands dataList to the adapter. Picking either date rebuilds companies, clears
 * dataList and reloads, and an approve or reject call reloads once it completes. Order_Summary
 * marks the order, payment and delivery stages from a row's own lists.
 */
package com.belleto.dealersalesapp.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.DeliveryPersonInfoAdapter;
import com.belleto.dealersalesapp.Adapter.DeliveryStatusItemSendingInfoAdapter;
import com.belleto.dealersalesapp.Adapter.FeedOrderStatusAdapter;
import com.belleto.dealersalesapp.Model.DeliveryInfo;
import com.belleto.dealersalesapp.Model.FeedOrderStatusBody;
import com.belleto.dealersalesapp.Model.FeedOrderStatusResponse;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

/**
 * The fragment keeps its state in fields, so list loads, date pickers and approve or reject calls
 * all read and change the same companies, companyPosition and dataList.
 */
public class Frag_Feed_Order_Status extends Fragment {

    private View rootView;
    /**
     * Taken from the inflated root view and cast to Activity where an Activity is needed, so it
     * must be the hosting Activity.
     */
    private Context fContext;
    /**
     * Read once in InitiateUI; when null, GetFeedOrderStatus sends the user to the login screen.
     */
    private UserInfo userInfo;
    /**
     * Company codes requested in order, one per request. It starts as both codes, and each date
     * picker rebuilds it that way. An onError with nothing collected narrows it to "abflc" alone,
     * and it stays that way until a picker rebuilds it.
     */
    private List<String> companies;
    /**
     * Shared by list loads and by approve and reject calls; GetFeedOrderStatus shows it only when
     * starting at companyPosition 0.
     */
    private Dialog loadingDialog;
    private DatePickerDialog picker;
    private RecyclerView recyclerView;
    private RelativeLayout noDataLayout;
    private TextInputEditText txtFromDate,txtToDate;
    /**
     * Rows collected across companies. BindRecyclerView passes this same list to the adapter, so
     * clearing it also empties what the adapter shows.
     */
    private List<FeedOrderStatusResponse> dataList;
    /**
     * Index into companies for the next request. onComplete advances it through the companies;
     * the last completion and any error set it back to 0, so the next load starts a fresh dataList.
     */
    private int companyPosition=0;
    /**
     * Counts lookups that failed with nothing collected. At 2, onError stops retrying and shows
     * noDataLayout instead; it starts again from 0 after that, and after a completed load.
     */
    private int keepTrying=0;
    /**
     * Sent as the request range; both start as today in yyyy-MM-dd, and a picker later writes them
     * without zero padding.
     */
    private String fromDate="", toDate="";


    @Override
    public void onCreate(Bundle aSavedState) {
        super.onCreate(aSavedState);
    }

    /**
     * InitiateUI runs before the view is returned, so the first load starts while the view is
     * being created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag_feed_order_status, container, false);
        InitiateUI();
        return rootView;
    }



    private void InitiateUI() {

        // Both codes are requested on the first load, in this order.
        companies=new ArrayList<>();
        companies.add("afpl");
        companies.add("abflc");
        fContext=rootView.getContext();
        userInfo= Common.GetUserObject((Activity) fContext);

        recyclerView=rootView.findViewById(R.id.recyclerView);
        noDataLayout=rootView.findViewById(R.id.noDataLayout);

        txtFromDate=rootView.findViewById(R.id.txtFromDate);
        txtToDate=rootView.findViewById(R.id.txtToDate);

        // The shown text is built from a two-digit-year date for display only; the request uses
        // the four-digit fromDate on the next line.
        txtFromDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yy-MM-dd")));
        fromDate=Common.GetCurrentDate("yyyy-MM-dd");

        toDate=Common.GetCurrentDate("yyyy-MM-dd");
        txtToDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yy-MM-dd")));

        // Created once here and reused by every later load, approve and reject call.
        loadingDialog = new Dialog(fContext);
        Common.Loading_Animation((Activity) fContext,loadingDialog,"\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8");


        // The fields above must be set first, since the load reads userInfo, the dates, companies
        // and loadingDialog.
        GetFeedOrderStatus();

        EventClickListener();
    }


    private void EventClickListener() {

        // Each click first rebuilds companies to both codes, undoing any narrowing by onError, and
        // then opens a picker preset to today rather than to the date chosen last.
        txtFromDate.setOnClickListener(view -> {

            //DatePicker
            companies=new ArrayList<>();
            companies.add("afpl");
            companies.add("abflc");

            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog

            picker = new DatePickerDialog(fContext,
                    (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {

                        // monthOfYear is zero-based, so March arrives as 2 and is written as 3.
                        // Month and day are not zero-padded, so single-digit values appear as
                        // "-3-5" rather than the "-03-05" that InitiateUI's yyyy-MM-dd gives.
                        String date = selectedYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        txtFromDate.setText(ToBN.getInstance().getBanglaOrdinalDate(date));
                        fromDate=date;

                        // Cleared before reloading so stale rows are gone even if the new request
                        // fails; the bound adapter is told, as it may hold this same list.
                        dataList.clear();
                        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
                        GetFeedOrderStatus();

                    }, year, month, day);
            picker.show();


        });

        // Works the same way as the From picker, but writes toDate and txtToDate.
        txtToDate.setOnClickListener(view -> {

            //DatePicker
            companies=new ArrayList<>();
            companies.add("afpl");
            companies.add("abflc");

            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);

            picker = new DatePickerDialog(fContext,
                    (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {

                        String date = selectedYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        txtToDate.setText(ToBN.getInstance().getBanglaOrdinalDate(date));
                        toDate=date;

                        // Cleared for the same reason as in the From picker, before the reload
                        // replaces dataList.
                        dataList.clear();
                        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
                        GetFeedOrderStatus();

                    }, year, month, day);
            picker.show();
        });
    }



    /**
     * Sends one status request for companies.get(companyPosition) and collects every non-empty
     * emission into dataList. Each completion asks the next company; the list is bound once the last
     * one completes or, if rows were collected, on error.
     */
    protected void GetFeedOrderStatus() {

        // Only the first company of a load starts a new list and shows the dialog; later companies
        // append to the same list.
        if(companyPosition==0) {
            dataList = new ArrayList<>();
            loadingDialog.show();
        }

        FeedOrderStatusBody.Soh soh=null;
        // With no user, soh stays null and the body below is still built and sent with it, after
        // the switch to the login screen is requested.
        if (userInfo!=null){
            soh=new FeedOrderStatusBody.Soh("",
                    userInfo.getLoginUserName(),fromDate,toDate);
        }else
            Common.ReturnActivity(this.getActivity(),"Act_Login");


        // Each request carries just one company code, chosen by companyPosition.
        FeedOrderStatusBody body = new FeedOrderStatusBody(companies.get(companyPosition),
                "api_data","YOUR_API_PASSWORD",soh);

        GetDataService service = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
        // The network call runs on an io thread and the callbacks run on the main thread, where
        // they change views and dataList.
        service.GetFeedOrderStatus(body).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FeedOrderStatusResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<FeedOrderStatusResponse> statusResponse) {
                        // Empty replies add nothing, so a company with no rows leaves dataList as
                        // it was.
                        if(statusResponse.size()>0){
                            dataList.addAll(statusResponse);

                            Log.d("OutputSample", "onNext: "+statusResponse);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("Frag_Feed_Order_Status", "onError: "+e.getMessage() );

                        // The dialog is dismissed on every error, whether or not a retry follows;
                        // a retry shows it again because companyPosition is back at 0.
                        loadingDialog.dismiss();
                        companyPosition=0;
                        // If an earlier company already gave rows, those are shown and the
                        // companies after the failed one are not asked.
                        if(dataList.size()>0)
                            BindRecyclerView(dataList);
                        else {
                            // Example: the afpl request fails with nothing collected, so
                            // keepTrying becomes 1 and one retry goes out with only "abflc". If
                            // that fails too, keepTrying reaches 2, the retries stop and
                            // noDataLayout is shown.
                            keepTrying+=1;
                            companies=new ArrayList<>();
                            dataList=new ArrayList<>();
                            companyPosition=0;
                            companies.add("abflc");

                            if (keepTrying<2)
                                GetFeedOrderStatus();
                            else{
                                keepTrying=0;
                                noDataLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {

                        // With two companies: the first completion raises companyPosition to 1,
                        // which is below 2, so abflc is requested next. The second completion
                        // raises it to 2, so the code falls through to bind.
                        if (++companyPosition < companies.size()) { GetFeedOrderStatus(); return; }
                        companyPosition = 0;
                        keepTrying=0;
                        // dataList may be empty here if every reply was empty; BindRecyclerView
                        // then shows noDataLayout.
                        BindRecyclerView(dataList);
                        Log.d("DataList", "onComplete: "+dataList);

                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Builds a new adapter over aList on each call, with row callbacks that read rows from aList
     * by position, so aList must not change while the list is shown.
     */
    public void BindRecyclerView(List<FeedOrderStatusResponse> aList) {

        try{
            // A null or empty list takes the else branch, which detaches the adapter and shows
            // noDataLayout.
            if (aList != null && aList.size() > 0) {

                noDataLayout.setVisibility(View.GONE);


                final FeedOrderStatusAdapter mAdapter = new
                        FeedOrderStatusAdapter(aList, fContext, new FeedOrderStatusAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {

                        // Positions outside aList are ignored, so a click that arrives after the
                        // list changes opens nothing.
                        if (aList != null && position >= 0 && position < aList.size())
                            Order_Summary(aList.get(position));
                    }

                    @Override
                    public void onItemDetailsClick(View v, int position) {
                        // The details dialog is shown through the hosting Activity's fragment
                        // manager, so getActivity() must be non-null here.
                        FeedSalesOrderListDetailsDialog infoDialogFragment = new FeedSalesOrderListDetailsDialog(aList.get(position));
                        infoDialogFragment.setCancelable(true);
                        infoDialogFragment.show(getActivity().getSupportFragmentManager(), "FeedSOListDialog");

                    }

                    @Override
                    public void onItemApprovedClick(View v, int position) {

                        new AlertDialog.Builder(getContext(), R.style.MyThemeOverlayAproval)
                                .setTitle("Submit your request.")
                                .setMessage("Are you sure you want to Approve this request..!!")
                                .setNegativeButton("Cancel", (alertDialog, which) -> {
                                    alertDialog.dismiss();
                                })
                                .setPositiveButton("OK", (alertDialog, which) -> {
                                    // A blank or non-numeric OrderId becomes 0 in
                                    // convertStringToInt, and that 0 is still sent to the approve
                                    // call.
                                    int orderID=convertStringToInt(aList.get(position).OrderId);
                                    ApproveFeedSalesRequest(orderID);
                                    Toast.makeText(fContext, "you Approved at: "+orderID, Toast.LENGTH_SHORT).show();
                                    alertDialog.dismiss();
                                })
                                .create().show();


                    }

                    @Override
                    public void onItemRejectClick(View v, int position) {

                        new AlertDialog.Builder(getContext(), R.style.MyThemeOverlay)
                                .setTitle("Submit your request.")
                                .setMessage("Are you sure you want to Reject this request..!!")
                                .setNegativeButton("Cancel", (alertDialog, which) -> {
                                    alertDialog.dismiss();
                                })
                                .setPositiveButton("OK", (alertDialog, which) -> {
                                    // Handled the same way as approve: the parsed id, possibly 0,
                                    // goes to the reject call.
                                    int orderID=convertStringToInt(aList.get(position).OrderId);
                                    RejectFeedSalesRequest(orderID);
                                    Toast.makeText(fContext, "you Reject at: "+orderID, Toast.LENGTH_SHORT).show();
                                    alertDialog.dismiss();
                                })
                                .create().show();
                    }
                });


                // A new layout manager is set on each bind, replacing the one from the previous
                // bind.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(fContext);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                // This replaces the DefaultItemAnimator set just above, so the list ends up with
                // no item animator.
                recyclerView.setItemAnimator(null);
                recyclerView.scrollToPosition(0);
                mAdapter.notifyDataSetChanged();

            } else {
                // Detaching the adapter removes rows left from an earlier bind.
                recyclerView.setAdapter(null);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }catch(Exception ex){
            Log.e("Frag_Feed_Order_Status", "_loadDataToRecyclerView: "+ex.getMessage());
        }
    }


    /**
     * Sends an approve call for order_Id, shows a success or error toast, and on completion
     * reloads the whole list through GetFeedOrderStatus.
     */
    private void ApproveFeedSalesRequest(int order_Id) {
        loadingDialog.show();

        try {
            GetDataService service = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
            // The second argument is passed to the service as given.
            service.ApproveTheFeedOrderRequest(order_Id, 12).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // The dialog is dismissed here, but onComplete's reload shows it again
                            // while the list refreshes.
                            loadingDialog.dismiss();

                            FancyToast.makeText(getContext(), "\u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f\u099f\u09bf \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b9\u09df\u09c7\u099b\u09c7\u0964", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();

                            FancyToast.makeText(getContext(), "\u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f\u099f\u09bf \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b9\u09df\u09a8\u09bf,\u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a8 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();

                        }

                        @Override
                        public void onComplete() {
                            // The reload starts from companyPosition 0, so a fresh dataList is
                            // built; after an error this does not run and the old list stays.
                            GetFeedOrderStatus();
                        }
                    });

        } catch (Exception e) {
            Log.d("ReqReject", "RejectFeedSalesRequest: "+e);
        }

    }


    /**
     * Works like ApproveFeedSalesRequest, but calls the reject endpoint with its own second
     * argument.
     */
    private void RejectFeedSalesRequest(int order_Id) {
        loadingDialog.show();

        try {
            GetDataService service = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
            service.RejectTheFeedOrderRequest(order_Id, 1).toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            loadingDialog.dismiss();

                            FancyToast.makeText(getContext(), "\u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f\u099f\u09bf \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b9\u09df\u09c7\u099b\u09c7\u0964", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismiss();

                            FancyToast.makeText(getContext(), "\u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f\u099f\u09bf \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b9\u09df\u09a8\u09bf,\u0995\u09bf\u099b\u09c1\u0995\u09cd\u09b7\u09a8 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8\u0964", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();

                        }

                        @Override
                        public void onComplete() {
                           // Reloads the list after a completed reject, exactly as approve does.
                           GetFeedOrderStatus();
                        }
                    });

        } catch (Exception e) {
            Log.d("ReqReject", "RejectFeedSalesRequest: "+e);
        }

    }



    /**
     * Returns the trimmed string as an int, or 0 when it is null, blank or not a valid int. For
     * example, " 42 " gives 42, while "abc" and "3000000000" (beyond int range) both give 0.
     */
    public int convertStringToInt(String stringValue) {
        int intValue = 0;

        if (stringValue != null && !stringValue.trim().isEmpty()) {
            try {
                intValue = Integer.parseInt(stringValue.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // Only null or blank input shows a toast; a parse failure only prints its stack trace.
            Toast.makeText(fContext, "you did not provide any value", Toast.LENGTH_SHORT).show();
        }

        return intValue;
    }


    /**
     * Builds a new non-cancelable bottom sheet on each call and fills it from a single row.
     * getSb() must hold at least one entry, since the booking date read from it sits outside any
     * try block.
     */
    private void Order_Summary(FeedOrderStatusResponse orderStatus) {
        View v = getLayoutInflater().inflate(R.layout.order_status_summary, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(fContext);

        Window window = mBottomSheetDialog.getWindow();
        // Throws at once if the dialog has no window, before any view is filled.
        Objects.requireNonNull(window);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button close = v.findViewById(R.id.btnClose);
        TextView txtOrderNo= v.findViewById(R.id.txtOrderNo);
        TextView txtOrderD= v.findViewById(R.id.txtOrderD);
        TextView txtConfirmD = v.findViewById(R.id.txtConfirmD);
        ImageView img1= v.findViewById(R.id.img1);
        ImageView img2= v.findViewById(R.id.img2);
        ImageView img3= v.findViewById(R.id.img3);
        RecyclerView rv=v.findViewById(R.id.deliveryRV);
        RecyclerView rvDeliverySendStatus = v.findViewById(R.id.rvDeliverySendStatus);
        View v1 = v.findViewById(R.id.v1);
        View v2 = v.findViewById(R.id.v2);
        View v3 = v.findViewById(R.id.v3);
        ImageView imgOrder = v.findViewById(R.id.imgOrder);
        ImageView imgSent = v.findViewById(R.id.imgSent);
        ImageView imgReceive = v.findViewById(R.id.imgReceive);


        // The first step is marked done for every row.
        img1.setImageResource(R.drawable.ic_baseline_check_green);

        // Converts the booking date from yyyy-MM-dd for display. A date that cannot be parsed
        // makes ChangeDateFormat throw, and nothing here catches it.
        SetValue(ChangeDateFormat(orderStatus.getSb().get(0).getBooking_date(),"yyyy-MM-dd","dd-MMM-yyyy"),txtOrderD);



        // Each stage, order, payment and delivery, is marked done only when its list is non-null
        // and non-empty; otherwise it gets a dotted border and the orange icon.
        if (orderStatus.getSo()==null || orderStatus.getSo().isEmpty() || orderStatus.getSo().size() == 0)
        {
            v1.setBackgroundResource(R.drawable.dotted_border);
            imgOrder.setImageResource(R.drawable.ic_baseline_error_orange);

        }else
        {
            v1.setBackgroundResource(R.drawable.bg_success);
            imgOrder.setImageResource(R.drawable.ic_baseline_check_green);

        }

        if (orderStatus.getPayments()==null || orderStatus.getPayments().isEmpty() || orderStatus.getPayments().size() == 0)
        {
            v2.setBackgroundResource(R.drawable.dotted_border);
            imgSent.setImageResource(R.drawable.ic_baseline_error_orange);
        }else
        {
            v2.setBackgroundResource(R.drawable.bg_success);
            imgSent.setImageResource(R.drawable.ic_baseline_check_green);
        }

        if (orderStatus.getDo2()==null || orderStatus.getDo2().isEmpty() || orderStatus.getDo2().size() == 0)
        {
            v3.setBackgroundResource(R.drawable.dotted_border);
            imgReceive.setImageResource(R.drawable.ic_baseline_error_orange);
        }else
        {
            v3.setBackgroundResource(R.drawable.bg_success);
            imgReceive.setImageResource(R.drawable.ic_baseline_check_green);
        }
        try {
            // With no order yet, the booking number and a fixed notice are shown. Otherwise the
            // first order's number and reformatted date are shown. An exception here is logged and
            // leaves the fields as they were.
            if (orderStatus.getSo()==null || orderStatus.getSo().isEmpty() || orderStatus.getSo().size() == 0){
                SetValue("\u09ac\u09c1\u0995\u09bf\u0982 \u09a8\u0982\u0983 " + orderStatus.getSb().get(0).getBooking_no(), txtOrderNo);
                img2.setImageResource(R.drawable.ic_baseline_error_orange);
                txtConfirmD.setText("\u0995\u09cb\u09a8 \u09a4\u09a5\u09cd\u09af \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf");
            }else
            {
                img2.setImageResource(R.drawable.ic_baseline_check_green);
                SetValue("\u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09a8\u0982\u0983 " + orderStatus.getSo().get(0).getOrder_no(), txtOrderNo);
                SetValue(ChangeDateFormat(orderStatus.getSo().get(0).getOrder_date(),"yyyy-MM-dd","dd-MMM-yyyy"),txtConfirmD);

            }
        } catch (Exception ex) {

            Log.e("Frag_Feed_Order_Status", "Order_Summary: " + ex.getMessage()    );

        }
        try {
            if (orderStatus.getPayments()!=null && !orderStatus.getPayments().isEmpty()){
                orderStatus.getPayments().equals("null");
            }
            // A null Do2 counts as size 0, so it takes the same branch as an empty one.
            int arr_size = orderStatus.getDo2() != null ? orderStatus.getDo2().size() : 0;

            if (arr_size  <= 0  ){
                img3.setImageResource(R.drawable.ic_baseline_error_orange);
                if (rvDeliverySendStatus.getVisibility() == View.VISIBLE)
                {
                    rvDeliverySendStatus.setVisibility(View.GONE);
                }

            }else {
                img3.setImageResource(R.drawable.ic_baseline_check_green);
                // Delivery rows are copied into DeliveryInfo objects; the status adapter below
                // instead gets the Do2 list itself.
                final List<DeliveryInfo> lists = DeliveryInfoList(orderStatus);
                final DeliveryPersonInfoAdapter mAdapter = new DeliveryPersonInfoAdapter(lists, fContext, (itemView, position) -> {

                    // ACTION_DIAL opens the dialer with the driver's number filled in and does not
                    // place the call.
                    String mobile = lists.get(position).getDriver_mobile_no();

                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:"+mobile));
                    startActivity(dialIntent);

                });
                // Setting the Data to  SendStatus_Item_Layout
                DeliveryStatusItemSendingInfoAdapter deliveryStatusItemSendingInfoAdapter = new DeliveryStatusItemSendingInfoAdapter(orderStatus.Do2,getContext());


                // Only rvDeliverySendStatus has its visibility switched; deliveryRV stays as the
                // layout sets it.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fContext);
                rv.setLayoutManager(linearLayoutManager);
                rvDeliverySendStatus.setHasFixedSize(true);
                rvDeliverySendStatus.setLayoutManager(new LinearLayoutManager(fContext));
                rv.setAdapter(mAdapter);
                rvDeliverySendStatus.setAdapter(deliveryStatusItemSendingInfoAdapter);

                if (rvDeliverySendStatus.getVisibility() == View.GONE)
                {
                    rvDeliverySendStatus.setVisibility(View.VISIBLE);
                }

                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Log.e("Frag_Feed_Order_Status", "Order_Summary: "+ex.getMessage());
        }


        mBottomSheetDialog.setContentView(v);
        // Not cancelable, so the sheet closes only through btnClose or a tap on the order number,
        // both of which call hide().
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();

        close.setOnClickListener(view -> {
            mBottomSheetDialog.hide();
        });


        txtOrderNo.setOnClickListener(view -> {
            mBottomSheetDialog.hide();
        });

    }

    /**
     * Copies each Do2 entry's delivery, vehicle, transport, driver and address fields into a
     * DeliveryInfo in the same order. A null orderStatus gives an empty list, and getDo2() must be
     * non-null when orderStatus is.
     */
    private List<DeliveryInfo> DeliveryInfoList(FeedOrderStatusResponse orderStatus) {
        List<DeliveryInfo> lists = new ArrayList<>();
        if(orderStatus!=null && orderStatus.getDo2().size()>0) {
            for (int m = 0; m < orderStatus.getDo2().size(); m++) {
                lists.add(new DeliveryInfo(orderStatus.getDo2().get(m).getDelivery_from(),
                        orderStatus.getDo2().get(m).getVehicle_no(),
                        orderStatus.getDo2().get(m).getTransport_name(),
                        orderStatus.getDo2().get(m).getDriver_mobile_no(),
                        orderStatus.getDo2().get(m).getDriver_name(),
                        orderStatus.getDo2().get(m).getDelivery_to(),
                        orderStatus.getDo2().get(m).getCustomer_address()));
            }
        }
        return lists;
    }

    /**
     * Writes val to txt. If setText throws, the message is logged and the view is set to "-".
     */
    private void SetValue(String val, TextView txt) {
        try{
            txt.setText(val);}
        catch(Exception ex){
            Log.e("SetValue", Objects.requireNonNull(ex.getMessage()));
            txt.setText("-");
        }
    }


    /**
     * Parses dateTime with the fromDATE pattern and formats it with ToDATE, reusing one
     * SimpleDateFormat in the default locale. For example, a yyyy-MM-dd value with pattern
     * dd-MMM-yyyy comes back as a two-digit day, a short month name and a four-digit year.
     */
    public String ChangeDateFormat(String dateTime,String fromDATE,String ToDATE){

        SimpleDateFormat sdf = new SimpleDateFormat(fromDATE);

        Date d = null;
        try {
            // On a ParseException only a log entry is written, and d stays null.
            d = sdf.parse(dateTime);
        } catch (ParseException e) {
            Log.e("Frag_Feed_Order_Status", "ChangeDateFormat: "+e.getMessage());
        }
        sdf.applyPattern(ToDATE);
        // A null d from a failed parse makes requireNonNull throw a NullPointerException to the
        // caller.
        String newDateString = sdf.format(Objects.requireNonNull(d));

        return newDateString;
    }

}
