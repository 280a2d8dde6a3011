/*
 * Shows the DOC cart rows passed in by intent and lets the dealer remove rows, pick a hatchery and
 * enter delivery details. It then posts the order to the server. onCreate sets up the toolbar and
 * calls InitiateUI, which loads the stored user, reads the cart, fills the list and totals, and
 * starts two network loads: hatcheries for the spinner and the dealer's available credit. Checkout
 * runs Validation and opens a confirm sheet. DOC_Order_Booking then sends the request built by
 * PreparePostData; on a positive server key it stores a pending status locally and opens the
 * payment screen. detailsFinal is shared by the adapter, the delete sheet, the totals and the
 * posted request.
 */
package com.belleto.dealersalesapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.CartAdapter;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.CreditLimitResponse;
import com.belleto.dealersalesapp.Model.Crlm;
import com.belleto.dealersalesapp.Model.DealerCreditBody;
import com.belleto.dealersalesapp.Model.DocSOGenerationModel;
import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.Model.DocSoGenerationMaster;
import com.belleto.dealersalesapp.Model.HatcheryInfo;
import com.belleto.dealersalesapp.Model.OrderStatus;
import com.belleto.dealersalesapp.Model.ResultModel;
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

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import static com.belleto.dealersalesapp.UtilityHelper.Common.FormatAmount;
import static com.belleto.dealersalesapp.UtilityHelper.Common.GetCurrentDate;
import static com.belleto.dealersalesapp.UtilityHelper.Common.GetUserObject;
import static com.belleto.dealersalesapp.UtilityHelper.Common.SendActivity;

public class Act_DOC_Sale_Confirm extends AppCompatActivity {

    /**
     * Public and static, so it outlives this screen and can be read from elsewhere; InitiateUI
     * sets it each time a user is present.
     */
    public static String NOTIFICATION_TYPE = "";
    TextInputEditText txtMobile, txtDestination,txtLocationDetails;
    TextView txtAvailableCredit;
    TextView txtTotalPaid;
    TextView SalesPerson;
    TextView Area;
    RecyclerView recyclerView;
    CartAdapter detailsAdapter;
    Toolbar toolbar;
    /**
     * Holds the cart read from the intent "cartItems" extra. It is the same list handed to
     * CartAdapter, so removing a row here is what the adapter is told about. It stays null when
     * the extra is missing, and checkout then does nothing.
     */
    List<DocSoGenerationDetails> detailsFinal;
    TextInputEditText remarks;
    Spinner hatchary_spinner;
    /**
     * Filled by the hatchery response; index 0 is turned into a prompt entry, so spinner positions
     * map directly onto this list.
     */
    List<HatcheryInfo> hatcheryInfoList;

    /**
     * Stays 0 until the user selects a spinner position above 0, which is why Validation treats
     * values of 0 or less as no choice made.
     */
    int hatcharyId;
    String hatcheryName;
    Button btnCheckout, btnBack;
    double totalAmount;
    private UserInfo userInfo;
    /**
     * Only ever added to, in GetAllProductData; it starts at 0 on a new activity instance.
     */
    int totalQty;
    /**
     * Set only when the credit call succeeds; it stays null if that call fails or has not answered
     * yet.
     */
    Double availableCreditLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar and views must be found before OnEventClickListener, which attaches
        // listeners to hatchary_spinner, btnCheckout and btnBack. Without a stored user the
        // views are never found, so no listener is attached.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_doc_sale_confirm);

