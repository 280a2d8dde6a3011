/*
 * Shows the feed cart handed over by the previous screen, lets the dealer pick a depot, fetches
 * their available credit and delivery address, and books the order with a remote booking service.
 * onCreate builds the views, binds the cart to a list adapter that also writes the totals, and
 * then wires the listeners; the depot spinner fills in the background and its selection sets the
 * company code and fetches the credit again. Checkout opens a sheet whose buttons run
 * checkedAllFields and then ProceedFeedOrder with status 1 or 12. A successful booking adds a
 * local OrderStatus row and posts the order number to a tracking server, which then opens the
 * order status screen. State such as addedCartItem, depoCode, availableCreditLimit and
 * expectedDeliveryDate is shared between the callbacks.
 */
package com.belleto.dealersalesapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.FeedItemDetailsAdapter;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.CreditLimitResponse;
import com.belleto.dealersalesapp.Model.Crlm;
import com.belleto.dealersalesapp.Model.DealerCreditBody;
import com.belleto.dealersalesapp.Model.Depo;
import com.belleto.dealersalesapp.Model.FeedItemRateResponse;
import com.belleto.dealersalesapp.Model.FeedOrderTrackingBody;
import com.belleto.dealersalesapp.Model.FeedRateBody;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.OrderStatus;
import com.belleto.dealersalesapp.Model.ResultModel;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.UtilityHelper.DateFormatter;
import com.belleto.dealersalesapp.UtilityHelper.MyExtensions;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A depot code containing "RAM04" selects company "abflc" and any other code selects "afpl"; that
 * choice is made in the same way in ShowCartItemValue, the spinner listener and ProceedFeedOrder.
 */
