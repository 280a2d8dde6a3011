/*
 * Binds sales-collection records into RecyclerView rows, one record per row, each inflated from
 * payment_status_item. Each bind does four things: it tints the status strip and picks a product
 * label and icon from the company short name, picks a status icon from the receive status and the
 * modify flag, sums the payment amounts of the record's detail entries, and fills bank, branch,
 * date and time. Taps and long presses are passed out with the adapter position through two
 * listener interfaces that the owner registers with the setters. Without a registered listener
 * they are ignored.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.SalesCollectionMaster;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class SalesCollectionListAdapter extends RecyclerView.Adapter<SalesCollectionListAdapter.MyViewHolder> {
    /**
     * Static, so every instance of the adapter reads the list given to the most recent constructor
     * call, including getItemCount and onBindViewHolder. The caller's list is held by reference,
     * not copied, so the caller's later changes are seen on the next notify.
     */
    public static List<SalesCollectionMaster> detailsList;
    Context context;
    private onRecyclerViewItemClickListener mItemClickListener;
    private onRecyclerViewItemLongClickListener mItemLongClickListener;
    public static int row_index=-1;
    public SalesCollectionListAdapter(List<SalesCollectionMaster> details, Context context) {
        detailsList = details;
        this.context = context;
    }
    public void setOnItemClickListener(onRecyclerViewItemClickListener Listener) {
        this.mItemClickListener = Listener;
    }
    public void SetOnItemLongClickListener(onRecyclerViewItemLongClickListener Listener) {
        this.mItemLongClickListener = Listener;
    }


    /**
     * Receives the tapped row view and its adapter position. The position can be
     * RecyclerView.NO_POSITION (-1) if the item was removed or a layout pass is still pending.
     */
    public interface onRecyclerViewItemClickListener {
        void onItemClickListener(View v, int position);
    }
    public interface onRecyclerViewItemLongClickListener {
        void onItemLongClickListener(View v, int position);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView txtDate, txtOrderNo, txtBank,txtBranch,txtProductType,txtAmount;
        ImageView imgStatus;
        LinearLayout statusLayout;
        ImageView imgType;
        public MyViewHolder(View view) {
            super(view);
            txtDate =  view.findViewById(R.id.txtDate);
            txtOrderNo = view.findViewById(R.id.txtOrderNo);
            txtBank = view.findViewById(R.id.txtBank);
            txtBranch = view.findViewById(R.id.txtBranch);
            txtProductType = view.findViewById(R.id.txtProductType);
            txtAmount = view.findViewById(R.id.txtAmount);
            imgStatus = view.findViewById(R.id.imgStatus);
            statusLayout = view.findViewById(R.id.statusLayout);
            imgType = view.findViewById(R.id.imgType);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }


        /**
         * Returns true whether or not a listener is set, so a long press is always consumed and
         * never also fires the normal click.
         */
        @Override
        public boolean onLongClick(View view) {
            if (mItemLongClickListener != null) {
                mItemLongClickListener.onItemLongClickListener(view, getAdapterPosition());
            }
            return true;
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(view,getAdapterPosition());
            }
        }
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
       // only so the XML layout params are resolved.
       View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_status_item,parent,false);
        return new MyViewHolder(v);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // details may be null; then the styled block below is skipped and the method returns
        // before the bank, branch and date steps.
        SalesCollectionMaster details = detailsList.get(position);
        if (details != null){
            // Any exception here is logged and ends this block early, and later steps in it are
            // skipped for this bind. One example is a null company name, since switching on a null
            // String throws NullPointerException.
            try {
                // Names not listed fall to default and change no colour, label or icon. Text
                // colours are set only in some cases, so elsewhere a view keeps the colour it last
                // had.
                switch (details.getCompanyShortName()){
                    case "AHL":
                        CompanyWiseColor(holder.statusLayout,"#393e46");
                        holder.txtDate.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.txtOrderNo.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.txtProductType.setText("ডিওসি");
                        holder.imgType.setImageResource(R.drawable.ic_doc_rate);
                        break;
                    case "AFPL":
                        CompanyWiseColor(holder.statusLayout,"#E8EBFD");
                        holder.txtProductType.setText("ফিড");
                        holder.imgType.setImageResource(R.drawable.ic_feed_sales);
                        break;
                    case "ABFL Agriculture":
                        // Color.parseColor reads eight hex digits as alpha, red, green, blue, so
                        // this strip colour is partly transparent, unlike the six-digit opaque
                        // colours of the other cases.
                        CompanyWiseColor(holder.statusLayout,"#AB389393");
                        holder.txtDate.setTextColor(Color.parseColor("#000000"));
                        holder.txtProductType.setText("সিড");
                        holder.imgType.setImageResource(R.drawable.ic_seeds);
                        break;
                    case "AGPFL":
                        CompanyWiseColor(holder.statusLayout,"#005792");
                        holder.txtDate.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.txtProductType.setText("ডিওসি");
                        holder.imgType.setImageResource(R.drawable.ic_doc_rate);
                        break;
                    case "ABFL Control":
                        CompanyWiseColor(holder.statusLayout,"#907fa4");
                        holder.txtProductType.setText("ফিড");
                        holder.imgType.setImageResource(R.drawable.ic_feed_sales);
                        holder.txtOrderNo.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.txtDate.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "ABFL Fisheries":
                        CompanyWiseColor(holder.statusLayout,"#799351");
                        holder.txtDate.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.txtProductType.setText("ফ্রাই");
                        holder.imgType.setImageResource(R.drawable.ic_fish);
                        break;
                    case "AHNL":
                        CompanyWiseColor(holder.statusLayout,"#92817a");
                        holder.txtDate.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.txtProductType.setText("ডিওসি");
                        holder.imgType.setImageResource(R.drawable.ic_doc_rate);
                        break;
                    default:
                        break;
                }
                // Null or "Pending" shows the yellow icon. "Received" with isModify shows the blue
                // check, and plain "Received" the green check. "Reviewed" and "Modified" have
                // their own icons, and any other value falls through to the reject icon.
                if (details.getReceiveStatus() != null && !details.getReceiveStatus().equals("Pending"))
                {
                    if (details.getReceiveStatus().equals("Received") && details.isModify()){
                        holder.imgStatus.setImageResource(R.drawable.ic_baseline_check_blue);
                    }
                    else if (details.getReceiveStatus().equals("Received"))
                        holder.imgStatus.setImageResource(R.drawable.ic_baseline_check_green);
                    else if (details.getReceiveStatus().equals("Reviewed"))
                        holder.imgStatus.setImageResource(R.drawable.ic_baseline_review);
                    else if (details.getReceiveStatus().equals("Modified"))
                        holder.imgStatus.setImageResource(R.drawable.ic_round_build_modification);
                    else
                       holder.imgStatus.setImageResource(R.drawable.ic_baseline_do_not_reject);
                }else {
                    holder.imgStatus.setImageResource(R.drawable.ic_error_yellow);
                }

                // The input pattern parses the stored ISO-like timestamp; the output pattern lays
                // out "dd MMM yyyy" in its first 11 characters, a space at index 11, then "E,
                // hh:mm:ss a". Locale.US keeps month and weekday names in English whatever the
                // device locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                SimpleDateFormat timeFormate = new SimpleDateFormat("dd MMM yyyy E, hh:mm:ss a", Locale.US);
                String dateTime = details.getCreateDate();
                try{
                    // substring(0,11) keeps the day-month-year part when the result follows the
                    // output pattern. A shorter result or a parse failure throws, and the catch
                    // below retries with the current time.
                    holder.txtDate.setText(Common.ParseDate(dateTime,simpleDateFormat,timeFormate).substring(0,11)+" | "+details.getCompanyShortName());
                }catch (Exception e) {
                    // Falls back to the current moment so the row still shows a date; if this
                    // second attempt throws too, the outer catch logs it.
                    dateTime = Common.GetCurrentDate("yyyy-MM-dd'T'HH:mm:ss");
                    Log.e("SalesCollectionListAdap", "onBindViewHolder: "+e.getMessage() );
                    holder.txtDate.setText(Common.ParseDate(dateTime,simpleDateFormat,timeFormate).substring(0,11)+" | "+details.getCompanyShortName());
                }

                // Sums every detail entry's payment amount. An empty detail list leaves the total
                // at 0.
                double totalAmount = 0;
                for (int i =0;i< details.getSalesCollectionDetails().size();i++)
                {
                    totalAmount += details.getSalesCollectionDetails().get(i).getPaymentAmount();
                }
                // The amount is shown only when getUploadStatus() is true; otherwise txtAmount is
                // cleared.
                if (detailsList.get(position).getUploadStatus())
                  holder.txtAmount.setText(ToBN.getInstance().getAmount(Common.FormatAmount(totalAmount)+"/-"));
                else
                  holder.txtAmount.setText("");

            }catch (Exception e){
                Log.e("SalesCollectionListAdap", "onBindViewHolder: "+e.getMessage() );
            }
        }

        // Runs after the try block whether or not it failed, so bank, branch and the date texts
        // are filled even when styling threw.
        if (details == null)
            return;
        // Bank and branch come from the first entry only; a record without entries shows none.
        boolean noEntry = details.getSalesCollectionDetails().isEmpty();
        holder.txtBank.setText(noEntry ? "" : details.getSalesCollectionDetails().get(0).getBankName());
        holder.txtBranch.setText(noEntry ? "" : details.getSalesCollectionDetails().get(0).getBranchName());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        SimpleDateFormat timeFormate = new SimpleDateFormat("dd MMM yyyy E, hh:mm:ss a", Locale.US);
        String dateTime = details.getCreateDate();
        try{
            // These replace what the first block wrote to txtDate. txtOrderNo gets the
            // day-month-year part joined with the company name. txtDate gets the text from index
            // 12 on, the weekday and time, skipping the space at index 11.
            holder.txtOrderNo.setText(Common.ParseDate(dateTime,simpleDateFormat,timeFormate).substring(0,11) +" | "+details.getCompanyShortName());
            holder.txtDate.setText(Common.ParseDate(dateTime,simpleDateFormat,timeFormate).substring(12));
        }catch (Exception e) {
            // Same fallback as above: an unparsable create date shows the current date and time
            // instead.
            dateTime = Common.GetCurrentDate("yyyy-MM-dd'T'HH:mm:ss");
            Log.e("SalesCollectionListAdap", "onBindViewHolder: "+e.getMessage() );
            holder.txtOrderNo.setText(Common.ParseDate(dateTime,simpleDateFormat,timeFormate).substring(0,11) +" | "+details.getCompanyShortName());
            holder.txtDate.setText(Common.ParseDate(dateTime,simpleDateFormat,timeFormate).substring(12) );
        }
    }
    /**
     * Parses the hex string on every call. An invalid string throws IllegalArgumentException,
     * which only the caller's try block catches and logs.
     */
    private void CompanyWiseColor(LinearLayout layout,String color)
    {
        layout.setBackgroundColor(Color.parseColor(color));
    }
    @Override
    public int getItemCount() {
        // Counts the static list, so it follows whichever list the latest constructor call set.
        return detailsList.size();
    }

}
