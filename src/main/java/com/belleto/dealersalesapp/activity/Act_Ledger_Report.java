/*
 * Shows a dealer's ledger for a chosen product and date range, and requests one company at a time
 * from the server. Date pickers and product cards change fromDate, toDate and itemName, then start
 * a new load. Only the FEED card starts a request; the other product cards show the empty-data
 * layout. GetLedgerResponse uses the field position as its index into the company list and calls
 * itself from onComplete. Each reply is appended to ledgerRows and rowCompanies, and the company
 * list is redrawn from them. LoadERPFeedData turns a LedgerResponse list into the opening, sale,
 * payment and closing figures shown in Bangla digits.
 */
package com.belleto.dealersalesapp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.CompanyTransactionAdapter_New_23;
import com.belleto.dealersalesapp.Adapter.LaserReportChildAdapter_New;
import com.belleto.dealersalesapp.Model.CompanyTransaction;
import com.belleto.dealersalesapp.Model.LedgerBody;
import com.belleto.dealersalesapp.Model.LedgerResponse;
import com.belleto.dealersalesapp.Model.Transaction;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.Model.ledger_response_model.Glchild;
import com.belleto.dealersalesapp.Model.ledger_response_model.LedgerResponse_New;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.UtilityHelper.Constant;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.textfield.TextInputEditText;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.sql.Time;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Act_Ledger_Report extends AppCompatActivity {

    /**
     * Both date fields share this picker, and each click replaces it with a new dialog.
     */
    private DatePickerDialog picker;
    TextInputEditText txtFromDate,txtToDate,txtFromTime,txtToTime;
    RecyclerView recTransaction, reCompany;
    LinearLayout comChildLayout, layoutHeader,txtSummaryAmount,layoutLedgerBalanceTotalCalculation;
    RelativeLayout noDataLayout;
    TimePickerDialog timePickerDialog;
    Toolbar toolbar;
    UserInfo userInfo;
    String company = "";
    TextView txtOpening,sumOP, sumDR,sumCR,sumCB,txtSell,txtPayable, txtClosing;
    /**
     * LoadERPFeedData fills these. Opening and paid are stored without their sign, and the sign of
     * the opening balance decides how closing is derived.
     */
    double openingBalance = 0, purchaseAmount = 0, paidAmount = 0, closingBalance = 0;
    CardView cardAll, cardFeed,cardDOC,cardFry,cardSeed;
    /**
     * Index into Common.Get_Company(product) for the chain in progress. When it is 0, the next
     * GetLedgerResponse call begins a new chain.
     */
    private int position = 0;
    Dialog loadingDialog;
    /**
     * These start as today in yyyy-MM-dd form. After a pick they hold unpadded month and day, so a
     * month of 3 and a day of 5 end in "-3-5".
     */
    String fromDate, toDate,itemName ="";

    /**
     * LoadERPFeedData reads this list for the summary figures, and every date or product change
     * clears it first.
     */
    List<LedgerResponse> ledgerResponseList;
    List<CompanyTransaction> companyTransactionList;
    CompanyTransactionAdapter_New_23 comAdapter_new_23;
    // The company rows of the whole chain and the company of each row.
    List<LedgerResponse_New> ledgerRows = new ArrayList<>();
    List<String> rowCompanies = new ArrayList<>();
    /**
     * Holds the subscription of the newest request. It is replaced in each onSubscribe, and
     * disposed when a chain starts and in onDestroy.
     */
    private Disposable ledgerRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_laser_report);
        // InitiateUI must run before the first load, because it binds the views and sets fromDate,
        // toDate and itemName. Otherwise the request would get null dates and the callbacks would
        // touch unbound views.
        InitiateToolbar();
        InitiateUI();
        GetLedgerResponse("FEED",fromDate,toDate,"summary");
    }

    private void InitiateUI() {
        // A dialog exists here, so StopLoading has something to check even if ShowLoading has not
        // yet run.
        loadingDialog = new Dialog(this);
        // Gives the GL code that goes into every ledger request body.
        userInfo = Common.GetUserObject(this);
        ledgerResponseList = new ArrayList<>();
        companyTransactionList = new ArrayList<>();

        recTransaction = findViewById(R.id.recTransaction);
        layoutHeader = findViewById(R.id.layoutHeader);
        noDataLayout = findViewById(R.id.noDataLayout);
        txtFromDate = findViewById(R.id.txtFromDate);
        txtOpening = findViewById(R.id.txtOpening);
        txtSell = findViewById(R.id.txtSell);
        txtPayable = findViewById(R.id.txtPayable);
        txtClosing = findViewById(R.id.txtClosing);
        txtToDate = findViewById(R.id.txtToDate);
        txtFromTime = findViewById(R.id.txtFromTime);
        txtToTime = findViewById(R.id.txtToTime);
        cardAll = findViewById(R.id.cardAll);
        cardFeed = findViewById(R.id.cardFeed);
        cardDOC = findViewById(R.id.cardDOC);
        cardFry = findViewById(R.id.cardFry);
        cardSeed = findViewById(R.id.cardSeed);
        comChildLayout = findViewById(R.id.comChildLayout);
        reCompany = findViewById(R.id.reCompany);
        txtSummaryAmount = findViewById(R.id.txtSummaryAmount);
        txtSummaryAmount.setVisibility(View.GONE);

        //ledgerCalculationLayout......
        layoutLedgerBalanceTotalCalculation = findViewById(R.id.layoutLedgerBalanceTotalCalculation);
        sumOP = findViewById(R.id.sumOP);
        sumDR = findViewById(R.id.sumDR);
        sumCR = findViewById(R.id.sumCR);
        sumCB = findViewById(R.id.sumCB);

        // The field shows the Bangla ordinal form of a two-digit-year date, while fromDate and
        // toDate keep the four-digit year for the request. Both default to today, so the first
        // load covers one day.
        txtFromDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yy-MM-dd")));
        fromDate = Common.GetCurrentDate("yyyy-MM-dd");
        toDate = Common.GetCurrentDate("yyyy-MM-dd");
        txtToDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yy-MM-dd")));
        // FEED is preselected to match the request in onCreate. Its card gets the same highlight
        // colour SelectProductMenu uses.
        itemName = "FEED";
        cardFeed.setBackgroundColor(Color.parseColor("#DBF0F3"));
        // Listeners are attached last because their callbacks read the fields set above.
        OnEventClickListener();
    }

    // Loading
    private void ShowLoading(String msg) {
        // The field takes whatever Common.Loading_Animation returns, and StopLoading dismisses
        // only the dialog held in the field at that time.
        loadingDialog = Common.Loading_Animation(this, loadingDialog, msg);
        loadingDialog.show();
    }
    private void StopLoading() {
        // The check lets StopLoading be called more than once, for example from onError and again
        // from onDestroy.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    ///Menu Click Event //////
    private void OnEventClickListener() {
        txtFromDate.setOnClickListener(v -> {
            // The picker opens on today's date, not on the date already chosen.
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            picker = new DatePickerDialog(this,
                    (view, selectedYear, monthOfYear, dayOfMonth) -> {
                        // DatePickerDialog months are zero-based, so the picker's 0 becomes 1.
                        monthOfYear = monthOfYear + 1;
                        String date = selectedYear + "-" + monthOfYear + "-" + dayOfMonth;
                        txtFromDate.setText(ToBN.getInstance().getBanglaOrdinalDate(date));
                        fromDate = date;
                        // The lists are cleared before the summary is recomputed, so
                        // LoadERPFeedData takes its empty branch and the four figures read zero
                        // until the new data arrives.
                        ledgerResponseList.clear();
                        companyTransactionList.clear();
                        LoadERPFeedData(ledgerResponseList, company);
                        // The reload uses the selected product, so a date change keeps the current
                        // product.
                        GetLedgerResponse(itemName, fromDate, toDate,"summary");
                    }, year, month, day);
            picker.show();
        });

        txtFromTime.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            timePickerDialog = new TimePickerDialog(this,
                    (view, hourOfDay, minute) -> txtFromTime.setText(ToBN.getInstance().getNumber(getTime(hourOfDay, minute))), mHour, mMinute, false);

            timePickerDialog.show();
        });

        txtToTime.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mHour = c.get(Calendar.HOUR_OF_DAY);
            int mMinute = c.get(Calendar.MINUTE);
            // Launch Time Picker Dialog
            timePickerDialog = new TimePickerDialog(this,
                    (view, hourOfDay, minute) -> txtToTime.setText(ToBN.getInstance().getNumber(getTime(hourOfDay, minute))), mHour, mMinute, false);

            timePickerDialog.show();
        });

        txtToDate.setOnClickListener(v -> {
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            // date picker dialog
            picker = new DatePickerDialog(this,
                    (view, selectedYear, monthOfYear, dayOfMonth) -> {
                        monthOfYear = monthOfYear + 1;
                        String date = selectedYear + "-" + monthOfYear + "-" + dayOfMonth;
                        txtToDate.setText(ToBN.getInstance().getBanglaOrdinalDate(date));
                        toDate = date;
                        ledgerResponseList.clear();
                        companyTransactionList.clear();
                        LoadERPFeedData(ledgerResponseList, company);
                        GetLedgerResponse(itemName, fromDate, toDate,"summary");
                    }, year, month, day);
            picker.show();
        });

        // Only FEED passes 1 and so triggers a request. Each card passes its own header tint.
        cardFeed.setOnClickListener(v -> {
            SelectProductMenu("FEED", cardFeed, layoutHeader, "#2D673AB7", 1);
        });

        cardDOC.setOnClickListener(v -> {
            SelectProductMenu("DOC",cardDOC, layoutHeader,"#2D673AB7", 0);
        });

        cardFry.setOnClickListener(v -> {
            SelectProductMenu("FRY", cardFry, layoutHeader, "#2F009688", 0);
        });

        cardSeed.setOnClickListener(v -> {
            SelectProductMenu("SEED", cardSeed, layoutHeader,"#2300BCD4", 0);
        });
    }

    /**
     * A callApiOrNot of 1 loads the ledger, and any other value shows the no-data layout without a
     * request. itemName is updated in both cases, so later date changes reload this product.
     */
    private void SelectProductMenu(String selectedProduct, View card, View chartHeader, String color, int callApiOrNot) {
        txtSummaryAmount.setVisibility(View.GONE);
        recTransaction.setVisibility(View.GONE);
        // Every card is reset to white before the chosen one is highlighted, so only one card
        // looks selected.
        Dis_Select();
        itemName = selectedProduct;
        ledgerResponseList.clear();
        companyTransactionList.clear();
        card.setBackgroundColor(Color.parseColor("#DBF0F3"));
        if(callApiOrNot == 1) {
            GetLedgerResponse(itemName, fromDate, toDate,"summary");
            reCompany.setVisibility(View.VISIBLE);
            layoutLedgerBalanceTotalCalculation.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            reCompany.setVisibility(View.GONE);
            layoutLedgerBalanceTotalCalculation.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // The header is tinted after the request starts. For FEED, GetLedgerResponse also sets the
        // same tint once it has companies.
        chartHeader.setBackgroundColor(Color.parseColor(color));
    }

    private void Dis_Select() {
        // Resets all five cards, including cardAll, to white.
        cardAll.setBackgroundColor(Color.parseColor("#FFFFFF"));
        cardFeed.setBackgroundColor(Color.parseColor("#FFFFFF"));
        cardDOC.setBackgroundColor(Color.parseColor("#FFFFFF"));
        cardFry.setBackgroundColor(Color.parseColor("#FFFFFF"));
        cardSeed.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void onDestroy() {
        // A chain still loading is dropped with the screen, and its loading dialog is closed.
        if (ledgerRequest != null) ledgerRequest.dispose();
        StopLoading();
        super.onDestroy();
    }

    /// On back pressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_Main");
    }

    ///////////Initiate Toolbar////////
    private void InitiateToolbar() {
        toolbar = findViewById(R.id.toolbar_custom);
        // The navigation arrow behaves like the back key and then closes the screen.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }
    /////////Format time for display//////////
    private String getTime(int hr, int min) {
        // java.sql.Time takes hour, minute and second. For example, 14 and 5 format as 2:05
        // followed by the default locale's PM marker.
        Time tme = new Time(hr, min, 0);//seconds by default set to zero
        Format formatter;
        formatter = new SimpleDateFormat("h:mm a");
        return formatter.format(tme);
    }

    /**
     * Loads the ledger for one company and, from onComplete, calls itself for the next one in
     * Common.Get_Company(product), with the field position as the index. Position is reset to 0
     * after the last company or a failed request; the first call of a chain starts the company
     * rows anew. With an empty list the product name is sent as the company and
     * the chain ends after one call.
     */
    private void GetLedgerResponse(String product, String fromDate, String toDate, String ledgerType) {
        // The one-element array lets the anonymous observer assign a new list to it.
        final List<LedgerResponse_New>[] convertedResponse = new List[]{new ArrayList<>()};
        // The loading dialog is shown again for each company of the chain.
        ShowLoading("অনুগ্রহ করে অপেক্ষা করুন, লেজার লোড হচ্ছে");
        if (position == 0) {
            // Disposing the previous request at chain start stops an older chain's callbacks from
            // appending rows or calling itself again.
            if (ledgerRequest != null) ledgerRequest.dispose();
            ledgerRows.clear();
            rowCompanies.clear();
        }
        // The company list is fetched on every call. onComplete checks position against its size
        // before recursing, so get(position) stays in range.
        List<String> companies = Common.Get_Company(product);
        if (companies.size() > 0) {
            // With three companies, calls run for indexes 0, 1 and 2. After the third onComplete,
            // position is 3, which is not below 3, so it resets to 0 and loading stops.
            company = companies.get(position);
            layoutHeader.setBackgroundColor(Color.parseColor("#2D673AB7"));
        } else {
            company = product;
        }

        // The body carries the user's GL code, the date range, the company chosen above and the
        // Constant credentials.
        LedgerBody.Gli gli = new LedgerBody.Gli("", userInfo.getGLCode(), fromDate, toDate, "");
        LedgerBody root = new LedgerBody(company, Constant.USER, Constant.PASS, gli);
        GetDataService service = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
        // The request runs on the io scheduler and reports on the main thread, so the callbacks
        // can change views directly.
        service.getLedgerResponse(root)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LedgerResponse_New>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable lets a new chain or onDestroy cancel this
                        // request. The result views stay hidden until data arrives.
                        ledgerRequest = d;
                        txtSummaryAmount.setVisibility(View.GONE);
                        recTransaction.setVisibility(View.GONE);
                        layoutHeader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<LedgerResponse_New> responseBody) {
                        try {
                            convertedResponse[0] = responseBody;
                            // Rows of the earlier companies of the chain stay, each labelled with
                            // its own company.
                            for (LedgerResponse_New row : responseBody) rowCompanies.add(company.toUpperCase());
                            // Rows and labels are appended in step, so entry i of rowCompanies
                            // labels entry i of ledgerRows for the adapter.
                            ledgerRows.addAll(responseBody);
                            // A new adapter is built on each reply over the whole list gathered so
                            // far.
                            comAdapter_new_23 = new CompanyTransactionAdapter_New_23(ledgerRows, Act_Ledger_Report.this, rowCompanies);

                            // The test is on the gathered list, so an empty reply from a later
                            // company leaves earlier companies' rows on screen.
                            if (ledgerRows.size() > 0) {
                                reCompany.setVisibility(View.VISIBLE);
                                noDataLayout.setVisibility(View.GONE);
                                comChildLayout.setVisibility(View.VISIBLE);
                                recTransaction.setVisibility(View.VISIBLE);
                                layoutHeader.setVisibility(View.VISIBLE);

                                ///company wise adapter call....
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                reCompany.setLayoutManager(mLayoutManager);
                                reCompany.setItemAnimator(new DefaultItemAnimator());
                                reCompany.setAdapter(comAdapter_new_23);
                                comAdapter_new_23.notifyDataSetChanged();

                                ///child adapter call....
                                List<Glchild> glchild = ledgerRows.get(0).glchild;
                                LaserReportChildAdapter_New laserReportChildAdapter_new = new LaserReportChildAdapter_New(Act_Ledger_Report.this, glchild);
                                RecyclerView.LayoutManager mLayoutManagerForGlChild = new LinearLayoutManager(getApplicationContext());
                                recTransaction.setLayoutManager(mLayoutManagerForGlChild);
                                recTransaction.setItemAnimator(new DefaultItemAnimator());
                                recTransaction.setAdapter(laserReportChildAdapter_new);

                            } else {
                                // Reached only when no company of the chain so far has returned
                                // rows.
                                reCompany.setVisibility(View.GONE);
                                noDataLayout.setVisibility(View.VISIBLE);
                                recTransaction.setAdapter(null);
                                comAdapter_new_23.notifyDataSetChanged();
                                comChildLayout.setVisibility(View.GONE);
                                layoutHeader.setVisibility(View.GONE);
                                txtSummaryAmount.setVisibility(View.GONE);
                                recTransaction.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // The exception is caught, so RxJava still calls onComplete after it
                            // and the chain goes on to the next company.
                            StopLoading();
                            Log.e("Act_Laser_Report", "ERRPR: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        StopLoading();
                        // Resetting position makes the next load start a fresh chain. Companies
                        // after the failed one are not requested, and rows already shown stay.
                        position = 0;
                        FancyToast.makeText(Act_Ledger_Report.this, "সার্ভারের সমস্যার জন্য আন্তরিক দুঃখিত,একটু পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                        Log.e("Act_Laser_Report", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Only the "details" type recomputes the summary per company, using the
                        // company code of this call.
                        if (ledgerType.equals("details")) {
                            LoadERPFeedData(ledgerResponseList, company);
                        }
                        // Advancing before the check is what ends the chain once every company has
                        // been requested.
                        position = position + 1;
                        if (position < companies.size()) {
                            GetLedgerResponse(product, fromDate, toDate, ledgerType);
                        } else {
                            StopLoading();
                            position = 0;
                        }
                    }
                });
    }

    /**
     * A negative amount gives "(Cr)", and zero or positive gives "(Dr)", so "-250" gives "(Cr)"
     * and "0" gives "(Dr)". Text that is not numeric makes parseDouble throw.
     */
    private String DetermineDebit_Credit(String txtAmount) {
        String status = "";
        if (Double.parseDouble(txtAmount) < 0) {
            status = "(Cr)";
        } else {
            status = "(Dr)";
        }
        return status;
    }

    ////for title Opening, Sell, Payable, Closing ......
    ///Load ERP Ledger Report//////
    private void LoadERPFeedData(List<LedgerResponse> responseList, String Company) {
        String productType = "";
        // Company codes other than these leave productType empty, so memos become "" or " Commission".
        if (Company.equals("ahl") || Company.equals("ahnl") || Company.equals("agpfl")) {
            productType = "DOC";
        } else if (Company.equals("afpl") || Company.equals("abflc")) {
            productType = "Feed";
        }
        if (responseList.size() > 0) {
            openingBalance = 0;
            purchaseAmount = 0;
            paidAmount = 0;
            closingBalance = 0;
            // Only the first entry's opening balance is used. Its magnitude is stored here, while
            // its sign picks the suffix.
            openingBalance = GetAmount(responseList.get(0).getOpening_balance());
            txtOpening.setText(ToBN.getInstance().getAmount(Common.FormatAmount(openingBalance) + DetermineDebit_Credit(responseList.get(0).getOpening_balance())));
            // Sales are the sum of the non-negative amounts. Payments come from
            // GetDealerTotalPayment, so -100 and -50 give -150, which GetAmount turns into 150.
            purchaseAmount = CalculateDrAmount(responseList);
            txtSell.setText(ToBN.getInstance().getAmount(Common.FormatAmount(purchaseAmount) + "(Dr)"));
            paidAmount = GetAmount(String.valueOf(GetDealerTotalPayment(responseList)));
            txtPayable.setText(ToBN.getInstance().getAmount(Common.FormatAmount(paidAmount) + "(Cr)"));

            String closingStatus;
            // For an opening of -1000 with 400 of sales and 300 paid, closing is 1000 + 300 - 400
            // = 900 (Cr). For an opening of 1000, it is 1000 + 400 - 300 = 1100 (Dr).
            if(Double.parseDouble(responseList.get(0).getOpening_balance()) < 0) {
                closingBalance = openingBalance + paidAmount - purchaseAmount;
                closingStatus = " (Cr)";
            }else {
                closingBalance = openingBalance + purchaseAmount - paidAmount;
                closingStatus = " (Dr)";
            }

            txtClosing.setText(ToBN.getInstance().getAmount(Common.FormatAmount(closingBalance) + closingStatus));
        } else {
            // An empty list shows zero in Bangla digits in all four fields.
            txtOpening.setText(ToBN.getInstance().getAmount("00.0"));
            txtSell.setText(ToBN.getInstance().getAmount("00.0"));
            txtPayable.setText(ToBN.getInstance().getAmount("00.0"));
            txtClosing.setText(ToBN.getInstance().getAmount("00.0"));
        }

        String memo;
        List<Transaction> transactions = new ArrayList<>();
        for (int i = 0; i < responseList.size(); i++) {
            // A memo containing "The above amount is" becomes the product word plus " Commission".
            // Other memos become the product word alone, and CheckTranStatus sets the flag.
            if (responseList.get(i).getMemo().contains("The above amount is")) {
                memo = productType+" Commission";
            } else {
                memo = productType;
            }
            transactions.add(new Transaction(responseList.get(i).getTran_date(), memo, Double.parseDouble(responseList.get(i).getAmount())
                    , CheckTranStatus(responseList.get(i).getMemo())
                    , responseList.get(i).getTrans_no()));
        }
    }

    /**
     * Removes every "-" and parses the rest, so "-120.5" gives 120.5. Text that is not numeric
     * throws NumberFormatException.
     */
    private double GetAmount(String amount) {
        double Amount = 0;
        if (amount.contains("-")){
            amount = amount.replace("-","");
            Amount = Double.parseDouble(amount);
        } else {
            Amount = Double.parseDouble(amount);
        }
        return Amount;
    }

    //// Check transaction status...........
    private boolean CheckTranStatus(String memo) {
        // Returns true only when the memo is non-empty and contains "Sales Proceeds", matched
        // case-sensitively.
        boolean res = false;
        if (!memo.isEmpty()) {
            if (memo.contains("Sales Proceeds")) {
                res = true;
            }
        }
        return res;
    }

    ////Get Payment Amount//////
    private double GetDealerTotalPayment(List<LedgerResponse> response) {
        // Adds up only the amounts whose text starts with "-", so the result is zero or negative.
        double amount = 0;
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getAmount().startsWith("-")) {
                amount += Double.parseDouble(response.get(i).getAmount());
            }
        }
        return amount;
    }

    ///////Calculate Dealer Buying
    private double CalculateDrAmount(List<LedgerResponse> response) {
        // Counts every amount whose text does not start with "-", including "0". For "500", "-200"
        // and "300" this gives 800, while the payment total is -200.
        double total = 0;
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getAmount().startsWith("-")) {
            } else {
                total += Double.parseDouble(response.get(i).getAmount());
            }
        }
        return total;
    }
}