        InitiateToolbar();
        InitiateUI();
        if (userInfo != null)
            OnEventClickListener();

    }

    private void OnEventClickListener() {

        // Position 0 is the prompt label written over the first hatchery entry, so only later
        // positions copy an id and name into the fields.
        hatchary_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    hatcharyId = hatcheryInfoList.get(position).getHatcheryId();
                    hatcheryName = hatcheryInfoList.get(position).getHatcheryName();
                    Log.d("Act_DOC_Sale_Confirm", "onItemSelected: HID " + hatcharyId + hatcheryName);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The confirm sheet opens only when rows exist and Validation passes.
        btnCheckout.setOnClickListener( t ->{

           //Check details data  available or not
            if (detailsFinal!=null && detailsFinal.size()>0)
                if (Validation())
                   Confirm_DOC_Bottom_Sheet();
        });

        // Goes to the main screen through Common.ReturnActivity rather than back to the cart
        // screen that onBackPressed targets.
        btnBack.setOnClickListener(v -> {

            Common.ReturnActivity(this, "Act_Main");
        });

    }
    /**
     * Checks run in a fixed order, and only the first failure is reported: hatchery, then delivery
     * address, then delivery mobile. The text fields are only checked for emptiness, so a single
     * space passes.
     */
    private boolean Validation() {

        // A hatchery counts as chosen only after a spinner selection above position 0.
        if (hatcharyId<=0)
        {
            FancyToast.makeText(this, "হ্যাচারি নির্বাচন করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        }

        if (txtDestination.getText().toString().isEmpty())
        {
            FancyToast.makeText(this, "ডেলিভারির ঠিকানা লিখুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        }

        if (txtMobile.getText().toString().isEmpty())
        {
            FancyToast.makeText(this, "ডেলিভারি ঠিকানার মোবাইল নম্বর লিখুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        }

        return true;
    }

    /**
     * Also builds the screen's content. GetDataFromDOC runs before most fields are looked up,
     * which works because GetAllProductData finds its own views. The two network calls are started
     * last, after the spinner and credit label they fill have been found.
     */
    private void InitiateUI() {

        // GetUserObject may return null; then only the login screen is started.
        userInfo = GetUserObject(this);

        if (userInfo == null) {
            SendActivity(this, "Act_Login");
            return;
        }

        // Set only after a user is found; with no user the method returns earlier and leaves it
        // unchanged.
        NOTIFICATION_TYPE = "ডিওসি";

        GetDataFromDOC();
        SalesPerson = findViewById(R.id.SalesPerson);
        txtMobile = findViewById(R.id.txtMobile);
        // The mobile number is shown with Bengali digits, and PreparePostData later posts whatever
        // text is in this field as the delivery phone.
        txtMobile.setText( ToBN.getInstance().getNumber(userInfo.getLoginUserMobile()));

        txtDestination = findViewById(R.id.txtDestination);
        SalesPerson.setText("ডিলারঃ " + userInfo.getAgentName());

        Area = findViewById(R.id.Area);
        Area.setText("ঠিকানাঃ " + userInfo.getAgentAddress() + ", " + userInfo.getDeliveryLocation());

        txtDestination = findViewById(R.id.txtDestination);
        // Prefills the editable delivery address with the dealer's address and delivery location
        // joined by a comma, for example "Road 5, Town".
        txtDestination.setText( userInfo.getAgentAddress() + ", " + userInfo.getDeliveryLocation());

        btnCheckout = findViewById(R.id.btnCheckout);
        btnBack = findViewById(R.id.btnBack);

        hatchary_spinner = findViewById(R.id.hatchary_spinner);
        remarks = findViewById(R.id.remarks);
        txtAvailableCredit = findViewById(R.id.txtAvailableCredit);
        txtLocationDetails = findViewById(R.id.txtLocationDetails);

        Load_Hatchery_SP(this);
        // The company code passed here becomes the com field of the credit request body.
        GetDealerCredit("ahl");
    }

    @SuppressLint("SetTextI18n")
    private void GetDataFromDOC() {

        // Unchecked cast of the serialized extra; a missing extra yields null, which leads to the
        // error toast below.
        detailsFinal = (List<DocSoGenerationDetails>)getIntent().getSerializableExtra("cartItems");

        if (detailsFinal!=null)
            GetAllProductData(detailsFinal);
        else
            FancyToast.makeText(this, "দুঃখিত কোন ডিওসি নির্বাচন করা হয়নি", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();

    }

    /**
     * super.onBackPressed finishes this activity before Common.ReturnActivity opens the DOC sale
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_DOC_Sale");
    }

    private void InitiateToolbar() {
        toolbar = findViewById(R.id.toolbar_custom);
        // The navigation icon runs the same back path, then also calls finish.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }

    private void Load_Hatchery_SP(Activity thisActivity){

        try {
            // Retrofit's enqueue runs the request off the main thread and delivers both callbacks
            // back to it on Android, so the spinner can be set directly in onResponse.
            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<List<HatcheryInfo>> call = service.GetHatcharyInfo("0");

            call.enqueue(new Callback<List<HatcheryInfo>>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<List<HatcheryInfo>> call, Response<List<HatcheryInfo>> response) {

                    // body() is null for an unsuccessful HTTP response, so in that case the
                    // spinner stays empty and no message is shown.
                    hatcheryInfoList = response.body();

                    if (hatcheryInfoList != null) {

                        ArrayList<String> hatcharyName = new ArrayList<>();

                        for (int i = 0; i < hatcheryInfoList.size(); i++) {
                            // Every pass rewrites entry 0's name with the prompt label, so the
                            // first hatchery returned never shows under its own name and spinner
                            // position 0 means "not chosen".
                            hatcheryInfoList.get(0).setHatcheryName("হ্যাচারি নির্বাচন করুন");
                            hatcharyName.add(hatcheryInfoList.get(i).getHatcheryName());
                        }

                        // Creating adapter for spinner
                        ArrayAdapter<String> spinnerArrayAdapter  = new ArrayAdapter<>(Act_DOC_Sale_Confirm.this, android.R.layout.simple_spinner_item, hatcharyName);
                        // Drop down layout style - list view with radio button
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // attaching data adapter to spinner
                        hatchary_spinner.setAdapter(spinnerArrayAdapter);

                    }
                }

                @Override
                public void onFailure(Call<List<HatcheryInfo>> call, Throwable t) {

                    if (t instanceof SocketTimeoutException) {

                        FancyToast.makeText(thisActivity, "আপনার ইন্টারনেট কানেকশন ধীর গতির, কিছুক্ষণ পর চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                        return;
                    }
                    FancyToast.makeText(thisActivity, "সার্ভারের সাথে সংযোগ স্থাপন সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন ", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                }
            });
        } catch (HttpException e) {
            Log.e("Act_DOC_Sale_Confirm", "gethatcharyOption: " + e.getMessage());
            FancyToast.makeText(thisActivity, "সার্ভারের সাথে সংযোগ স্থাপন সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন ", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void GetAllProductData(List<DocSoGenerationDetails> salesDetailsList) {

        try {
            recyclerView = findViewById(R.id.recyclerView);
            txtTotalPaid = findViewById(R.id.txtTotalPaid);

            // The click callback passes the row's view and position to the delete sheet, and that
            // position is used to index detailsFinal.
            detailsAdapter = new CartAdapter(salesDetailsList, this, (view, position) -> {

                //remove row item
                Delete_Bottom_Sheet(view, position);

            });

            // An empty or null list returns early, so the recycler view never gets a layout
            // manager or adapter.
            if (salesDetailsList != null && salesDetailsList.size() != 0) {

                TextView txtDate = findViewById(R.id.txtDate);
                TextView SalesPerson = findViewById(R.id.SalesPerson);
                TextView Area = findViewById(R.id.Area);
                double totalPrice = 0;

                txtDate.setText( ToBN.getInstance().getBanglaOrdinalDate( GetCurrentDate("yyyy-MM-dd")));

                // Sums money and pieces over all rows; for example, rows of 1200.0 and 800.0 give
                // totalPrice 2000.0. The quantity is cast to int after each addition.
                for (int i = 0; i < salesDetailsList.size(); i++) {
                    totalPrice += salesDetailsList.get(i).getTotalAmount();
                    totalQty = (int) (totalQty + salesDetailsList.get(i).getTotalQty());
                }

                // This text is replaced at the end of the method by the formatted total from
                // CalculateTotal.
                txtTotalPaid.setText(ToBN.getInstance().getAmount("" + totalPrice));
                totalAmount = totalPrice;

            } else {
                return;
            }

            // set layout manager
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);

            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(detailsAdapter);
            detailsAdapter.notifyDataSetChanged();

            // The label's final value is the FormatAmount result for the sum, converted to Bengali
            // digits.
            txtTotalPaid.setText(ToBN.getInstance().getAmount(FormatAmount(CalculateTotal(detailsFinal))));

        }catch (Exception e){
            FancyToast.makeText(this, "No data found", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            Log.e("ERROR", "GetAllCartItemData:" + e.getMessage());
        }
    }

    private void Delete_Bottom_Sheet(View view, int position) {

        // Passing null as parent is allowed here because the layout becomes the dialog's content
        // view.
        @SuppressLint("InflateParams") final View dialog_layout = getLayoutInflater().inflate(R.layout.delete_design, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        final Window window = dialog.getWindow();

        Objects.requireNonNull(window).setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button btnYes = dialog_layout.findViewById(R.id.btnYes);
        Button btnNo = dialog_layout.findViewById(R.id.btnNo);

        dialog.setContentView(dialog_layout);

        dialog.setCancelable(false);

        dialog.show();

        // hide only makes the sheet invisible, and the sheet cannot be dismissed by touching
        // outside because cancelable is false.
        btnNo.setOnClickListener(vi -> dialog.hide());

        btnYes.setOnClickListener(vi -> {

            // Removing by position shifts all later rows down by one. notifyItemRangeChanged lets
            // those rows rebind so their click callbacks report the new positions.
            detailsFinal.remove(position);
            detailsAdapter.notifyItemRemoved(position);
            detailsAdapter.notifyItemRangeChanged(position, detailsFinal.size());
            // The total is recomputed from what is left; removing the 800.0 row from a 2000.0 cart
            // shows 1200.0.
            txtTotalPaid.setText(ToBN.getInstance().getAmount(FormatAmount(CalculateTotal(detailsFinal))));
            dialog.hide();

        });
    }

    /**
     * Sums totalAmount over all rows and returns 0 for an empty list. A null argument would throw
     * on size(); callers here reach this only with a non-null list.
     */
    private double CalculateTotal(List<DocSoGenerationDetails> detailsFinal) {

        double totalPrice = 0  ;

        if (detailsFinal.size()>0)
            for (int i = 0; i < detailsFinal.size(); i++)
                totalPrice += detailsFinal.get(i).getTotalAmount();

        return totalPrice;
    }

    private void Confirm_DOC_Bottom_Sheet() {

        @SuppressLint("InflateParams") final View dialog_layout = getLayoutInflater().inflate(R.layout.doc_confirm, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        final Window window = dialog.getWindow();

        Objects.requireNonNull(window).setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button btnYes = dialog_layout.findViewById(R.id.btnYes);
        Button btnNo = dialog_layout.findViewById(R.id.btnNo);

        dialog.setContentView(dialog_layout);

        dialog.setCancelable(false);

        dialog.show();

        btnNo.setOnClickListener(vi -> dialog.hide());

        btnYes.setOnClickListener( vi -> {

            // The confirm button is disabled before the request is sent, so repeated taps cannot
            // post the same order twice.
            btnYes.setEnabled(false);

            DOC_Order_Booking(dialog);

        });
    }

    private void DOC_Order_Booking(Dialog dialog) {

        // The request body is built before the try block, so exceptions from PreparePostData are
        // not caught by its HttpException handler.
        DocSOGenerationModel PreparePostData = PreparePostData();

        try {

            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);

            Call<ResultModel> call = service.Save_SO(PreparePostData);

            call.enqueue(new Callback<ResultModel>() {
                @Override
                public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                    ResultModel resultModel = response.body();

                    // A null body shows the failure toast. A non-null body whose pk is not
                    // positive reaches no branch, leaving the sheet open with its confirm button
                    // disabled.
                    if (resultModel != null) {

                        if (resultModel.getPk() > 0) {

                            dialog.hide();
                            // Totals are recomputed from detailsFinal at save time, so rows
                            // removed through the delete sheet are excluded.
                            String totalQuantity = CalculateTotalProductUnit(detailsFinal);
                            double totalPrice = CalculateTotalAmount(detailsFinal);

                            //Store booking status data in local database
                            long statusPK = AppDatabase.getAppDatabase(Act_DOC_Sale_Confirm.this).orderStatusDAO()
                                    .AddOrderStatus(new OrderStatus(totalQuantity,
                                            GetCurrentDate("yyyy-MM-dd"),
                                            GetCurrentDate("yyyy-MM-dd"),
                                            "ডিওসি",
                                            totalPrice,
                                            "Pending",
                                            false,
                                            ""));

                            // The success toast depends only on the local insert returning a
                            // positive key; the move to the payment screen happens whether or not
                            // that insert succeeds.
                            if (statusPK > 0)
                                FancyToast.makeText(Act_DOC_Sale_Confirm.this, "আপনার  ডিওসি অর্ডার সম্পূর্ণ হয়েছে", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();


                            Common.ReturnActivity(Act_DOC_Sale_Confirm.this, "Act_Payment_New");
                        }

                    } else {
                        FancyToast.makeText(Act_DOC_Sale_Confirm.this, "দুঃখিত, আপনার ডিওসি অর্ডার সম্পূর্ণ হয়নি, আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                    }
                }

                @Override
                public void onFailure(Call<ResultModel> call, Throwable t) {

                    // A timeout gets its own slow-connection message and a log line; every other
                    // failure gets the generic order-failed toast.
                    if (t instanceof SocketTimeoutException) {

                        Log.e("Act_DOC_Sale_Confirm", "onFailure: ERROR slow internet connection problem" );

                        FancyToast.makeText(
                               Act_DOC_Sale_Confirm.this,
                                 "দুঃখিত, আপনার ইন্টারনেট কানেকশন ধীরগতির, আবার চেষ্টা করুন",
                                FancyToast.LENGTH_LONG,
                                FancyToast.WARNING,
                                false).show();

                    }else {
                        FancyToast.makeText(Act_DOC_Sale_Confirm.this, "দুঃখিত, আপনার ডিওসি অর্ডার সম্পূর্ণ হয়নি, আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                    }
                }
            });
        }
        catch (HttpException e) {

            Log.e("Act_DOC_Sale_Confirm", "SaveSO: ERROR" + e.getMessage());

            FancyToast.makeText(Act_DOC_Sale_Confirm.this,
                    "দুঃখিত, আপনার ডিওসি অর্ডার সম্পূর্ণ হয়নি, আবার চেষ্টা করুন",
                    FancyToast.LENGTH_LONG,
                    FancyToast.WARNING,
                    false).show();
        }
    }

    /**
     * Builds a display label rather than a number: quantities 100 and 50 give "150" in Bengali
     * digits followed by the pieces suffix. The compound += narrows each quantity to int.
     */
    private String CalculateTotalProductUnit(List<DocSoGenerationDetails> detailsFinal) {

        int totalProduct = 0;
        if (detailsFinal!=null && detailsFinal.size()>0){

            for (int i = 0; i < detailsFinal.size(); i++)
                totalProduct += detailsFinal.get(i).getTotalQty();

        }

       return ToBN.getInstance().getNumber(""+totalProduct) + " পিস ডিওসি";

    }

    /**
     * Same sum as CalculateTotal, but null-safe: a null or empty list returns 0.
     */
    private double CalculateTotalAmount(List<DocSoGenerationDetails> detailsFinal) {

        double totalAmount = 0;
        if (detailsFinal!=null && detailsFinal.size()>0){

            for (int i = 0; i < detailsFinal.size(); i++)
                totalAmount += detailsFinal.get(i).getTotalAmount();

        }

        return totalAmount;

    }

    private DocSOGenerationModel PreparePostData() {

        DocSoGenerationMaster salesMaster = new DocSoGenerationMaster();

        // An id of 0 and a number of "0" mark a new order for the server to create.
        salesMaster.setDocSoGenerationId(0);
        salesMaster.setDocSoGenerationNo("0");
        salesMaster.setSTerritoryId(userInfo.getSTerritoryId());
        salesMaster.setAgentID(userInfo.getLoginUserAgentId());

        // Order, delivery, created and reference dates use today's date with the time fixed at
        // midnight; only AppsCreatetime carries the actual clock time.
        salesMaster.setSoDate(GetCurrentDate("yyyy-MM-dd'T'00:00:00"));
        salesMaster.setExpectedDeliveryDate(GetCurrentDate("yyyy-MM-dd'T'00:00:00"));
        // The pay type code is fixed at 6 for every order posted from this screen.
        salesMaster.setPayType(6);

        salesMaster.setCreatedBy(userInfo.getMappingEmpId());
        salesMaster.setCreatedDate(GetCurrentDate("yyyy-MM-dd'T'00:00:00"));

        salesMaster.setUpdatedBy("");
        salesMaster.setUpdatedDate("");
        salesMaster.setHatcheryID(hatcharyId);
        salesMaster.setSAreaID(userInfo.getSAreaId());

        salesMaster.setReferenceNumber(userInfo.getMappingEmpId());
        salesMaster.setReferenceDate(GetCurrentDate("yyyy-MM-dd'T'00:00:00"));

        salesMaster.setRemarks(remarks.getText().toString());
        salesMaster.setSalesPerson(userInfo.getMappingEmpId());
        salesMaster.setDivisionID(userInfo.getSDivisionId());
        salesMaster.setZoneID(userInfo.getSZoneId());
        salesMaster.setThanaID(userInfo.getSThanaId());

        salesMaster.setSDistrictId(userInfo.getSDistrictId());
        salesMaster.setAppsCreatetime(GetCurrentDate("yyyy-MM-dd HH:mm:ss"));
        salesMaster.setDealerApp(1);

        salesMaster.setAgentPhone(userInfo.getLoginUserMobile());
        salesMaster.setDeliveryLocation(txtDestination.getText().toString());
        salesMaster.setDeliveryLocationPhone(txtMobile.getText().toString());

        // When the location details field is left blank, the delivery address is sent again as the
        // details.
        if (txtLocationDetails.getText().toString().isEmpty() || txtLocationDetails.getText().toString().equals("")) {
            salesMaster.setDeliveryLocationDetails(txtDestination.getText().toString());
        }
        else {
            salesMaster.setDeliveryLocationDetails(txtLocationDetails.getText().toString());
        }

        // The same row list is attached to both the master and the outer model, so both carry
        // identical details.
        salesMaster.setDocSoGenDetails(detailsFinal);

        DocSOGenerationModel docSOGenerationModel = new DocSOGenerationModel();
        docSOGenerationModel.setDocSoGenerationMaster(salesMaster);
        docSOGenerationModel.setDocSoGenerationDetails(detailsFinal);
        docSOGenerationModel.setEmpId(userInfo.getMappingEmpId());

        return docSOGenerationModel;
    }


    /**
     * The request is built from the user's login name and today's date, with the company code
     * passed in. RxJava runs the call on the IO scheduler and delivers the result on the main
     * thread, so onNext can update the label.
     */
    private void GetDealerCredit(String CompanyName) {

        Crlm creditLimitCheck = new Crlm( userInfo.getLoginUserName(), GetCurrentDate("yyyy-MM-dd"));
        DealerCreditBody dealerCreditBody = new DealerCreditBody();

        dealerCreditBody.setBk(true);
        dealerCreditBody.setCom(CompanyName);
        dealerCreditBody.setU("api_data");
        dealerCreditBody.setP("YOUR_API_PASSWORD");
        dealerCreditBody.setCrlm(creditLimitCheck);

        GetDataService dataService = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);

        dataService.GetDealerCredit(dealerCreditBody)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreditLimitResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreditLimitResponse creditLimitResponse) {

                        // The same value is both shown, formatted and converted to Bengali digits,
                        // and kept in availableCreditLimit.
                        txtAvailableCredit.setText(ToBN.getInstance().getAmount(FormatAmount(creditLimitResponse.getAvabile_limit())));

                        availableCreditLimit = creditLimitResponse.getAvabile_limit();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the credit label keeps its layout text and
                        // availableCreditLimit stays null.
                        Log.e("Act_DOC_Sale_Confirm", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
