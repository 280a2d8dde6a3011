/*
 * Shows sales order masters as cards with the area, dealer, order date, total quantity, amount and
 * order number. An order whose number is empty or "0" counts as temporary. Its action button shows
 * an upload icon and its delete button is visible, while other orders get a cancel icon. Button
 * taps go by position to OnAdapterItemClickListener. The details link opens
 * DocGenarationDetailsFragment as a dialog, and tapping the card opens the stage summary built by
 * Status_Dialog. The context and activity fields are replaced with the parent's context whenever a
 * view is created, and all of these paths rely on that value.
 */
package com.belleto.dealersalesapp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Fragment.DocGenarationDetailsFragment;
import com.belleto.dealersalesapp.Model.DocSoGenerationMaster;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.activity.Act_Main;
import com.al.tobangla.processor.ToBN;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SoGenarationAdapterList extends RecyclerView.Adapter<SoGenarationAdapterList.SoGenarationView> {

    private List<DocSoGenerationMaster> docSoGenerationMasterList;
    private Context context;
    private Activity activity;
    /**
     * Receives the upload, cancel and offline-delete taps, each with the row position that was
     * current at the time of the tap.
     */
    private OnAdapterItemClickListener onClickListener;

    public SoGenarationAdapterList(Context context, List<DocSoGenerationMaster> docSoGenerationMasterList, OnAdapterItemClickListener onClickListener) {
        this.context = context;
        this.docSoGenerationMasterList = docSoGenerationMasterList;
        this.onClickListener = onClickListener;
    }

    @Override
    public SoGenarationAdapterList.SoGenarationView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_so_list_item, parent, false);
        // The parent's context replaces the one given to the constructor, and the cast assumes the
        // RecyclerView lives in an Activity. The details click later also casts it to
        // FragmentActivity.
        context = parent.getContext();
        activity = (Activity) parent.getContext();
        return new SoGenarationView(view);
    }



    @Override
    public void onBindViewHolder(SoGenarationView holder, final int position) {
        holder.doc_Area.setText("অঞ্চল: " + docSoGenerationMasterList.get(position).getSAreaName());
        holder.doc_dealer.setText("ডিলার: " + docSoGenerationMasterList.get(position).getAgentName());
        // This is the pattern for server dates such as yyyy-MM-ddThh:mm:ss. A string that does not
        // match throws ParseException and goes to the offline branch below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
        String formattedDate = "";
        try {
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy");
            Date date = dateFormat.parse(docSoGenerationMasterList.get(position).getSoDate());
            Objects.requireNonNull(date);
            formattedDate=dateFormat1.format(date);
            // The date is formatted as dd-MMM-yyyy, so its first two characters are the two-digit
            // day of the month.
            holder.do_sodate.setText(ToBN.getInstance().getNumber(formattedDate.substring(0, 2)));
            SimpleDateFormat dateFormattxb = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = dateFormat.parse(docSoGenerationMasterList.get(position).getSoDate());
            Objects.requireNonNull(date1);
            formattedDate=dateFormattxb.format(date1);
            // The same date is turned into yyyy-MM-dd for getBanglaOrdinalDate, and its text from
            // the fourth character onward goes into txtDateB.
            holder.txtDateB.setText(ToBN.getInstance().getBanglaOrdinalDate(formattedDate).substring(3));
        } catch (ParseException e) {
            Log.e("SoGenarationAdapterList", "onBindViewHolder: " + e.getMessage());
            // Offline orders keep their date as dd-MMM-yyyy
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy");
            try {
                // Parsing with dd-MMM-yyyy and formatting with the same pattern gives back the
                // stored date in that pattern's form, so the substrings below line up with the day
                // and the month-year.
                Date date = dateFormat1.parse(docSoGenerationMasterList.get(position).getSoDate());
                SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                formattedDate = outputDateFormat.format(date);

                Log.d("SoGenarationAdapterList", "onBindViewHolder: POPSSSSSSSSSSSS"+dateFormat1.parse(docSoGenerationMasterList.get(position).getSoDate()));
            } catch (ParseException ex) {
                Log.e("SoGenarationAdapterList", "offline_SO_error: " + ex.getMessage());
                // A date in neither pattern shows the placeholder, as the status dialog does.
                formattedDate = "dd-MMM-yyyy";
            }
            holder.do_sodate.setText(ToBN.getInstance().getNumber(formattedDate.substring(0, 2)));
            // In this fallback branch the month and year are shown as plain text, without the
            // ordinal conversion used on the main path.
            holder.txtDateB.setText(formattedDate.substring(3));
        }
        holder.doc_totalQuality.setText("বাচ্চার সংখ্যা: " + docSoGenerationMasterList.get(position).getGrandTotalQty().toString() + " পিস");
        // FormatAmount rounds the amount and groups its digits before ToBN gets it, so 1234567.8
        // becomes "1,234,568".
        holder.doc_totalAmount.setText("মোট মূল্য: " + ToBN.getInstance().getAmount(FormatAmount(docSoGenerationMasterList.get(position).getGrandTotalAmount().doubleValue())));
        // This temporary-order test must match the one in the btnCancel listener, or the icon
        // shown would disagree with the action taken.
        if (docSoGenerationMasterList.get(position).getDocSoGenerationNo().isEmpty() || docSoGenerationMasterList.get(position).getDocSoGenerationNo().equals("0")) {
            holder.txtSoNumber.setText("SO No: Temporary Order");
            holder.txtSoNumber.setTextColor(Color.parseColor("#D9534F"));
            // Whatever string is passed, ChangeIcon always sets the cloud-upload drawable.
            ChangeIcon("@drawable/ic_baseline_cloud_upload", holder.btnCancel);
            holder.btnDelete.setVisibility(View.VISIBLE);
        } else {
            holder.txtSoNumber.setText("অর্ডার নং: " + docSoGenerationMasterList.get(position).getDocSoGenerationNo());
            // Resets the color to the DO number's colors so a recycled holder does not keep the
            // red set for a temporary order.
            holder.txtSoNumber.setTextColor(holder.txtDONumber.getTextColors());
            holder.btnCancel.setImageResource(R.drawable.ic_baseline_do_not_reject);
            holder.btnDelete.setVisibility(View.GONE);
        }
        holder.txtDONumber.setText(docSoGenerationMasterList.get(position).getDONumber());
        // Once a DO has been generated, the upload or cancel button is hidden for that order.
        if (docSoGenerationMasterList.get(position).isDOGenerate()) {
            holder.btnCancel.setVisibility(View.GONE);
        } else {
            holder.btnCancel.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind and uses the position from that bind. The holder
        // listeners set in SoGenarationView instead read getAdapterPosition when tapped.
        holder.txtDetails.setOnClickListener(view -> {
            try {
                FragmentManager childFragment = ((FragmentActivity) context)
                        .getSupportFragmentManager();
                DocGenarationDetailsFragment listDialogFragment = new DocGenarationDetailsFragment(docSoGenerationMasterList.get(position), (Activity) context);
                listDialogFragment.setCancelable(false);

                listDialogFragment.show(childFragment, "DOC GENERATION ");
            } catch (Exception exception) {
                // If the dialog cannot be shown, for example because the context is not a
                // FragmentActivity, the app opens Act_Main instead.
                context.startActivity(new Intent(context, Act_Main.class));
            }
        });
    }

    private void ChangeIcon(String drawableURI, ImageView im) {
        int drawableResourceId = R.drawable.ic_baseline_cloud_upload;
        im.setImageResource(drawableResourceId);
    }

    @Override
    public int getItemCount() {
        return docSoGenerationMasterList.size();
    }

    /**
     * It is an inner class so its click listeners can read the adapter's list, listener and
     * context. The listeners are set once per holder and find the row only when tapped.
     */
    public class SoGenarationView extends RecyclerView.ViewHolder {
        public TextView doc_Area, doc_dealer, do_sodate, doc_totalQuality, doc_totalAmount;
        ImageView btnCancel;
        public TextView txtSoNumber, txtDONumber, txtDetails,txtDateB;
        ImageView btnDelete;

        public SoGenarationView(View itemView) {
            super(itemView);
            doc_Area = itemView.findViewById(R.id.doc_Area);
            doc_dealer = itemView.findViewById(R.id.doc_dealer);
            do_sodate = itemView.findViewById(R.id.do_sodate);
            doc_totalQuality = itemView.findViewById(R.id.doc_totalQuality);
            doc_totalAmount = itemView.findViewById(R.id.doc_totalAmount);
            btnCancel = itemView.findViewById(R.id.btnCancel);
            txtSoNumber = itemView.findViewById(R.id.txtSoNumber);
            txtDONumber = itemView.findViewById(R.id.txtDONumber);
            txtDetails = itemView.findViewById(R.id.txtDetails);
            txtDateB=itemView.findViewById(R.id.txtDateB);
            btnDelete = itemView.findViewById(R.id.btnDelete);

            btnCancel.setOnClickListener(view -> {
                // Temporary (not yet uploaded) orders get uploaded, others get cancelled
                if (docSoGenerationMasterList.get(getAdapterPosition()).getDocSoGenerationNo().isEmpty() || docSoGenerationMasterList.get(getAdapterPosition()).getDocSoGenerationNo().equals("0")) {
                    onClickListener.onUploadClick(view, getAdapterPosition());
                } else {
                    onClickListener.OnDeleteClick(view, getAdapterPosition());
                }
            });
            btnDelete.setOnClickListener(view -> {
                onClickListener.on_Offline_Delete(view, getAdapterPosition());
            });
            itemView.setOnClickListener(v -> {
                DocSoGenerationMaster info = docSoGenerationMasterList.get(getAdapterPosition());
                Status_Dialog((Activity) context,info);

            });
        }
    }
    /**
     * Builds a summary dialog of the stages SO, DO, DO approval, challan and delivery from one
     * master. Each present date is converted by Common.ParseDate and each missing one shows a
     * placeholder. Any exception during the build is logged and no dialog is shown.
     */
    public void Status_Dialog(Activity context, DocSoGenerationMaster info) {
       try {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = context.getLayoutInflater().inflate(R.layout.so_status_summary, null);
           ImageView imgCancel = (ImageView) layout.findViewById(R.id.imgCancel);
           TextView txtSoInfo = (TextView) layout.findViewById(R.id.txtSoInfo);
           TextView txtDoInfo = (TextView) layout.findViewById(R.id.txtDoInfo);
           TextView txtChallanInfo = (TextView) layout.findViewById(R.id.txtChallanInfo);
           TextView txtDoDate = (TextView) layout.findViewById(R.id.txtDoDate);
           TextView txtDOApproveDate = (TextView) layout.findViewById(R.id.txtDOApproveDate);
           TextView txtChallanDate = (TextView) layout.findViewById(R.id.txtChallanDate);
           TextView txtDeliveryConfirmInfo = (TextView) layout.findViewById(R.id.txtDeliveryConfirmInfo);
           TextView txtDeliveryDate = (TextView) layout.findViewById(R.id.txtDeliveryDate);
           TextView txtOrderDate = layout.findViewById(R.id.txtOrderDate);
           TextView txtCustomer = layout.findViewById(R.id.txtCustomer);
           TextView txtDoApproveInfo = layout.findViewById(R.id.txtDoApproveInfo);

           ImageView imgStatusDO = layout.findViewById(R.id.imgStatusDO);
           ImageView imgStatusDOApprove = layout.findViewById(R.id.imgStatusDOApprove);
           ImageView imgChallanStatus = layout.findViewById(R.id.imgChallanStatus);
           ImageView imgDeliveryStatus = layout.findViewById(R.id.imgDeliveryStatus);
           TextView txtAmount = layout.findViewById(R.id.txtAmount);

           SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
           SimpleDateFormat output = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
               if (info.getSoDate()!=null&& !info.getSoDate().isEmpty()){
                   // Replacing the T makes a string like yyyy-MM-ddTHH:mm:ss fit the input
                   // pattern, which uses a space.
                   String date = info.getSoDate().replace("T", " ");
                   String formatted = Common.ParseDate(date, input, output);
                   txtOrderDate.setText(formatted);
               } else txtOrderDate.setText("dd-MMM-YY");
               if (info.getAgentName()!=null && !info.getAgentName().isEmpty()) txtCustomer.setText("Customer:" +info.getAgentName()); else txtCustomer.setText("Customer: No info found");
               if (info.getDocSoGenerationNo()!=null && !info.getDocSoGenerationNo().isEmpty()) txtSoInfo.setText( info.getDocSoGenerationNo()+ "\nQty: " +info.getGrandTotalQty()+ " | Amount: "+FormatAmount(info.getGrandTotalAmount().doubleValue())); else txtSoInfo.setText("SOG-\nQty: " +info.getGrandTotalQty()+ " | Amount: "+FormatAmount(info.getGrandTotalAmount().doubleValue()));
               if (info.isDOGenerate()) imgStatusDO.setImageResource(R.drawable.ic_baseline_check_green); else imgStatusDO.setImageResource(R.drawable.ic_error_yellow);

               // The DO, challan and delivery dates are read with this US month-first pattern,
               // which ends in an AM/PM marker.
               SimpleDateFormat doinput = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss a", Locale.US);
               SimpleDateFormat dooutput = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
               if (info.getDODate()!=null && !info.getDODate().isEmpty()) {
                   String d= Common.ParseDate(info.getDODate(), doinput, dooutput);
                   txtDoDate.setText(d);
               } else txtDoDate.setText("dd-MMM-YY");
               txtDoInfo.setText(info.getDONumber()+"\nDO Qty:" + info.getTotalDOQty()+ "|DO Amount:"+FormatAmount(info.getTotalDOAmount()));


               // The challan date fills both the DO approval date and the challan date.
               if (info.getChallanDate()!=null && !info.getChallanDate().isEmpty()) {

                   String s= Common.ParseDate(info.getChallanDate(), doinput, dooutput);
                   txtDOApproveDate.setText(s);
                   txtChallanDate.setText(s);
               } else {
                    txtDOApproveDate.setText("dd-MMM-YY");
                   txtChallanDate.setText("dd-MMM-YY");

               }
               txtDoApproveInfo.setText("Qty:" + info.getTotalDOApproveQty()+ "|Amount:"+ FormatAmount(info.getTotalDOApproveAmount()));

               // Only a null challan date gives the yellow icons. An empty challan date shows the
               // placeholder dates but still gets green icons.
               if (info.getChallanDate()==null) {
                   imgStatusDOApprove.setImageResource(R.drawable.ic_error_yellow);
                   imgChallanStatus.setImageResource(R.drawable.ic_error_yellow);
               }
               else {
                   imgStatusDOApprove.setImageResource(R.drawable.ic_baseline_check_green);
                   imgChallanStatus.setImageResource(R.drawable.ic_baseline_check_green);

               }
               if (info.getChallanNo()!=null && !info.getChallanNo().isEmpty()){
                   txtChallanInfo.setText(info.getChallanNo()+"\n Qty:" + info.getTotalChallanQty()+ "| Amount:"+ FormatAmount(info.getTotalChallanAmount()));
               }else {
                   txtChallanInfo.setText("Challan No: \n Qty:" + info.getTotalChallanQty()+ "| Amount:"+ FormatAmount(info.getTotalChallanAmount()));

               }

               // The delivery date and its icon come from the same test, so a missing date always
               // pairs with the yellow icon.
               if (info.getDeliveryConfirmDate()!=null&&!info.getDeliveryConfirmDate().isEmpty()) {
                   txtDeliveryDate.setText(Common.ParseDate(info.getDeliveryConfirmDate(), doinput, dooutput));
                   imgDeliveryStatus.setImageResource(R.drawable.ic_baseline_check_green);
               } else {
                   txtDeliveryDate.setText("dd-MMM-yy");
                   imgDeliveryStatus.setImageResource(R.drawable.ic_error_yellow);
               }
               txtDeliveryConfirmInfo.setText("Qty:" + info.getTotalDeliveryConfirmQty()+ "|Amount:"+ FormatAmount(info.getTotalDeliveryConfirmAmount()));


        builder.setView(layout);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        // The close listener is attached after show, and it hides the soft keyboard before
        // dismissing the dialog.
        imgCancel.setOnClickListener(view -> {
            Common.Hide_SoftKeyboard(context);
            dialog.dismiss();
        });
       }
       catch (Exception exception)
       {
           Log.e("SoGenarationAdapterList", "Status_Dialog: "+exception.getMessage() );
       }
    }
    /**
     * Callbacks that receive the tapped view and the adapter position of its row.
     */
    public interface OnAdapterItemClickListener {
        void OnDeleteClick(View v, int pos);

        void on_Offline_Delete(View v, int pos);

        void onUploadClick(View v, int pos);
    }
    /**
     * When a pattern has several grouping marks, DecimalFormat uses only the last interval, so
     * digits are grouped in threes. Fractions are rounded half-even to whole numbers, and the
     * grouping separator comes from the default locale.
     */
    public static String FormatAmount(double Amount)
    {
        DecimalFormat decfmt = new DecimalFormat("#,##,###");
        return decfmt.format(Amount);
    }
}
