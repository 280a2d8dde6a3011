/*
 * Binds ledger entries to company-wise rows showing opening balance, debit, credit and closing
 * amount. Common formats each value to two decimals with thousands separators, and ToBN then
 * converts the digits to Bengali. The ledger list and row_index are static, so the last adapter
 * constructed sets them for every instance, while companyName belongs to each adapter.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.ledger_response_model.LedgerResponse_New;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.util.List;

/**
 * Shows one ledger row per LedgerResponse_New, labelled with the company name at the same position
 * in the names given to the constructor.
 */
public class CompanyTransactionAdapter_New_23 extends RecyclerView.Adapter<CompanyTransactionAdapter_New_23.MyViewHolder> {

    /**
     * Indexed by the same position as responseList. It needs at least as many entries, or get
     * throws IndexOutOfBoundsException.
     */
    public List<String> companyName;
    public static List<LedgerResponse_New> responseList;
    Context context;
    public static int row_index = -1;


    public CompanyTransactionAdapter_New_23(List<LedgerResponse_New> ledgerList, Context context, List<String> companyName) {
        responseList = ledgerList;
        this.context = context;
        this.companyName = companyName;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCompany, txtOB, txtDR, txtCR, txtCB;


        public MyViewHolder(View view) {
            super(view);
            txtCompany = (TextView) view.findViewById(R.id.txtCompany);
            txtOB = (TextView) view.findViewById(R.id.txtOB);
            txtDR = (TextView) view.findViewById(R.id.txtDR);
            txtCR = view.findViewById(R.id.txtCR);
            txtCB = (TextView) view.findViewById(R.id.txtCB);

        }
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.company_wise_item, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyTransactionAdapter_New_23.MyViewHolder holder, final int position) {

        final LedgerResponse_New info = responseList.get(position);
        // The company name is not read from the ledger entry.
        holder.txtCompany.setText(companyName.get(position));

        // Common returns a formatted string with commas already in place, and ToBN's getNumber is
        // given that string rather than the raw number.
        String OB_value = Common.roundCeilingToTwoDecimalPlacesWithCommas(info.getOpening_balance());
        holder.txtOB.setText(ToBN.getInstance().getNumber(OB_value));

        String debit_value = Common.roundCeilingToTwoDecimalPlacesWithCommas(info.getDebit());
        holder.txtDR.setText(ToBN.getInstance().getNumber(debit_value));

        String Cr_value = Common.roundCeilingToTwoDecimalPlacesWithCommas(info.getCredit());
        holder.txtCR.setText(ToBN.getInstance().getNumber(Cr_value));


        // The closing balance is read from getAmount. It is not derived here from the opening
        // balance, debit and credit.
        String closing_balance = Common.roundCeilingToTwoDecimalPlacesWithCommas(info.getAmount());
        holder.txtCB.setText(ToBN.getInstance().getNumber(closing_balance));


    }


    @Override
    public int getItemCount() {
        // The row count follows the ledger list only, not companyName.
        return responseList.size();
    }
}
