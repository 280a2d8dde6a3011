/*
 * Shows the product lines of one sales order as rows with the product short name, the rate, the
 * quantity and a line total computed as rate times quantity. RecyclerView inflates a row from
 * so_complete_details_list and hands it to MyViewHolder, which looks up the four text views once.
 * Each bind then fills those views from the list entry at that position. The three numbers pass
 * through ToBN before they are displayed.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.R;
import com.al.tobangla.processor.ToBN;

import java.util.List;

public class SoDetailsItemAdapter extends  RecyclerView.Adapter<SoDetailsItemAdapter.MyViewHolder> {

   /**
    * Each adapter keeps its own list, so another adapter does not replace it.
    */
   public List<DocSoGenerationDetails> cartProductList;
    Context context;
    public static int row_index = -1;
    /**
     * Holds the four TextViews of one row so binding does not call findViewById again on each
     * scroll.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtProductName, txtPrice,txtQty, txtTotalAmount;




        public MyViewHolder(View view) {
            super(view);

            txtProductName = (TextView) view.findViewById(R.id.txtProductName);

            txtPrice = (TextView) view.findViewById(R.id.txtPrice);

            txtQty = (TextView) view.findViewById(R.id.txtQty);

            txtTotalAmount = (TextView) view.findViewById(R.id.txtTotalAmount);


        }
    }


    public SoDetailsItemAdapter(List<DocSoGenerationDetails> detailsList, Context context) {
        this.cartProductList = detailsList;
        this.context=context;
    }

    @Override
    public SoDetailsItemAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.so_complete_details_list, parent, false);

        return new SoDetailsItemAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SoDetailsItemAdapter.MyViewHolder holder, final int position) {
        DocSoGenerationDetails docSoGenerationDetails = cartProductList.get(position);
        double rate = docSoGenerationDetails.getRate();
        // The int cast drops any fractional part of the quantity, so the total uses the whole
        // number: rate 45.5 and quantity 100 give 4550.0.
        int qty = (int) docSoGenerationDetails.getQty();
        double TotalAmount = rate * qty;
        holder.txtProductName.setText(docSoGenerationDetails.getChicksBreedShortName());
        // Each number reaches ToBN in its Java string form, so a rate of 45.5 is passed as "45.5"
        // and a total of 4550 as "4550.0".
        holder.txtPrice.setText(ToBN.getInstance().getAmount("" + (rate)));
        holder.txtQty.setText(ToBN.getInstance().getNumber("" + (qty)));
        holder.txtTotalAmount.setText(ToBN.getInstance().getAmount("" + (TotalAmount)));
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on a row that leaves the screen, so the recycled view
        // does not carry it to its next position.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the list, so a change to the list shows only after the
        // adapter is notified.
        return cartProductList.size();
    }
}
