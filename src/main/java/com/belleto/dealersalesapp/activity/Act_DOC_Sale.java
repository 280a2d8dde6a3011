/*
 * Loads today's chick-breed rates from the server, shows them in two grids, lets the user add
 * items to a cart through a quantity dialog, and passes the cart to a confirmation screen. At
 * creation, if a connection is reported, two independent requests start. One fills the two
 * allocation labels. The other fetches a revision number and, when it is positive, chains into a
 * rate request whose rows are converted, split by common name and bound to the grids. Tapping a
 * grid item opens Item_Added_Dialog, whose save appends to detailsFinal and rebuilds the cart
 * list. That same list is what the delete bottom sheet removes from by position and what the Next
 * button sends as the "cartItems" extra.
 */
package com.belleto.dealersalesapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.CartAdapter;
import com.belleto.dealersalesapp.Adapter.DOCBreedAdapter;
import com.belleto.dealersalesapp.Model.DOCAllocation;
import com.belleto.dealersalesapp.Model.DOCRevision;
import com.belleto.dealersalesapp.Model.DailyRateDatabase;
import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observable;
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

import static com.belleto.dealersalesapp.UtilityHelper.Common.FormatAmount;
import static com.belleto.dealersalesapp.UtilityHelper.Common.GetUserObject;
import static com.belleto.dealersalesapp.UtilityHelper.Common.Hide_SoftKeyboard;
import static com.belleto.dealersalesapp.UtilityHelper.Common.Is_Internet_Availability;
import static com.belleto.dealersalesapp.UtilityHelper.Common.ReturnActivity;

public class Act_DOC_Sale extends AppCompatActivity {
    private GridView gridview, layerGrid;
    private Toolbar toolbar;
    LinearLayout noInternet, detailsLayout, baseLayout;
    UserInfo userInfo;

