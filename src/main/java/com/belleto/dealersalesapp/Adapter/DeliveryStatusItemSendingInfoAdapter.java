/*
 * Shows challans in a RecyclerView. Each row holds the challan number and the challan date,
 * reformatted by Common from yyyy-MM-dd to dd-MMM-yyyy. The item list is static, so the most
 * recently constructed adapter decides what every instance displays.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.FeedOrderStatusResponse;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;

import java.util.List;

public class DeliveryStatusItemSendingInfoAdapter extends RecyclerView.Adapter<DeliveryStatusItemSendingInfoAdapter.MyViewHolder> {

    public static List<FeedOrderStatusResponse.Do2> deliverySendItemInfoList;

    public DeliveryStatusItemSendingInfoAdapter(List<FeedOrderStatusResponse.Do2> deliveryItem_challan_list, Context context) {
        // The `this.` prefix still assigns the static field, shared by every instance.
        this.deliverySendItemInfoList = deliveryItem_challan_list;
        // The context goes into NotificationAdapter's static field, and this adapter keeps no
        // reference to it.
        NotificationAdapter.context = context;
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvChallanNoFeedOrderSendItemStatus, tvChallanDateFeedOrderSendItemStatus;

        public MyViewHolder(View view) {
            super(view);
            tvChallanNoFeedOrderSendItemStatus = view.findViewById(R.id.tvChallanNoFeedOrderSendItemStatus);
            tvChallanDateFeedOrderSendItemStatus = view.findViewById(R.id.tvChallanDateFeedOrderSendItemStatus);
        }
    }

    @Override
    public DeliveryStatusItemSendingInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_order_status_send_info_item, parent, false);
        return new DeliveryStatusItemSendingInfoAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(final DeliveryStatusItemSendingInfoAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation as the row leaves the window, so a recycled row starts
        // clean.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(DeliveryStatusItemSendingInfoAdapter.MyViewHolder holder, int position) {
        holder.tvChallanNoFeedOrderSendItemStatus.setText(deliverySendItemInfoList.get(position).challan_no);
        // A date stored as year-month-day is shown as day, abbreviated month and four-digit year.
        // The input must match yyyy-MM-dd for Common to parse it.
        String getChallanDate = Common.ChangeDateFormats(deliverySendItemInfoList.get(position).challan_date, "yyyy-MM-dd", "dd-MMM-yyyy");
        holder.tvChallanDateFeedOrderSendItemStatus.setText(getChallanDate);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the shared static list, so it reflects the last list assigned.
        return deliverySendItemInfoList.size();
    }
}
