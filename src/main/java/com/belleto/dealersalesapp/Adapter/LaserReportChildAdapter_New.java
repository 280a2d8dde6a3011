/*
 * Fills each ledger child row with a running item number, the transaction date and number, and the
 * amount, debit and credit of one Glchild entry. dataList is static, so every instance shares it
 * and binds and counts whichever list the latest constructor stored. Each money value goes through
 * Common.roundCeilingToTwoDecimalPlacesWithCommas and then ToBN.getNumber before it is shown.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.ledger_response_model.Glchild;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.util.List;

public class LaserReportChildAdapter_New extends RecyclerView.Adapter<LaserReportChildAdapter_New.MyViewHolder> {

    /**
     * Looks up the six TextViews of a ledger_child_item row once, when the holder is created, so
     * that binding only has to set text.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLedgerChildItemNo, tvLedgerChildDate, tvLedgerChildTransactionNo, tvLedgerChildDR, tvLedgerChildCR, tvLedgerChildAmount;



        public MyViewHolder(View view) {
            super(view);
            tvLedgerChildItemNo = view.findViewById(R.id.tvLedgerChildItemNo);
            tvLedgerChildDate = view.findViewById(R.id.tvLedgerChildDate);
            tvLedgerChildTransactionNo = view.findViewById(R.id.tvLedgerChildTransactionNo);
            tvLedgerChildDR = view.findViewById(R.id.tvLedgerChildDR);
            tvLedgerChildCR = view.findViewById(R.id.tvLedgerChildCR);
            tvLedgerChildAmount = view.findViewById(R.id.tvLedgerChildAmount);
        }
    }

    public static List<Glchild> dataList;
    Context context;

    public LaserReportChildAdapter_New(Context context, List<Glchild> datalist) {
        this.context = context;
        this.dataList = datalist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_child_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Item numbers are one-based: position 0 shows 1 and position 4 shows 5.
        holder.tvLedgerChildItemNo.setText(String.valueOf(position + 1));

        Glchild glChildData = dataList.get(position);


        // An empty date or transaction number shows as "-"; both fields must be non-null, since
        // equals is called on them.
        if (glChildData.tran_date.equals("")) {
            holder.tvLedgerChildDate.setText("-");
        } else {
            holder.tvLedgerChildDate.setText((glChildData.tran_date));
        }

        if (glChildData.trans_no.equals("")) {
            holder.tvLedgerChildTransactionNo.setText("-");
        } else {
            holder.tvLedgerChildTransactionNo.setText((glChildData.trans_no));
        }
        // Concatenating with "" makes the helper's result a String for ToBN.getNumber, whatever
        // type the helper returns; debit and credit below follow the same two steps.
        String povAmountBn = ToBN.getInstance().getNumber(Common.roundCeilingToTwoDecimalPlacesWithCommas(glChildData.amount) + "");
        holder.tvLedgerChildAmount.setText(povAmountBn);

        String drBn = ToBN.getInstance().getNumber(Common.roundCeilingToTwoDecimalPlacesWithCommas(glChildData.debit) + "");
        holder.tvLedgerChildDR.setText(drBn);

        String crBn = ToBN.getInstance().getNumber(Common.roundCeilingToTwoDecimalPlacesWithCommas(glChildData.credit) + "");
        holder.tvLedgerChildCR.setText(crBn);

    }

    @Override
    public int getItemCount() {
        // The count comes from the shared static list, so it matches the list the latest
        // constructor stored, not necessarily the one given to this instance.
        return dataList.size();
    }

}