    /**
     * GetAllProductData adds every entry's total quantity to this field on each call, starting
     * from whatever value it already holds.
     */
    int totalQty;
    RelativeLayout layoutCart;
    TextView txtTotalQuantity, txtTotalPaid, txtLayerAllocation, txtBroilerAllocation, noLayer, noBroiler;
    /**
     * Holds the cart sum computed by the last GetAllProductData call; locals of the same name in
     * the text watcher and in CalculateTotal shadow it.
     */
    double totalAmount;
    RecyclerView recyclerView;
    CartAdapter detailsAdapter;
    /**
     * The cart, owned by this activity. The same list instance is handed to each CartAdapter, so
     * any removal by index must be followed by notify calls on that adapter. The cast to
     * Serializable for the Intent relies on this being an ArrayList.
     */
    List<DocSoGenerationDetails> detailsFinal = new ArrayList<>();
    Button btnNext;
    /**
     * Set to false by GetAllProductData once the cart has entries.
     */
    boolean isFirst = true;


    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before InitiateToolbar and InitiateUI, because both look up views with
        // findViewById.
        setContentView(R.layout.act_doc_sale);
        InitiateToolbar();
        InitiateUI();
        // Registered after InitiateUI because btnNext is only assigned there. The current cart is
        // sent as it stands, even when it is empty.
        btnNext.setOnClickListener(v -> {
            Intent intent = new Intent(Act_DOC_Sale.this, Act_DOC_Sale_Confirm.class);
            intent.putExtra("cartItems", (Serializable) detailsFinal);
            startActivity(intent);
        });
    }

    private void InitiateUI() {
        // The user object supplies the agent id for the allocation request and the area and
        // territory ids for the revision request.
        userInfo = GetUserObject(this);
        baseLayout = findViewById(R.id.baseLayout);
        noInternet = findViewById(R.id.noInternet);
        gridview = findViewById(R.id.gv);
        layerGrid = findViewById(R.id.layerGrid);
        txtTotalQuantity = findViewById(R.id.txtTotalQuantity);
        detailsLayout = findViewById(R.id.detailsLayout);
        layoutCart = findViewById(R.id.layoutCart);
        recyclerView = findViewById(R.id.recyclerView);
        txtTotalPaid = findViewById(R.id.txtTotalPaid);
        btnNext = findViewById(R.id.btnNext);
        txtLayerAllocation = findViewById(R.id.txtLayerAllocation);
        txtBroilerAllocation = findViewById(R.id.txtBroilerAllocation);
        noBroiler = findViewById(R.id.noBroiler);
        noLayer = findViewById(R.id.noLayer);

        // Connectivity is checked only once, at creation. In the offline branch no request starts,
        // so the grids stay empty until the activity is created again.
        if (!Is_Internet_Availability(this)) {
            baseLayout.setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);

        } else {
            baseLayout.setVisibility(View.VISIBLE);
            noInternet.setVisibility(View.GONE);

            // Both requests run at the same time and may finish in either order. Each one only
            // touches its own views, so neither depends on the other. The date is today's date,
            // formatted as year-month-day.
            GetAllocation(Common.GetCurrentDate("yyyy-MM-dd"), userInfo.getLoginUserAgentId());
            // The territory id is passed where the method's parameter is named wareHouseID, and it
            // travels on to the rate request.
            GetLatestRevisionNo(userInfo.getSAreaId(), userInfo.getSTerritoryId());

        }

    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Runs after the default back handling, passing the target screen name to ReturnActivity.
        ReturnActivity(this, "Act_Main");

    }

    private void InitiateToolbar() {

        toolbar = findViewById(R.id.toolbar_custom);
        // The navigation icon calls onBackPressed and then finish.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }

    /**
     * Builds a modal dialog for the breed at position in the grid's list, not in the cart. The
     * rate is read from that list every time it is needed. Each save creates a new cart entry, so
     * saving the same breed twice gives two separate rows.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n", "InflateParams", "ViewHolder"})
    public void Item_Added_Dialog(final Activity forActivity, final int position, List<DocSoGenerationDetails> docSoGenerationDetails) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(forActivity);
        LayoutInflater inflater = forActivity.getLayoutInflater();
        @SuppressLint("ViewHolder") View layout = inflater.inflate(R.layout.cart_item_add, null);

        TextView close = layout.findViewById(R.id.txtClose);
        final TextView price = layout.findViewById(R.id.txtPrice);
        final TextView productName = layout.findViewById(R.id.txtProductName);
        final CheckBox cbVaccine = layout.findViewById(R.id.cbVaccine);

        final Button btnSave = layout.findViewById(R.id.btnSave);
        final TextView bonusQty = layout.findViewById(R.id.txtBonusQty);
        final TextView totalAmt = layout.findViewById(R.id.txtTotalAmt);
        final EditText orderQty = layout.findViewById(R.id.txtOrderQty);
        final LinearLayout layout_bottom = layout.findViewById(R.id.layoutSpecial);
        final EditText txtSpecialPrice = layout.findViewById(R.id.txtSpecialPrice);
        final TextView addedQty = layout.findViewById(R.id.txtAddedQty);


        // Both start at zero and are copied into the final variables further down. Save adds them
        // to the typed quantity and amount, so with zeros the stored quantity equals exactly what
        // was typed.
        int temp_qty = 0, temp_total_amt = 0;
        temp_qty = 0;
        temp_total_amt = 0;
        productName.setText(docSoGenerationDetails.get(position).getCommonName());
        price.setText("প্রতি পিস মূল্য" + "  ৳ " + docSoGenerationDetails.get(position).getRate());
        orderQty.requestFocus();
        builder.setView(layout);
        final AlertDialog dialog = builder.create();

        // Forces the soft keyboard open so the user can type into orderQty at once. requireNonNull
        // throws if the input method service is not returned.
        Objects.requireNonNull((InputMethodManager) forActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // The dialog cannot be cancelled, so only the close link or a successful save takes it off
        // the screen.
        dialog.setCancelable(false);
        dialog.show();

        final int finalTemp_qty = temp_qty;
        final int finalTemp_total_amt = temp_total_amt;
        orderQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The total is reset to "0.0" before every edit. Because onTextChanged skips empty
                // text, deleting the last digit leaves "0.0" showing instead of a stale amount.
                totalAmt.setText("0.0");


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!orderQty.getText().toString().equals("")) {
                    double bonus = 0;
                    double totalAmount = 0;
                    // The empty check above guards against parsing "". Rate is turned into a
                    // string and parsed back to a double, with the vaccine price added while the box
                    // is checked. Example: 100 pieces at 42.5 gives 4250.0 in totalAmt.
                    double quantity = Double.parseDouble(orderQty.getText().toString());
                    double rate = Double.parseDouble(docSoGenerationDetails.get(position).getRate() + "") + (cbVaccine.isChecked() ? 2.0 : 0);

                    totalAmount = quantity * rate;

                    // Save parses this text back with Double.parseDouble, so it must stay a plain
                    // double string.
                    totalAmt.setText(totalAmount + "");
                    bonusQty.setText(bonus + "");
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged, so bonusQty always ends as "0" rather than "0.0". Save
                // relies on this order, because it reads the same text with Integer.parseInt,
                // which accepts "0" but throws on "0.0".
                int res = 0;
                bonusQty.setText(res + "");
            }
        });

        // Ticking or unticking the box sets the quantity to "0". That fires the watcher, which
        // recomputes the total as 0 at the new rate, so the shown price and total stay in step.
        // For example, a rate of 40 with the box ticked shows 42.0.
        cbVaccine.setOnClickListener(view -> {

            orderQty.setText("0");
            if (cbVaccine.isChecked()) {
                double vaccinePrice = 2.0;
                double priceWithVaccine = Double.parseDouble(docSoGenerationDetails.get(position).getRate() + "") + vaccinePrice;
                price.setText("প্রতি পিস মূল্যঃ  ৳ " + priceWithVaccine);
            } else {
                price.setText("প্রতি পিস মূল্যঃ  ৳ " + docSoGenerationDetails.get(position).getRate());
            }
        });
        btnSave.setOnClickListener(view -> {


            Hide_SoftKeyboard(forActivity);
            // True only for empty text. Any other text reaches the parses below, where
            // Integer.parseInt needs a whole number: "100" works, while "1.5" throws.
            if (orderQty.getText().toString().isEmpty() && orderQty.getText().toString().equals("")) {
                Hide_SoftKeyboard(forActivity);
                orderQty.setError("Please provide a quantity");
            } else {
                //Add to cart
                DocSoGenerationDetails details = new DocSoGenerationDetails();
                details.setChicksBreedId(docSoGenerationDetails.get(position).getChicksBreedId());
                details.setBreedGenderID(docSoGenerationDetails.get(position).getBreedGenderID());
                details.setChicksBreedShortName(docSoGenerationDetails.get(position).getCommonName());
                details.setCommonName(docSoGenerationDetails.get(position).getCommonName());
                // The quantity is the typed number plus the zero temp value. For example, "100"
                // gives qty 100, and totalQty becomes 100 + 0 bonus = 100.
                details.setQty(Integer.parseInt(orderQty.getText().toString()) + finalTemp_qty);
                details.setBonus(Double.parseDouble(bonusQty.getText().toString()));
                details.setTotalQty(Integer.parseInt(orderQty.getText().toString()) + finalTemp_qty + Integer.parseInt(bonusQty.getText().toString()));
                // Stores the same rate the watcher used, including 2.0 when the vaccine box is
                // ticked, so rate times qty matches the saved total. For example, 40 + 2 = 42, and
                // 100 pieces give 4200.0.
                details.setRate(Double.parseDouble(docSoGenerationDetails.get(position).getRate() + "") + (cbVaccine.isChecked() ? 2.0 : 0));
                // The amount is taken from the dialog's total text rather than recomputed, so it
                // reflects the last watcher update.
                details.setTotalAmount(Double.parseDouble(totalAmt.getText().toString()) + finalTemp_total_amt);
                details.setOldRateFlag(docSoGenerationDetails.get(position).isOldRateFlag());
                details.setRateOf(docSoGenerationDetails.get(position).getRateOf());
                details.setTotalSoQty(Integer.parseInt(orderQty.getText().toString()) + finalTemp_qty);
                details.setInitAllocationQty(docSoGenerationDetails.get(position).getInitAllocationQty());
                details.setIsHCVaccination(cbVaccine.isChecked());
                // Appended to the shared cart. Entries are never merged, so the cart holds one row
                // per save.
                detailsFinal.add(details);

                //Refresh Screen to refresh the cart
                GetAllProductData(detailsFinal);

                // Recomputes the sum from the whole list and overwrites the unformatted amount
                // that GetAllProductData just wrote.
                txtTotalPaid.setText(ToBN.getInstance().getAmount(FormatAmount(CalculateTotal(detailsFinal))));
                // Counts cart entries, not pieces.
                txtTotalQuantity.setText(ToBN.getInstance().getNumber(detailsFinal.size() + "টি আইটেম"));


                // Each tap on a grid item builds a fresh dialog, so this one is not reused.
                dialog.hide();
                Hide_SoftKeyboard(forActivity);
            }
        });

        // Closing leaves the cart unchanged.
        close.setOnClickListener(view -> {
            Hide_SoftKeyboard(forActivity);
            dialog.dismiss();
        });

    }

    /**
     * Builds a new CartAdapter over the given list on every call and resets the layout manager.
     * Tapping a cart row opens the delete sheet for that row's position.
     */
    private void GetAllProductData(List<DocSoGenerationDetails> salesDetailsList) {
        try {
            detailsAdapter = new CartAdapter(salesDetailsList, Act_DOC_Sale.this, (view, position) -> {
                Summary_Bottom_Sheet(view, position);
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(detailsAdapter);

            // An empty or null list hides the cart panel. Otherwise the panel is shown and the
            // totals are summed.
            if (salesDetailsList == null || salesDetailsList.size() == 0) {
                layoutCart.setVisibility(View.GONE);
            } else {
                layoutCart.setVisibility(View.VISIBLE);


                TextView txtTodayLiftingAmt = findViewById(R.id.txtDate);
                TextView txtTPAmt = findViewById(R.id.SalesPerson);
                TextView txtArea = findViewById(R.id.Area);

                // Sums the amounts of all entries. For example, entries of 4200.0 and 850.0 leave
                // 5050.0 in totalAmount.
                double currentAmount = 0;
                for (int i = 0; i < salesDetailsList.size(); i++) {
                    currentAmount += salesDetailsList.get(i).getTotalAmount();
                    totalQty = (int) (totalQty + salesDetailsList.get(i).getTotalQty());


                }


                txtTotalPaid.setText(ToBN.getInstance().getAmount(currentAmount + ""));
                totalAmount = currentAmount;


                isFirst = false;
            }
        } catch (Exception e) {
            FancyToast.makeText(Act_DOC_Sale.this, "No data found", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            Log.e("ERROR", "GetAllCartItemData:" + e.getMessage());
        }
    }

    /**
     * Sums totalAmount over the entries. An empty list returns 0.0, and a null list would throw on
     * size().
     */
    private double CalculateTotal(List<DocSoGenerationDetails> details) {
        double totalAmount = 0;
        if (details.size() > 0) {
            for (int i = 0; i < details.size(); i++) {
                totalAmount += details.get(i).getTotalAmount();

            }
        }
        return totalAmount;
    }

    /**
     * Asks the user to confirm deleting the cart row at position, a value captured when the row
     * was tapped. The sheet cannot be cancelled, so one of its two buttons must be used.
     */
    private void Summary_Bottom_Sheet(View view, int position) {
        @SuppressLint("InflateParams") View dialogSheet = getLayoutInflater().inflate(R.layout.delete_design, null);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        // Lets the window resize when the keyboard opens; requireNonNull throws if the dialog has
        // no window.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button btnYes = dialogSheet.findViewById(R.id.btnYes);
        Button btnNo = dialogSheet.findViewById(R.id.btnNo);

        bottomSheetDialog.setContentView(dialogSheet);
        bottomSheetDialog.setCancelable(false);

        bottomSheetDialog.show();

        btnNo.setOnClickListener(v -> bottomSheetDialog.hide());

        btnYes.setOnClickListener(v -> {
            
            // Removing the entry shifts every later entry's index down by one. The range
            // notification therefore rebinds rows from position to the end, so later rows pick up
            // their new positions.
            detailsFinal.remove(position);
            detailsAdapter.notifyItemRemoved(position);
            detailsAdapter.notifyItemRangeChanged(position, detailsFinal.size());
            // Totals are recomputed from the list after the removal, so they match what is left in
            // the cart.
            txtTotalPaid.setText(ToBN.getInstance().getAmount(FormatAmount(CalculateTotal(detailsFinal))));
            txtTotalQuantity.setText(ToBN.getInstance().getNumber(detailsFinal.size() + "টি আইটেম"));
            bottomSheetDialog.hide();
        });

    }

    /**
     * The request runs on the io scheduler and delivers its result on the main thread, which is
     * why onNext can set label text directly.
     */
    private void GetAllocation(String trxDate, int employeeID) {
        GetDataService dataService = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
        Observable<List<DOCAllocation>> allocationObserver =
                dataService.GetDealerDOCAllocation(trxDate, employeeID).toObservable();

        allocationObserver.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DOCAllocation>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DOCAllocation> allocation) {
                        // Only the first allocation is read; an empty list leaves both labels blank.
                        if (allocation.size() == 0)
                            return;
                        txtBroilerAllocation.setText("আজকের অ্যালোকেশন:" + ToBN.getInstance().getNumber(allocation.get(0).getBroilerQty() + " পিস"));
                        txtLayerAllocation.setText("আজকের অ্যালোকেশন:" + ToBN.getInstance().getNumber(allocation.get(0).getLayerQty() + " পিস"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout and any other error get different warning toasts; both are
                        // logged.
                        if (e instanceof SocketTimeoutException) {
                            FancyToast.makeText(Act_DOC_Sale.this, "আপনার ইন্টারনেট কানেকশন ধীর গতির, কিছুক্ষণ পর চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                        } else {
                            FancyToast.makeText(Act_DOC_Sale.this, "সার্ভারের সাথে সংযোগ স্থাপন সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন ", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                        }
                        Log.e("Act_DOC_Sale", "onError: " + e.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * First step of loading rates. Only a non-null body with a maximum revision above zero leads
     * to the rate request. Any other response hides both grids and shows both no-data labels.
     */
    private void GetLatestRevisionNo(int areaID, int wareHouseID) {

        try {
            GetDataService dataService = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<DOCRevision> docRevisionCall = dataService.GetDOCRevision(Common.GetCurrentDate("yyyy-MM-dd"), areaID, wareHouseID);
            // The call is asynchronous, and Retrofit on Android delivers these callbacks on the
            // main thread, so views can be changed here.
            docRevisionCall.enqueue(new Callback<DOCRevision>() {
                @Override
                public void onResponse(@NonNull Call<DOCRevision> call, @NonNull Response<DOCRevision> response) {
                    // The body is null, for example, when the server answers with an error status.
                    if (response.body() != null &&
                            response.body().getMaxRevision() > 0) {

                        GetDOCRateByMaxRevisionNo(areaID, response.body().getMaxRevision(), wareHouseID);

                    } else {
                        gridview.setVisibility(View.GONE);
                        layerGrid.setVisibility(View.GONE);
                        noBroiler.setVisibility(View.VISIBLE);
                        noLayer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DOCRevision> call, @NonNull Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        FancyToast.makeText(Act_DOC_Sale.this, "আপনার ইন্টারনেট কানেকশন ধীর গতির, কিছুক্ষণ পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();

                    } else {
                        FancyToast.makeText(Act_DOC_Sale.this, "ডিওসি রেট এখনো পাওয়া যায়নি, কিছুক্ষণ পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }
                }
            });
        } catch (HttpException e) {
            Log.e("Act_DOC_Sale", "GetDOCRateByMaxRevisionNo: " + e.getMessage());
        }
    }

    /**
     * Second step of loading rates: fetches the rate rows for the given revision. It then converts
     * them, splits them into two lists by common name, and binds each list to its grid.
     */
    private void GetDOCRateByMaxRevisionNo(int areaID, int revisionNo, int wareHouseID) {

        try {
            GetDataService dataService = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<List<DailyRateDatabase>> docRateCall = dataService.GetDOCByRevisionNo(Common.GetCurrentDate("yyyy-MM-dd"), areaID, revisionNo, wareHouseID);
            docRateCall.enqueue(new Callback<List<DailyRateDatabase>>() {
                @Override
                public void onResponse(@NonNull Call<List<DailyRateDatabase>> call, @NonNull Response<List<DailyRateDatabase>> response) {
                    if (response.body() != null && response.body().size() > 0) {
                        List<DocSoGenerationDetails> breedDetails = RateDetails(response.body());
                        List<DocSoGenerationDetails> layerBreeds = new ArrayList<>();
                        List<DocSoGenerationDetails> broilerBreeds = new ArrayList<>();

                        for (int i = 0; i < breedDetails.size(); i++) {

                            // The four names listed go into layerBreeds and every other name into
                            // broilerBreeds. A switch on a null String throws a
                            // NullPointerException.
                            switch (breedDetails.get(i).getCommonName()) {
                                case "N.W.M":
                                    layerBreeds.add(breedDetails.get(i));
                                    break;
                                case "N.W.F":
                                    layerBreeds.add(breedDetails.get(i));
                                    break;
                                case "Dk W M":
                                    layerBreeds.add(breedDetails.get(i));
                                    break;
                                case "Dk W F":
                                    layerBreeds.add(breedDetails.get(i));
                                    break;
                                default:
                                    broilerBreeds.add(breedDetails.get(i));
                                    break;
                            }

                        }
                        // layerBreeds goes to gridview and broilerBreeds to layerGrid, in that
                        // order. That order matters for the no-data labels, as explained at
                        // BindGreedView.
                        BindGreedView(layerBreeds, gridview);
                        BindGreedView(broilerBreeds, layerGrid);
                    } else {
                        // With null, BindGreedView only shows the no-data labels; the lines that
                        // follow also hide both grids.
                        BindGreedView(null, gridview);
                        BindGreedView(null, layerGrid);
                        gridview.setVisibility(View.GONE);
                        layerGrid.setVisibility(View.GONE);
                        noBroiler.setVisibility(View.VISIBLE);
                        noLayer.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<DailyRateDatabase>> call, @NonNull Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        FancyToast.makeText(Act_DOC_Sale.this, "SLOW NET CONNECTION DETECTED", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    } else {
                        FancyToast.makeText(Act_DOC_Sale.this, "SOME ERROR OCCURRED ,PLEASE TRY AGAIN ", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }
                }
            });
        } catch (HttpException e) {
            Log.e("Act_DOC_Sale", "GetDOCRateByMaxRevisionNo: " + e.getMessage());
        }
    }

    /**
     * A non-empty list shows this grid and hides both no-data labels, whichever grid is passed. So
     * the second call decides the final label state: a non-empty first list followed by an empty
     * second list ends with both labels visible.
     */
    private void BindGreedView(List<DocSoGenerationDetails> breedDetails, GridView gridView) {
        if (breedDetails != null && breedDetails.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            noBroiler.setVisibility(View.GONE);
            noLayer.setVisibility(View.GONE);

            DOCBreedAdapter breedAdapter = new DOCBreedAdapter(this, R.layout.breedgrid_item, breedDetails);
            gridView.setAdapter(breedAdapter);
            gridView.setNumColumns(1);
            // The click handler captures the grid's own list, so the dialog reads the breed that
            // was actually tapped.
            gridView.setOnItemClickListener((parent, v, position, id) -> {
                Item_Added_Dialog(Act_DOC_Sale.this, position, breedDetails);
            });
        } else {
            noBroiler.setVisibility(View.VISIBLE);
            noLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps each rate row, in order, to a DocSoGenerationDetails built from breed id, gender id,
     * common name, approved rate and rate-of value. An empty input returns an empty list.
     */
    private List<DocSoGenerationDetails> RateDetails(List<DailyRateDatabase> dailyRateDatabases) {
        List<DocSoGenerationDetails> breedDetails = new ArrayList<>();

        if (dailyRateDatabases.size() > 0) {
            for (int i = 0; i < dailyRateDatabases.size(); i++) {
                breedDetails.add(new DocSoGenerationDetails(dailyRateDatabases.get(i).getChicksBreedId(),
                        dailyRateDatabases.get(i).getBreedGenderID(),
                        dailyRateDatabases.get(i).getCommonName(),
                        dailyRateDatabases.get(i).getApproveRate(),
                        dailyRateDatabases.get(i).getRateOf()));
            }

        }

        return breedDetails;
    }

}
