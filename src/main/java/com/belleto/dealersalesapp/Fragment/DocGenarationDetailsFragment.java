/*
 * Shows one sales order in a dialog. Header labels come from the master record, the SO and
 * expected delivery dates are rewritten as day-month-year, and the detail lines appear in a list
 * with their summed total. The caller passes the order and an activity through the constructor.
 * onCreateView fills the views from them, and Set_All_Details_Data computes the total and attaches
 * the adapter. A dialog rebuilt by the system has neither value and dismisses itself in onCreate.
 */
package com.belleto.dealersalesapp.Fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Adapter.SoDetailsItemAdapter;
import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.Model.DocSoGenerationMaster;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class DocGenarationDetailsFragment extends DialogFragment {
    DocSoGenerationMaster docSoGenerationMaster;
    TextView doc_hatcharyName, doc_dealerName, doc_soDate, doc_expectedDeliveryDate, txtTotalPaid, txtArea, txtTerritory, txtSONumber, txtClose;
    Activity activity;

     RecyclerView recyclerView;
     private SoDetailsItemAdapter mAdapter;




    /**
     * The order and activity are kept only in fields, not in the arguments bundle, so an instance
     * the system recreates does not have them.
     */
    public DocGenarationDetailsFragment(DocSoGenerationMaster docSoGenerationMaster, Activity activity) {
        this.docSoGenerationMaster = docSoGenerationMaster;
        this.activity = activity;
    }

    /**
     * The system rebuilds a shown dialog through this after rotation or process restore; such a
     * dialog has no order and closes itself.
     */
    public DocGenarationDetailsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the system recreated the dialog through the empty constructor, so
        // the order field is null and the dialog closes instead of showing.
        if (savedInstanceState != null) dismiss();
    }

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Common.GetUserObject(activity);
        // Two input patterns cover dates sent with or without a time part, and the third pattern
        // is the display form.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.US);
        SimpleDateFormat dateOnly = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        view = inflater.inflate(R.layout.dailog_genarationlistdetails, container, false);
        doc_hatcharyName = (TextView) view.findViewById(R.id.doc_hatcharyName);
        doc_dealerName = (TextView) view.findViewById(R.id.doc_dealerName);
        doc_soDate = (TextView) view.findViewById(R.id.doc_soDate);
        doc_expectedDeliveryDate = (TextView) view.findViewById(R.id.doc_expectedDeliveryDate);
        txtTotalPaid = (TextView) view.findViewById(R.id.txtTotalPaid);
        txtArea = (TextView) view.findViewById(R.id.txtArea);
        txtTerritory = (TextView) view.findViewById(R.id.txtTerritory);
        txtSONumber = (TextView) view.findViewById(R.id.txtSONumber);
        txtClose = (TextView) view.findViewById(R.id.txtClose);

        recyclerView = view.findViewById(R.id.recycler_view);

        txtArea.setText("Area: " + docSoGenerationMaster.getSAreaName());
        txtTerritory.setText("Territory: " + docSoGenerationMaster.getTerritoryName());

        // An empty or "0" number marks an order with no server number yet; it is labelled
        // temporary and drawn in white.
        if (!docSoGenerationMaster.getDocSoGenerationNo().isEmpty() && !docSoGenerationMaster.getDocSoGenerationNo().equals("0"))
            txtSONumber.setText("SO Number :" + docSoGenerationMaster.getDocSoGenerationNo());
        else {
            txtSONumber.setText("SO Number: Temporary Order");
            txtSONumber.setTextColor(Color.parseColor("#FFFFFF"));
        }

        doc_hatcharyName.setText(docSoGenerationMaster.getHatcheryName());
        // Selecting the view is what lets a marquee ellipsis scroll a long name, if the layout
        // sets one.
        doc_hatcharyName.setSelected(true);

        doc_dealerName.setText("ডিলারঃ " + docSoGenerationMaster.getAgentName());

        // The full timestamp pattern is tried first, then the date-only one; a value that matches
        // neither leaves the view with its layout text.
        if (Common.isValidFormat("yyyy-MM-dd'T'hh:mm:ss", docSoGenerationMaster.getSoDate())) {
            doc_soDate.setText("SO Date: " + Common.ParseDate(docSoGenerationMaster.getSoDate(), date, dateFormat));
        } else if (Common.isValidFormat("yyyy-MM-dd", docSoGenerationMaster.getSoDate())) {
            doc_soDate.setText("SO Date: " + Common.ParseDate(docSoGenerationMaster.getSoDate(), dateOnly, dateFormat));
        }
        // The same two-step parse as the SO date, but this text gets no label.
        if (Common.isValidFormat("yyyy-MM-dd'T'hh:mm:ss", docSoGenerationMaster.getExpectedDeliveryDate())) {

            doc_expectedDeliveryDate.setText(Common.ParseDate(docSoGenerationMaster.getExpectedDeliveryDate(), date, dateFormat));
        } else if (Common.isValidFormat("yyyy-MM-dd", docSoGenerationMaster.getExpectedDeliveryDate())) {
            doc_expectedDeliveryDate.setText(Common.ParseDate(docSoGenerationMaster.getExpectedDeliveryDate(), dateOnly, dateFormat));
        }

        Set_All_Details_Data(docSoGenerationMaster.DocSoGenDetails);
        txtClose.setOnClickListener(view -> dismiss());


        return view;
    }

    /**
     * Sums the totals of all detail lines, shows the sum through ToBN and binds the lines to the
     * list; an empty list gives a total of 0 and an empty list view. Any exception, such as a null
     * list, is logged, and an error toast appears only on Android 8.0 and later.
     */
    private void Set_All_Details_Data(List<DocSoGenerationDetails> docSoGenerationDetails) {
        try {
            double payableAmount = 0;
            for (int i = 0; i < docSoGenerationDetails.size(); i++) {
                payableAmount += docSoGenerationDetails.get(i).getTotalAmount();
            }
            // The double becomes Java's decimal text before ToBN sees it, so lines of 500 and
            // 750.5 pass "1250.5", and a whole total of 1250 passes "1250.0".
            txtTotalPaid.setText(ToBN.getInstance().getAmount(payableAmount + ""));
            mAdapter = new SoDetailsItemAdapter(docSoGenerationDetails, getActivity());

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
        }
        catch (Exception e ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                FancyToast.makeText((Activity) requireContext(), "No data found", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            }
            Log.e("ERROR", "Details:" + e.getMessage());
        }
    }
}
