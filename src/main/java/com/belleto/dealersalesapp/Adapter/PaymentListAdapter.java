/*
 * Shows OrderStatus records as payment rows in the order_status_item layout, with a date, product
 * name, price and a status label styled by delivery status. A tap stores the row's position in the
 * static row_index, and when a listener is set and the position is valid, passes the view and
 * position to it. paymentList, listener and row_index are static, so every instance shares them
 * and each constructor call replaces the list and the listener.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.OrderStatus;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.util.List;

public class PaymentListAdapter extends RecyclerView.Adapter<PaymentListAdapter.MyViewHolder> {

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * As a static nested class the holder cannot reach adapter instance fields, so the listener
     * and row_index it uses must be static.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtOrderDate, txtProductName,txtDeliveryStatus, txtProductPrice;
        int position;

        public MyViewHolder(View view) {
            super(view);
            txtOrderDate = view.findViewById(R.id.txtOrderDate);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtDeliveryStatus = view.findViewById(R.id.txtDeliveryStatus);
            txtProductPrice = view.findViewById(R.id.txtProductPrice);

            view.setOnClickListener(v -> {
                // row_index is assigned before the check, so it also takes NO_POSITION when the
                // holder has no adapter position, while the listener only ever receives a valid
                // one.
                row_index =position= getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);

                }
            });

        }

    }

    private static OnItemClickListener listener;
    public static List<OrderStatus> paymentList;
    Context context;
    public static int row_index = -1;

    public PaymentListAdapter(List<OrderStatus> offlineList, Context context, OnItemClickListener onClickListener) {
        this.paymentList = offlineList;
        this.context = context;
        this.listener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_status_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        OrderStatus info = paymentList.get(position);
        // The order date is passed through ToBN.getBanglaOrdinalDate before it is shown.
        holder.txtOrderDate.setText(ToBN.getInstance().getBanglaOrdinalDate(info.getOrderDate()));
        holder.txtProductName.setText("পণ্যের ধরনঃ " + info.getProductName());

        // The price goes through Common.FormatAmount first and then ToBN.getAmount, with "/-"
        // appended to the result.
        holder.txtProductPrice.setText(ToBN.getInstance().getAmount(Common.FormatAmount(info.getProductPrice()))+"/-");
        holder.txtDeliveryStatus.setText(""+info.getDeliveryStatus());

        // Only the exact strings "Pending" and "Received" get their own label and background.
        // Every other status, including a differently cased one, gets the last branch with
        // reject_curved, and getDeliveryStatus must be non-null.
        if(info.getDeliveryStatus().equals("Pending")){
            holder.txtDeliveryStatus.setText("\u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09df\u09be\u09a7\u09bf\u09a8");
            holder.txtDeliveryStatus.setBackgroundResource(R.drawable.pending_curved);
            holder.txtDeliveryStatus.setTextColor(Color.parseColor("#FFFFFF"));
        }else if(info.getDeliveryStatus().equals("Received")){
            holder.txtDeliveryStatus.setText("রিসিভড");
            holder.txtDeliveryStatus.setBackgroundResource(R.drawable.received_curved);
            holder.txtDeliveryStatus.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.txtDeliveryStatus.setText("বাতিল");
            holder.txtDeliveryStatus.setBackgroundResource(R.drawable.reject_curved);
            holder.txtDeliveryStatus.setTextColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any animation left on the row when its view leaves the window, so the reused view
        // starts without one.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return paymentList.size();
    }

}
