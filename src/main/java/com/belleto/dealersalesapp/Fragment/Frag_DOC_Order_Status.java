/*
 * Shows the signed-in sales person's sales orders in a list and lets them re-query by date,
 * hatchery and order number. onCreateView calls InitiateUI, which reads the user, sets today's
 * dates and, when online, runs loadSogenarationList. That method fetches orders off the main
 * thread and passes them through FilterDealerOrder to BindRecyclerView. FavMenu opens a bottom
 * sheet that fills the hatchery spinner, fetches order numbers for the autocomplete through
 * getSONumber, and reruns the load on Find. The picker, spinner and autocomplete handlers write
 * the filter fields that pull-to-refresh reuses, and onDestroyView drops pending loads.
 */
package com.belleto.dealersalesapp.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.SoGenarationAdapterList;
import com.belleto.dealersalesapp.Adapter.SoListAdapter;
import com.belleto.dealersalesapp.Model.DocSoGenerationMaster;
import com.belleto.dealersalesapp.Model.HatcheryInfo;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Frag_DOC_Order_Status extends Fragment {
    /**
     * Rebuilt on every bind, so it always holds the most recently shown filtered list.
     */
    SoGenarationAdapterList soGenarationAdapter;
    /**
     * The unfiltered server list from the last load; areaID is read from its first row.
     */
    List<DocSoGenerationMaster> sogenarationMasterlist;
    Dialog loadingDialog;
    View rootView;
    RecyclerView recyclerView;
    Activity activity;
    SwipeRefreshLayout pullToRefresh;
    private FloatingActionButton fab;
    LinearLayout noDataLayout;
    /**
     * Sent with every order query; filled from the user's mapping employee id, which must parse as
     * an integer.
     */
    int salesPersonID = 0;
    UserInfo userInfo;
    private static String[] monthNameArray = {
            "Jan", "Feb", "Mar", "Apr",
            "May", "Jun", "Jul", "Aug", "Sep",
            "Oct", "Nov", "Dec"
    };
    Spinner hactcharySpinner;
    AutoCompleteTextView soAutocomplete;
    List<HatcheryInfo> hatcheryInfoList;//for hatchary list
    List<DocSoGenerationMaster> soList;//for so list
    /**
     * The filter fields from here to areaID are what pull-to-refresh resends; the date pickers,
     * spinner and autocomplete in FavMenu overwrite them.
     */
    String soDateFrom = "";
    String soDateTo = "";
    String soNumber = "";
    int hatcheryId = 0;
    int agentId = 0;
    /**
     * Row limit sent with the query: 10 for the first load, while Find always sends 0.
     */
    int top = 10;
    int areaID = 0;
    /**
     * The order list requests in flight, dropped when the view goes so that no answer reaches it.
     */
    private final CompositeDisposable orderRequests = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_doc_order_status, container, false);
        // Resizes the host window for the keyboard so inputs in this screen stay visible above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        InitiateUI();
        return rootView;
    }

    /**
     * Must run after rootView is inflated, since every findViewById here reads from it.
     */
    private void InitiateUI() {
        activity = getActivity();
        userInfo = Common.GetUserObject(getActivity());
        salesPersonID = Integer.parseInt(userInfo.getMappingEmpId());

        recyclerView = rootView.findViewById(R.id.recycler_view);
        fab = rootView.findViewById(R.id.fab);
        noDataLayout = rootView.findViewById(R.id.noDataLayout);

        pullToRefresh = rootView.findViewById(R.id.pull_refreshLAyout);

        // One loading dialog is built here and reused by every load, so loadSogenarationList and
        // onDestroyView depend on this line having run.
        loadingDialog = Common.Loading_Animation(activity, new Dialog(activity), "\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8, \u0985\u09b0\u09cd\u09a1\u09be\u09b0\u09c7\u09b0 \u0985\u09ac\u09b8\u09cd\u09a5\u09be \u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7");

        // Both ends default to today in yyyy-MM-dd, so the first load and any refresh before a
        // search cover only the current day.
        soDateFrom = Common.GetCurrentDate("yyyy-MM-dd");
        soDateTo = Common.GetCurrentDate("yyyy-MM-dd");

        // When offline, neither the first load nor the refresh and search listeners are set, so
        // the screen stays empty until it is recreated.
        if (Common.Is_Internet_Availability(activity)) {
            loadSogenarationList(soDateFrom, soDateTo, hatcheryId, agentId, top, soNumber);
            //region Pull to refresh section
            pullToRefresh.setOnRefreshListener(
                    () -> {
                        loadSogenarationList(soDateFrom, soDateTo, hatcheryId, agentId, top, soNumber);
                        // The swipe indicator is stopped at once; the loading dialog shows
                        // progress instead.
                        pullToRefresh.setRefreshing(false);
                    }
            );
            //endregion


            //region FAv menu opening section
            fab.setOnClickListener(view -> FavMenu());
            //endregion
        }

        Common.Hide_SoftKeyboard(activity);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose, so the same container can still accept subscriptions if the
        // view is created again.
        orderRequests.clear();
        // Closes the dialog so it does not outlive the fragment's view.
        loadingDialog.dismiss();
    }

    /**
     * Shows the loading dialog, requests the order list and binds the agent-filtered result on the
     * main thread.
     */
    private void loadSogenarationList(String soDateFrom, String soDateTo, int hatcheryId, int agentId, int top, String soNumber) {
        loadingDialog.show();
        // A new service proxy is created on each call from the shared server instance.
        GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
        // The request runs on an io thread and its answer is moved to the main thread, so the view
        // code in onNext and onError runs on the UI thread.
        service.GetDOCSOList(soDateFrom, soDateTo, hatcheryId, agentId, salesPersonID, top, soNumber).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DocSoGenerationMaster>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroyView cancel it before a late
                        // answer reaches a destroyed view.
                        orderRequests.add(d);
                    }

                    @Override
                    public void onNext(List<DocSoGenerationMaster> info) {
                        loadingDialog.dismiss();

                        sogenarationMasterlist = info;
                        // An empty list shows the no-data layout; a non-empty one can still end up
                        // there if no row passes FilterDealerOrder.
                        if (info.size() > 0) {
                            BindRecyclerView(FilterDealerOrder(sogenarationMasterlist));
                            String area = String.valueOf(sogenarationMasterlist.get(0).SAreaID);
                            if (area.isEmpty()) {
                            }
                            // Taken from the first unfiltered row, so it may come from an order
                            // hidden by the agent filter.
                            areaID = sogenarationMasterlist.get(0).SAreaID;
                        } else {
                            BindRecyclerView(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();

                        // A socket timeout gets its own warning toast; every other error gets a
                        // second, general one.
                        if (e instanceof SocketTimeoutException) {
                            // "Connection Timeout";
                            FancyToast.makeText(getActivity(), "\u0986\u09aa\u09a8\u09be\u09b0 \u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u09a7\u09c0\u09b0 \u0997\u09a4\u09bf\u09b0,\u098f\u0995\u099f\u09c1 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                        } else {
                            FancyToast.makeText(getActivity(), "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0\u09c7\u09b0 \u09b8\u09ae\u09b8\u09cd\u09af\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09a8\u09cd\u09a4\u09b0\u09bf\u0995 \u09a6\u09c1\u0983\u0996\u09bf\u09a4,\u098f\u0995\u099f\u09c1 \u09aa\u09b0 \u0986\u09ac\u09be\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Dismissing again here covers completion paths; dismissing an already
                        // closed dialog has no effect.
                        loadingDialog.dismiss();

                    }
                });
    }

    /**
     * Keeps only rows whose agent name equals the signed-in user's; returns an empty, never null,
     * list for null or empty input.
     */
    private List<DocSoGenerationMaster> FilterDealerOrder(List<DocSoGenerationMaster> docSoGenerationMasterList) {
        List<DocSoGenerationMaster> filterList = new ArrayList<>();
        if (docSoGenerationMasterList != null && docSoGenerationMasterList.size() > 0) {
            for (int i = 0; i < docSoGenerationMasterList.size(); i++) {
                if (docSoGenerationMasterList.get(i).getAgentName().equals(userInfo.getAgentName())) {
                    filterList.add(docSoGenerationMasterList.get(i));
                }
            }
        }
        return filterList;
    }

    private void BindRecyclerView(List<DocSoGenerationMaster> docSoGenerationMasterList) {
        // Null and empty lists both switch to the no-data layout and leave the previous adapter in
        // place but hidden.
        if (docSoGenerationMasterList != null && docSoGenerationMasterList.size() > 0) {

            // The row click callbacks are left empty, so rows in this screen react to no actions.
            soGenarationAdapter = new SoGenarationAdapterList(
                    activity, docSoGenerationMasterList,
                    new SoGenarationAdapterList.OnAdapterItemClickListener() {
                        @Override
                        public void onUploadClick(View v, int position) {

                        }

                        @Override
                        public void OnDeleteClick(View v, int position) {
                        }

                        @Override
                        public void on_Offline_Delete(View v, int position) {

                        }
                    }
            );
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager and animator are reset on every bind along with the adapter.
            RecyclerView.LayoutManager rLayoutmanager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(rLayoutmanager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(soGenarationAdapter);
            // Returns to the top so a new search starts at its first order.
            recyclerView.scrollToPosition(0);
            soGenarationAdapter.notifyDataSetChanged();

        } else {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the search bottom sheet; its local one-element arrays let the lambdas below change
     * values captured from this method.
     */
    private void FavMenu() {
        final DatePickerDialog[] picker = new DatePickerDialog[1];

        final View v = getLayoutInflater().inflate(R.layout.so_search_option_view, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hatcheryInfoList = new ArrayList<>();
        // Cleared here and replaced by getSONumber's response, so the autocomplete's click handler
        // reads the latest fetched orders.
        soList = new ArrayList<>();

        final String[] fdate = {""};
        final String[] tdate = {""};
        final Calendar[] myCalendar = {Calendar.getInstance()};
        final int[] hID = {0};
        final int[] dID = {0};
        final String[] sNumber = {""};
        // Only the hatchery filter is reset on each opening; dates and order number keep their
        // earlier values for refresh.
        hatcheryId = 0;

        Button close = v.findViewById(R.id.btnCancle);
        Button btnFind = v.findViewById(R.id.btnFind);
        TextInputEditText txtFDate = v.findViewById(R.id.txtFDate);
        hactcharySpinner = v.findViewById(R.id.hatchary_spinner);
        TextInputEditText txtTDate = v.findViewById(R.id.txtTDate);
        soAutocomplete = v.findViewById(R.id.soAutocomplete);

        dialog.setContentView(v);
        // Not cancelable by tapping outside, so only Cancel or Find closes it.
        dialog.setCancelable(false);
        dialog.show();

        // The spinner must be filled before its listener is attached below. Its first automatic
        // selection is row 0, which the listener reads as no hatchery.
        Load_Hatchery_SP((Activity) v.getContext());

        // Fetches the order numbers again each time the sheet opens.
        getSONumber();

        close.setOnClickListener(view -> {
            dialog.hide();
        });

        txtFDate.setOnClickListener(view -> {

            // calender class's instance and get current date , month and year from calender
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);

            // date picker dialog
            picker[0] = new DatePickerDialog(v.getContext(),
                    (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {
                        // The picker gives a 0-based month, so picking the 5th of March gives 2,
                        // which becomes 3 here.
                        monthOfYear = monthOfYear + 1;
                        // Display text for that pick is 5-Mar-<year>, the name coming from index 3
                        // - 1 = 2.
                        String fromDate = dayOfMonth + "-" + monthNameArray[monthOfYear - 1] + "-" + selectedYear;
                        txtFDate.setText(fromDate);
                        // The query form has no zero padding, e.g. <year>-3-5, unlike the
                        // yyyy-MM-dd default set in InitiateUI.
                        fdate[0] = selectedYear + "-" + monthOfYear + "-" + dayOfMonth;

                        // Also stored in the field so a later pull-to-refresh reuses the chosen
                        // start date.
                        soDateFrom = fdate[0];
                    }, year, month, day);
            picker[0].show();
        });// end fdate

        txtTDate.setOnClickListener(view -> {

            // calender class's instance and get current date , month and year from calender
            final Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);

            // date picker dialog
            picker[0] = new DatePickerDialog(v.getContext(),
                    (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {

                        // Same 0-based to 1-based month shift as the from-date picker.
                        monthOfYear = monthOfYear + 1;
                        String todate = dayOfMonth + "-" + monthNameArray[monthOfYear - 1] + "-" + selectedYear;
                        txtTDate.setText(todate);
                        tdate[0] = selectedYear + "-" + monthOfYear + "-" + dayOfMonth;

                        // Stored in the field so pull-to-refresh reuses the chosen end date.
                        soDateTo = tdate[0];
                    }, year, month, day);
            picker[0].show();
        });// end tdate

        hactcharySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position >= 0) {
                    // ArrayAdapter reports a row's position as its item id, so the hatchery id
                    // sent to the server is the row index (1 to 10). Row 0 is the prompt, whose
                    // id 0 means no hatchery, also when the user goes back to it.
                    hID[0] = Integer.parseInt("" + hactcharySpinner.getSelectedItemId());
                    hatcheryId = hID[0];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //region code block for SO number get and set
        soAutocomplete.setOnItemClickListener((parent, view, position, id) -> {
            // The order is looked up in soList by clicked position, so the adapter's rows are
            // taken to line up with soList.
            soAutocomplete.setText(soList.get(position).getDocSoGenerationNo());
            sNumber[0] = "";
            sNumber[0] = soList.get(position).getDocSoGenerationNo();
            // Kept in the field so a later refresh searches the same order number.
            soNumber = sNumber[0];
            Common.Hide_SoftKeyboard(activity);
        });
        //endregion

        top = 0;
        // By now the top field is 0, so a later pull-to-refresh also requests without the 10-row
        // limit.
        btnFind.setOnClickListener(view -> {

            // With no end date the start date is sent for both ends, so a single day is searched;
            // with neither date set, both ends go out empty.
            if (!tdate[0].isEmpty()) {
                // The agent id sent is always 0, since nothing in the sheet changes dID.
                loadSogenarationList(fdate[0], tdate[0], hID[0], dID[0], 0, sNumber[0]);
                Log.d("Frag_DOC_Order_Status", "FavMenu: fdate, tdate, hID, dID , top, sNumber " + fdate[0] + "\n" + tdate[0] + "\n" + hID[0] + "\n" + dID[0] + "\n" + 0 + "" + sNumber[0]);

            } else {
                loadSogenarationList(fdate[0], fdate[0], hID[0], dID[0], 0, sNumber[0]);
                Log.d("Frag_DOC_Order_Status", "FavMenu: fdate, tdate, hID, dID , top, sNumber " + fdate[0] + "\n" + fdate[0] + "\n" + hID[0] + "\n" + dID[0] + "\n" + 0 + "" + sNumber[0]);

            }
            // The sheet is hidden, not dismissed, so it stays built until the next FavMenu call
            // makes a new one.
            dialog.hide();
        });
    }

    /**
     * Fills the spinner with a fixed list: a prompt row followed by ten hatchery names, with no
     * server call.
     */
    private void Load_Hatchery_SP(Activity activity) {
        try {

            ArrayList<String> hatcheryList = new ArrayList<>();
            hatcheryList.add("\u09b9\u09cd\u09af\u09be\u099a\u09be\u09b0\u09bf \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8");
            hatcheryList.add("Site A (Unit -1)");
            hatcheryList.add("Site A (Unit-2 )");
            hatcheryList.add("Site B");
            hatcheryList.add("Site C");
            hatcheryList.add("Site D");
            hatcheryList.add("Site E (Old Section)");
            hatcheryList.add("Site E (New Section)");
            hatcheryList.add("Site F");
            hatcheryList.add("Site G");
            hatcheryList.add("Site H (Rented)");

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, hatcheryList);

            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Setting the adapter makes the spinner select row 0, which the later listener reads
            // as no hatchery.
            hactcharySpinner.setAdapter(spinnerArrayAdapter);
        } catch (HttpException e) {
            Log.e("Frag_DOC_Order_Status", "getBank: " + e.getMessage());
        }
    }

    /**
     * Requests every order for this sales person, with empty dates and number and zero ids, to
     * feed the order-number autocomplete.
     */
    private void getSONumber() {
        try {
            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);

            Call<List<DocSoGenerationMaster>> call = service.DocSoListNew("", "", 0, 0, salesPersonID, 0, "");

            // Retrofit's enqueue runs the request off the main thread and calls back on it; this
            // call is not added to orderRequests, so it is not cancelled in onDestroyView.
            call.enqueue(new Callback<List<DocSoGenerationMaster>>() {
                @Override
                public void onResponse(Call<List<DocSoGenerationMaster>> call, Response<List<DocSoGenerationMaster>> response) {
                    if (response.body() != null) {

                        soList = new ArrayList<>();
                        // The response list replaces soList wholesale, so earlier results are
                        // discarded.
                        soList = response.body();
                        if (soList != null) {
                            if (soList.size() > 0) {
                                // The autocomplete only gets an adapter when at least one order
                                // comes back; otherwise a toast is shown and the field offers no
                                // suggestions.
                                soAutocomplete.setAdapter(new SoListAdapter(activity, soList));
                            } else {
                                FancyToast.makeText(activity, "NO DATA FOUND", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                            }

                        } else {
                            FancyToast.makeText(activity, "NO DATA FOUND FROM DATABASE", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        }
                    } else {
                        FancyToast.makeText(activity, "NO DATA FOUND", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }

                }

                @Override
                public void onFailure(Call<List<DocSoGenerationMaster>> call, Throwable t) {
                    // A timeout gets its own toast; any other failure gets a general retry
                    // message.
                    if (t instanceof SocketTimeoutException) {
                        // "Connection Timeout";
                        FancyToast.makeText(activity, "SLOW NET CONNECTION DETECTED", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();

                    } else {
                        FancyToast.makeText(activity, "SOME ERROR OCCOURED, PLEASE TRY AGAIN", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();

                    }

                }
            });
        } catch (HttpException e) {
            Log.e("Frag_DOC_Order_Status", "getSONumber: " + e.getMessage());
        }
    }/*getSONumber()*/

}