public class Act_FeedSales_Confirm extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TextView txtTotalPaid;
    private TextView txtTotalPriceCalculated;
    private Button btnCheckout;
    private Button btnBack;
    private TextInputEditText txtTime;
    private TextView txtDate;
    private TextView txtSubTotal;
    private TextInputEditText txtDeliveryTo;
    private TextView txtTransportsubsidy;
    private TextView txtGrandTotal;
    private CheckBox cbTransportSubsidy;
    private CheckBox cbAftab;
    private CheckBox cbDeliveryRequest;
    private CheckBox cbDealer;
    private Dialog loading;
    private FeedItemDetailsAdapter mAdapter;
    private TextView Area;
    private TextView SalesPerson;
    private UserInfo userInfo;
    private Spinner spDepo;
    private TextInputEditText txtComments;
    private TextInputEditText txtBookingDate;
    private TextView txtAvailableCredit;
    private TextInputEditText txtExpectedDeliveryDate;
    private TextView txtAddNew;
    private boolean isValidCheck = true;

    /**
     * Starts empty, is set to the user's depot in InitiateUI, and is then replaced by each spinner
     * pick above position 0.
     */
    private String depoCode = "";
    private String depoName = "";
    private int depoID = 0;
    private List<Depo> depoList;
    private double calculatedAmount = 0;
    private double totalTransportSubsidy = 0;
    private int cartItemPosition = 0;
    private List<FeedSalesItems> addedCartItem;
    /**
     * Stays null until the first GetDealerCredit response arrives, and checkedAllFields skips the
     * credit comparison while it is null.
     */
    private Double availableCreditLimit;
    public static int NOTIFICATION_COUNT = 0;
    /**
     * Holds tomorrow's date as "dd MMM yyyy" at first, then the picker's text; ProceedFeedOrder
     * detects its format and converts it to "yyyy-MM-dd".
     */
    private String expectedDeliveryDate;
    /**
     * Mirrors the delivery-request checkbox and is sent as-is in the booking body.
     */
    private boolean isDeliveryRequestChecked;
    private LinearLayout tsLayout;
    private double companyTotal = 0;
    private double transportSubsidy = 0;
    private double remainder = 0;
    /**
     * Static, so other classes can read the depot picked here; it starts as the user's own depot
     * code.
     */
    public static String FEED_DEALER_SELECTED_DEPO = "";
    private boolean isCompleted = false;

    //Transport Subsidy
    private int hasTransportSubsidy = 0;
    private double sumAmount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // InitiateUI must run before initializeDateField and ShowCartItemValue, because it assigns
        // txtExpectedDeliveryDate and userInfo, which both of them read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feed_sales_confirm);

        InitiateToolbar();

        InitiateUI();
        initializeDateField();

        ShowCartItemValue();

        OnEventClickListener();

    }

    private void InitiateUI() {
        // Sets a static field on another activity class rather than on this one.
        Act_DOC_Sale_Confirm.NOTIFICATION_TYPE = "ফিড";
        //Loading
        loading = new Dialog(this);
        // The dialog built here is shown during booking and dismissed from each booking callback.
        loading = Common.Loading_Animation(this, loading, "অপেক্ষা করুন");

        userInfo = Common.GetUserObject(this);
        FEED_DEALER_SELECTED_DEPO = userInfo.getDepoCode();

        recyclerView = findViewById(R.id.recyclerView);
        txtTotalPaid = findViewById(R.id.txtTotalPaid);
        txtTotalPriceCalculated = findViewById(R.id.txtTotalPriceCalculated);
        btnCheckout = findViewById(R.id.btnCheckout);
        btnBack = findViewById(R.id.btnBack);
        txtTime = findViewById(R.id.txtTime);
        txtTotalPaid = findViewById(R.id.txtTotalPaid);
        txtDate = findViewById(R.id.txtDate);
        txtSubTotal = findViewById(R.id.txtSubTotal);
        txtDeliveryTo = findViewById(R.id.txtDeliveryTo);
        txtTransportsubsidy = findViewById(R.id.txtTransportsubsidy);
        txtGrandTotal = findViewById(R.id.txtGrandTotal);
        cbTransportSubsidy = findViewById(R.id.cbTransportSubsidy);
        cbDeliveryRequest = findViewById(R.id.cbDeliveryRequest);
        cbAftab = findViewById(R.id.cbAftab);
        cbDealer = findViewById(R.id.cbDealer);
        txtAvailableCredit = findViewById(R.id.txtAvailableCredit);
        txtComments = findViewById(R.id.txtComments);
        txtAddNew = findViewById(R.id.txtAddNew);

        // The current date and time are shown using ToBN's Bangla formatting.
        txtDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yy-MM-dd")));
        txtTime.setText(ToBN.getInstance().getTime(Common.GetCurrentDate("hh:mm a")));

        //Booking Date/Expected Delivery Date
        txtBookingDate = findViewById(R.id.txtBookingDate);
        txtBookingDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yy-MM-dd")));

        txtExpectedDeliveryDate = findViewById(R.id.txtExpectedDeliveryDate);
        txtExpectedDeliveryDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetTomorrowDate("yy-MM-dd")));

        String dateText = "dd MMM yyyy";

        // Tomorrow's date is read as "yyyy-MM-dd", its format is detected, and it is rewritten
        // with the pattern held in dateText, so the variable changes from a pattern to a formatted
        // date.
        dateText = DateFormatter.FormatDate.formatDateFromString(Common.identifyDateFormat(Common.GetTomorrowDate("yyyy-MM-dd")), dateText, Common.GetTomorrowDate("yyyy-MM-dd"));
        // Throws at once if the conversion returned null, instead of letting a null date reach the
        // booking body later.
        Objects.requireNonNull(dateText);
        expectedDeliveryDate = dateText;

        SalesPerson = findViewById(R.id.SalesPerson);
        Area = findViewById(R.id.Area);
        tsLayout = findViewById(R.id.tsLayout);

        if (userInfo != null) {
            String name = "ডিলার: " + userInfo.getAgentName();
            SalesPerson.setText(name);

            String area = "ঠিকানা: " + userInfo.getAgentAddress();
            Area.setText(area);

        } else {
            SalesPerson.setText("ডিলার: ");
            Area.setText("ঠিকানা: ");
        }

        spDepo = findViewById(R.id.spDepo);
        // This seeds depoCode from the user before the depot list arrives, so the credit call and
        // the spinner's preselection both use it.
        depoCode = userInfo.getDepoCode();

        DeliveryRequest();

        // Runs in the background; the spinner only gets entries once the response arrives.
        Load_Depo_SP(Act_FeedSales_Confirm.this);

    }

    /**
     * The picker gets today's date in "yyyy-MM-dd'T'HH:mm:ss" form as the point from which dates
     * are allowed, and its callback sets both the field's text and expectedDeliveryDate.
     */
    private void initializeDateField() {

        String currentDate = Common.GetCurrentDate("yyyy-MM-dd");
        String dateFormatIn = Common.identifyDateFormat(currentDate);
        String dateFormatOutput = "yyyy-MM-dd'T'HH:mm:ss";
        String dateRequestedOnPicked = DateFormatter.FormatDate.formatDateFromString(dateFormatIn, dateFormatOutput, currentDate);

        // post() defers the picker setup until the field has been attached and laid out.
        txtExpectedDeliveryDate.post(() -> {
            MyExtensions.datePickerWithDisableDateFromPointForwardAutoComplete(txtExpectedDeliveryDate, getSupportFragmentManager(), (pickedOn, pickedDate) -> {
                txtExpectedDeliveryDate.setText(pickedDate);
                expectedDeliveryDate = pickedDate;
            }, dateRequestedOnPicked, true);
        });
    }

    private void ShowCartItemValue() {
        // The cart arrives as a Serializable extra under "cartItems"; when it is absent the list
        // stays unbound and mAdapter stays null.
        addedCartItem = (List<FeedSalesItems>) getIntent().getSerializableExtra("cartItems");

        if (addedCartItem != null) {
            BindDetailsItemList(addedCartItem, recyclerView);
        }

        // The credit is fetched right away for the user's own depot, before any spinner pick.
        if (userInfo.getDepoCode().contains("RAM04")) {

            GetDealerCredit("abflc");
        } else {
            GetDealerCredit("afpl");
        }
    }

    private void DeliveryRequest() {
        cbDeliveryRequest.setOnCheckedChangeListener((buttonView, isChecked) -> {

            isDeliveryRequestChecked = isChecked;

        });
    }

    private void OnEventClickListener() {
        btnCheckout.setOnClickListener(v -> {
            Confirm_Feed_Order_Dialog();
        });
        btnBack.setOnClickListener(v -> {
            // Shows the cancel message first; onBackPressed then moves to the main screen.
            FancyToast.makeText(this, "আপনার ফিডের অর্ডারটি বাতিল করা হয়েছে", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            onBackPressed();
        });

        txtAddNew.setOnClickListener(l ->{
            Intent next = new Intent(Act_FeedSales_Confirm.this, Act_FeedSales.class);
            // Sends the current cart back to Act_FeedSales under the same "cartItems" key, so the
            // items already chosen carry over.
            next.putExtra("cartItems", (Serializable) addedCartItem);
            startActivity(next);
        });

        cbTransportSubsidy.setOnClickListener(v -> {
        });

        // Setting the spinner's adapter and selection in Load_Depo_SP also fires this listener.
        spDepo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the prompt entry made in Load_Depo_SP, so it changes nothing.
                if (position > 0) {
                    depoID = depoList.get(position).getLocationId();
                    depoCode = depoList.get(position).getLocationCode();

                    FEED_DEALER_SELECTED_DEPO = depoCode;

                    // Each real pick fetches the credit again for the company that matches the new
                    // depot.
                    if (depoCode.contains("RAM04")) {

                        GetDealerCredit("abflc");

                    } else {
                        GetDealerCredit("afpl");
                    }

                    depoName = depoList.get(position).getLocationName();
                    Log.d("Act_FeedSales_Confirm", "onItemSelected: DEPO  ID : CODE:NAME " + depoID + " " + depoCode + " " + depoName);

                    // A non-empty cart is rebound so the adapter recomputes its totals; an empty
                    // cart sends the user back to the main screen.
                    if (addedCartItem.size() > 0) {
                        //Load Data
                        BindDetailsItemList(addedCartItem, recyclerView);

                        isCompleted = false;
                    } else {
                        FancyToast.makeText(Act_FeedSales_Confirm.this, " দুঃখিত আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        Common.ReturnActivity(Act_FeedSales_Confirm.this, "Act_Main");
                    }


                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A new FeedItemDetailsAdapter is built on each call and given the subsidy layout and the
     * total text views, so the totals are written through the adapter. An empty or null list
     * removes the adapter and sets the paid and subsidy texts to "0". Exceptions are only logged.
     */
    public void BindDetailsItemList(List<FeedSalesItems> aList, RecyclerView recyclerView) {
        try {
            if (aList != null && aList.size() > 0) {
                mAdapter = new FeedItemDetailsAdapter(tsLayout, txtTransportsubsidy, aList, this, txtTotalPriceCalculated, txtTotalPaid, new FeedItemDetailsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(FeedSalesItems details) {
                    }

                    @Override
                    public void onItemLongClick(View v, int position) {
                        // A long press on a row opens the delete sheet for that row's position.
                        Delete_Bottom_Sheet(v, position);
                    }
                });



                // use a default linear layout manager
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                // The later call wins, so the list is left with no item animator.
                recyclerView.setItemAnimator(null);

                recyclerView.scrollToPosition(0);
                mAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setAdapter(null);
                txtTotalPaid.setText("0");
                txtTransportsubsidy.setText("0");
            }
        } catch (Exception ex) {
            Log.e("Act_FeedSales_Confirm", "_loadDatadeeddetailsToRecyclerView: " + ex.getMessage());
        }
    }

    /**
     * Asks for confirmation in a bottom sheet before removing the cart line at position from
     * addedCartItem.
     */
    private void Delete_Bottom_Sheet(View itemView, int position) {

        View v = getLayoutInflater().inflate(R.layout.delete_design, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button btnYes = v.findViewById(R.id.btnYes);
        Button btnNo = v.findViewById(R.id.btnNo);

        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.show();

        btnNo.setOnClickListener(view -> {
            // No hides the sheet and leaves the cart as it was.
            dialog.hide();
        });

        btnYes.setOnClickListener(view -> {

            // Disabling Yes before the removal means a second tap cannot remove the item that has
            // moved into the same position.
            btnYes.setEnabled(false);

            // The item is removed from the shared cart list, which the booking later reads.
            addedCartItem.remove(position);
            mAdapter.notifyItemRemoved(position);
            mAdapter.notifyItemRangeChanged(position, addedCartItem.size());
            itemView.setVisibility(View.GONE);

            if (addedCartItem.size() > 0) {
                isCompleted = false;
            }

            // The list is rebound after the removal, so the totals are recomputed, or reset to "0"
            // when the last line is gone.
            BindDetailsItemList(addedCartItem, recyclerView);

            dialog.hide();

        });
    }

    @Override
    public void onBackPressed() {
        // After the usual back handling, the main screen is opened through Common.ReturnActivity.
        super.onBackPressed();
        Common.ReturnActivity(Act_FeedSales_Confirm.this, "Act_Main");


    }

    private void InitiateToolbar() {
        //Ini Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }

    private String Generate_Win_MacId() {
        // The agent id is joined with the time as HHmmss; for example, agent "A12" at 14:05:09
        // gives "A12140509", so two bookings by one agent within the same second get the same id.
        return userInfo.getLoginUserAgentId() + Common.GetCurrentDate("HHmmss");
    }

    /**
     * approveStatus is 1 from the draft button and 12 from the final button, and it is passed
     * unchanged into the booking body.
     */
    private void ProceedFeedOrder(int approveStatus) {

        String deliveryAddress;

        // An empty delivery field falls back to the agent's address and delivery location joined
        // by a space.
        if (txtDeliveryTo.getText().toString().equals("")) {
            deliveryAddress = userInfo.getAgentAddress() + " " + userInfo.getDeliveryLocation();
        } else {

            deliveryAddress = txtDeliveryTo.getText().toString();

        }



        // The dialog stays up until onNext, onError or onComplete dismisses it.
        loading.show();

        List<FeedRateBody.Item> details = new ArrayList<>();

        // Each cart line becomes an item code with its quantity as text; for example, quantity 50
        // is sent as "50".
        for (int i = 0; i < addedCartItem.size(); i++) {

            String itemCode = addedCartItem.get(i).getItemCode();
            String quantity = String.valueOf(addedCartItem.get(i).getQuantity());

            FeedRateBody.Item item = new FeedRateBody.Item(itemCode, quantity);
            details.add(item);
        }

        String MacId = Generate_Win_MacId();

        //Expected Time Format
        String ExpectedDeliveryDate = DateFormatter.FormatDate.formatDateFromString(Common.identifyDateFormat(expectedDeliveryDate), "yyyy-MM-dd", expectedDeliveryDate);

        //prepare the request body
        FeedRateBody.Sb salesBooking = new FeedRateBody.Sb(userInfo.getLoginUserName(), MacId, Common.GetCurrentDate("yyyy/MM/dd"), depoCode, "3", deliveryAddress, userInfo.getLoginUserMobile(), txtComments.getText().toString(), details, approveStatus, isDeliveryRequestChecked, ExpectedDeliveryDate);
        FeedRateBody feedRateBody = new FeedRateBody();

        // The flags are set on the body and the company code is chosen from depoCode, with an
        // empty depoCode sent as "afpl".
        feedRateBody.setBk(true);
        feedRateBody.setSubmit(true);

        if (!depoCode.equals("")) {
            if (depoCode.contains("RAM04")) {
                GetDealerCredit("abflc");
                feedRateBody.setCom("abflc");
            } else {
                feedRateBody.setCom("afpl");
            }
        } else {
            feedRateBody.setCom("afpl");
        }

        feedRateBody.setU("api_data");
        feedRateBody.setP("YOUR_API_PASSWORD");
        feedRateBody.setSb(salesBooking);

        // The booking is sent on an IO thread and the result is handled on the main thread, so the
        // callbacks can touch the views.
        ClientInstance.getRetrofitInstance_Server_2()
                .create(GetDataService.class)
                .ERPFeedBooking(feedRateBody).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedItemRateResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FeedItemRateResponse feedItemResponse) {
                        loading.dismiss();

                        if (feedItemResponse.getStatus() != null) {
                            // A booking counts as accepted only when the order number is above 0
                            // and the status is exactly "success".
                            if (feedItemResponse.getOrder() > 0 && feedItemResponse.getStatus().equals("success")) {

                                double total = GetTotal();
                                String totalQty = CalculateTotalProductUnit(addedCartItem);

                                // The local order row stores the displayed total, the total weight
                                // text, today's date twice and the current depot code.
                                AppDatabase.getAppDatabase(Act_FeedSales_Confirm.this).orderStatusDAO().AddOrderStatus(new OrderStatus(totalQty, Common.GetCurrentDate("yyyy-MM-dd"), Common.GetCurrentDate("yyyy-MM-dd"), "ফিড", total, "Pending", false, depoCode));

                                // The tracking call runs after the local save; its onComplete
                                // shows a success message again and opens the order status screen.
                                Order_Tracking_To_AIMS_Server(feedItemResponse.getOrder(), userInfo.getLoginUserName());
                                FancyToast.makeText(Act_FeedSales_Confirm.this, "আপনার ফিডের অর্ডারটি গ্রহন করা হয়েছে", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();

                            } else if (feedItemResponse.getStatus().equals("exist 1")) {
                                FancyToast.makeText(Act_FeedSales_Confirm.this, "দুঃখিত, আবার চেষ্টা করুন ", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                            }
                        } else {

                            // A null status means an error message is expected; only this exact
                            // credit-limit text keeps the user on the screen, and any other
                            // message returns to the main screen.
                            if (feedItemResponse.getError_mgs().equals("The order cannot be process due to exceeding credit limit.")) {
                                FancyToast.makeText(Act_FeedSales_Confirm.this, "অপর্যাপ্ত ক্রেডিট হওয়ায়, আপনার ফিডের অর্ডারটি সম্পূর্ণ হয়নি ", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                            } else {
                                FancyToast.makeText(Act_FeedSales_Confirm.this, "আপনার ফিডের অর্ডারটি সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                                Common.ReturnActivity(Act_FeedSales_Confirm.this, "Act_Main");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.dismiss();
                        Log.e("Act_FeedSales_Confirm", "onError: " + e.getMessage());
                        FancyToast.makeText(Act_FeedSales_Confirm.this, "আপনার ফিডের অর্ডারটি সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }

                    @Override
                    public void onComplete() {
                        loading.dismiss();
                    }
                });
    }

    /**
     * The displayed paid total loses its commas and "/-", passes through Common.Bangla_English,
     * and is parsed; for example, "1,250/-" becomes "1250" before the conversion. Any parse
     * failure is logged and gives 0.
     */
    private double GetTotal() {
        double purchaseTotal = 0;

        try {
            String pTotal = txtTotalPaid.getText().toString().replace(",", "").replace("/-", "");
            pTotal = Common.Bangla_English(pTotal);
            purchaseTotal = Double.parseDouble(pTotal);
        } catch (Exception ex) {
            Log.e("Act_FeedSales_Confirm", "GetTotal: " + ex.getMessage());
        }

        return purchaseTotal;
    }

    /**
     * The quantities are summed as an int, so lines of 20 and 30 give 50; a null or empty list
     * gives 0. The sum is rendered by ToBN and followed by a unit label.
     */
    private String CalculateTotalProductUnit(List<FeedSalesItems> details) {
        int quantity = 0;
        if (details != null && details.size() > 0) {

            for (int i = 0; i < details.size(); i++) {
                quantity += details.get(i).getQuantity();
            }
        }

        return ToBN.getInstance().getNumber(quantity + "") + " কেজি ফিড";
    }

    /**
     * The bottom sheet offers a draft save and a final save; both need the validation result, and
     * each asks for a second confirmation before booking.
     */
    private void Confirm_Feed_Order_Dialog() {
        View v = getLayoutInflater().inflate(R.layout.feed_confirm, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        //Focus on Editbox
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button btnFinalSave = v.findViewById(R.id.btnFinalSave);
        Button btnDraftSave = v.findViewById(R.id.btnDraftSave);
        ImageButton btnCloseConfirmDialog = v.findViewById(R.id.btnCloseConfirmDialog);

        btnCloseConfirmDialog.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.show();

        // Define the validation check
        CheckStatus checkStatus = checkedAllFields();

        btnDraftSave.setOnClickListener(view -> {
            // A draft needs only a passing validation and is booked with status 1.
            if (checkStatus.isValid) {
                new AlertDialog.Builder(this, R.style.MyThemeOverlayAproval).setTitle("Submit your Draft request.").setMessage("Are you sure you want to submit your Draft request..!!").setNegativeButton("Cancel", (alertDialog, which) -> {
                    alertDialog.dismiss();
                    dialog.dismiss();
                }).setPositiveButton("OK", (alertDialog, which) -> {
                    ProceedFeedOrder(1);
                    alertDialog.dismiss();
                    dialog.dismiss();

                }).create().show();

            } else {
                dialog.dismiss();

                FancyToast.makeText(this, getErrorMessageForField(checkStatus.fieldName), FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            }
        });

        btnFinalSave.setOnClickListener(view -> {

            // A final save also needs a non-empty cart; the button is disabled before the
            // confirmation, so the booking with status 12 can only be started once per sheet.
            if (checkStatus.isValid) {

                if (addedCartItem.size() > 0) {
                    btnFinalSave.setEnabled(false);
                    new AlertDialog.Builder(this, R.style.MyThemeOverlayAproval).setTitle("Submit your Final request.").setMessage("Are you sure you want to submit your Final request..!!").setNegativeButton("Cancel", (alertDialog, which) -> {
                        alertDialog.dismiss();
                        dialog.dismiss();
                    }).setPositiveButton("OK", (alertDialog, which) -> {
                        ProceedFeedOrder(12);
                        alertDialog.dismiss();
                        dialog.dismiss();

                    }).create().show();

                } else {
                    dialog.dismiss();

                    FancyToast.makeText(this, "কোন ফিডের প্রোডাক্ট নির্বাচন করা হয়নি, আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    // With no cart lines the user is sent back to the product selection screen.
                    Common.ReturnActivity(this, "Act_FeedSales");
                }

            } else {
                dialog.dismiss();

                FancyToast.makeText(this, getErrorMessageForField(checkStatus.fieldName), FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            }

        });
    }

    /**
     * The checks run in a fixed order and the first failure decides the message; for example, with
     * no depot and no comment the key is "spDepo", not "remarks".
     */
    private CheckStatus checkedAllFields() {
        // Position 0 is the prompt entry, so a depot must be picked beyond it.
        if (spDepo.getSelectedItemPosition() <= 0) {
            return new CheckStatus(false, "spDepo");
        }

        if (txtComments.getText().toString().equals("")) {
            return new CheckStatus(false, "remarks");
        }

        if (txtDeliveryTo.getText().toString().equals("")) {
            return new CheckStatus(false, "address");
        }

        // No adapter means no cart line was bound.
        if (mAdapter == null) {
            return new CheckStatus(false, "itemList");
        }

        Double totalPrice;
        // The limit is only compared when mAdapter is non-null; otherwise the earlier return has
        // already reported "itemList".
        totalPrice = mAdapter.getNetTotalAmount();
        // The adapter's net total is compared with the limit from the latest GetDealerCredit
        // response, once one has come. An order exactly equal to the limit passes.
        if (availableCreditLimit != null && availableCreditLimit < totalPrice) {
            return new CheckStatus(false, "creditLimit");
        }

        // The row count is read from the adapter, so the lines bound to the list are checked, not
        // the raw cart.
        int listSize = mAdapter.getItemCount();
        if (listSize <= 0) {
            return new CheckStatus(false, "itemList");
        }

        return new CheckStatus(true, "");
    }

    /**
     * Each key from CheckStatus maps to a Bangla message, and any unknown key gets the general
     * fallback text.
     */
    private String getErrorMessageForField(String fieldName) {
        switch (fieldName) {
            case "spDepo":
                return "ডিপো নির্বাচন করুন।";
            case "remarks":
                return "মন্তব্যের ঘর খালি রয়েছে, পূরণ করুন।";
            case "address":
                return "ঠিকানার ঘর খালি রয়েছে, পূরণ করুন।";
            case "creditLimit":
                return "নেট মূল্য ক্রেডিট লিমিট থেকে বেশি হতে পারে না।";
            case "itemList":
                return "কোনো আইটেম অ্যাড করা হয়নি।";
            default:
                return "প্ৰয়োজনীয় তথ্য প্রদান করে, আবার চেষ্টা করুন।";
        }
    }

    //Load depo dropdown
    private void Load_Depo_SP(Activity activity) {
        // The depot list is requested for the logged-in user name.
        String customerCode = userInfo.getLoginUserName();

        GetDataService getDataService = null;
        try {

            getDataService = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);


            Call<List<Depo>> call = getDataService.GetAllDepo(customerCode);

            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, so the spinner can be set here.
            call.enqueue(new Callback<List<Depo>>() {
                @Override
                public void onResponse(Call<List<Depo>> call, Response<List<Depo>> response) {
                    depoList = response.body();

                    if (depoList != null) {


                        ArrayList<String> name = new ArrayList<>();

                        for (int i = 0; i < depoList.size(); i++) {
                            // Entry 0's name is replaced by the prompt text, making position 0 the
                            // placeholder that the listener and checkedAllFields skip.
                            depoList.get(0).setLocationName("ডিপো নির্বাচন করুন");
                            name.add(depoList.get(i).getLocationName());
                        }
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(Act_FeedSales_Confirm.this, android.R.layout.simple_spinner_item, name);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spDepo.setAdapter(spinnerArrayAdapter);

                        // A "RAM04" depot is preselected by a fixed entry name; any other depot is
                        // preselected by the name found for its code.
                        if (depoCode.contains("RAM04")) {
                            spDepo.setSelection(spinnerArrayAdapter.getPosition("WH-RAM-FG-Commercial-Regular"));
                        } else {
                            String depoName = GetDepoFullNameByCode(depoList, depoCode);
                            spDepo.setSelection(spinnerArrayAdapter.getPosition(depoName));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Depo>> call, Throwable t) {
                    // A timeout shows a slow-connection warning; any other failure shows a generic
                    // connection warning.
                    if (t instanceof SocketTimeoutException) {
                        FancyToast.makeText(activity, "আপনার ইন্টারনেট কানেকশন ধীর গতির, কিছুক্ষণ পর চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                    } else
                        FancyToast.makeText(activity, "সার্ভারের সাথে সংযোগ স্থাপন সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();

                }
            });
        } catch (HttpException ex) {
            Log.e("Act_FeedSales_Confirm", "gethatcharyOption: " + ex.getMessage());
            FancyToast.makeText(activity, "সার্ভারের সাথে সংযোগ স্থাপন সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }

    }

    /**
     * Scans the whole list and returns the name of the last entry whose code matches, or an empty
     * string when none matches or the list is empty.
     */
    private String GetDepoFullNameByCode(List<Depo> depoList, String depoCode) {
        String defaultDepoName = "";

        if (depoList != null && depoList.size() > 0) {
            for (Depo objDepo : depoList) {
                if (objDepo.getLocationCode().equals(depoCode)) {
                    defaultDepoName = objDepo.getLocationName();
                }
            }
        }
        return defaultDepoName;
    }


    /**
     * Asks the booking service for the dealer's credit as of today under the given company code.
     * Each response sets the credit text, the delivery address field and availableCreditLimit, so
     * when calls overlap the last response to arrive wins.
     */
    private void GetDealerCredit(String company) {
        Crlm creditLimitCheck = new Crlm(userInfo.getLoginUserName(), Common.GetCurrentDate("yyyy-MM-dd"));

        DealerCreditBody dealerCreditBody = new DealerCreditBody();
        dealerCreditBody.setBk(true);
        dealerCreditBody.setCom(company);
        dealerCreditBody.setU("api_data");
        dealerCreditBody.setP("YOUR_API_PASSWORD");
        dealerCreditBody.setCrlm(creditLimitCheck);

        GetDataService getDataService = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);

        getDataService.GetDealerCredit(dealerCreditBody).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreditLimitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreditLimitResponse creditLimitResponse) {

                        txtAvailableCredit.setText(ToBN.getInstance().getAmount(Common.FormatAmount(creditLimitResponse.getAvabile_limit())));
                        // Replaces whatever was typed in the delivery field with the address from
                        // the response.
                        txtDeliveryTo.setText(creditLimitResponse.getDelivery_to());

                        // The raw amount is stored for checkedAllFields; the text view shows a
                        // formatted copy.
                        availableCreditLimit = creditLimitResponse.getAvabile_limit();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so availableCreditLimit keeps its previous
                        // value, or null if no response has come.
                        Log.e("Act_FeedSales_Confirm", "onError: " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Posts the new order number, the current timestamp and the user name to the tracking server.
     * The result in onNext is not read; the message and the move to the order status screen happen
     * only in onComplete, so a failed call only logs and leaves the user on this screen.
     */
    private void Order_Tracking_To_AIMS_Server(int orderNo, String loginUserName) {

        String orderDateTime = Common.GetCurrentDate("yyyy-MM-dd HH:mm:ss");

        GetDataService getDataService = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);

        getDataService.SaveOrderToAimsServer(new FeedOrderTrackingBody(orderNo, orderDateTime, loginUserName))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultModel resultModel) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Act_FeedSales_Confirm", "onError: " + e.getMessage());


                    }

                    @Override
                    public void onComplete() {
                        FancyToast.makeText(Act_FeedSales_Confirm.this, "আপনার ফিডের অর্ডারটি গ্রহন করা হয়েছে", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();

                        Common.ReturnActivity(Act_FeedSales_Confirm.this, "Act_Order_Status_New");
                    }

                });
    }

    /**
     * Holds a validation result: fieldName is the key that getErrorMessageForField translates, and
     * it is empty when isValid is true.
     */
    private static class CheckStatus {
        boolean isValid;
        String fieldName;

        CheckStatus(boolean isValid, String fieldName) {
            this.isValid = isValid;
            this.fieldName = fieldName;
        }
    }
}
