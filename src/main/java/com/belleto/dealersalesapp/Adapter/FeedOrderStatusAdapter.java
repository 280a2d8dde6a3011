/*
 * Binds saved feed orders into status cards, building each card's approval badge, delivery badge,
 * product groups, total and reference labels from one FeedOrderStatusResponse. The approval and
 * delete flags together decide the badge and whether the approve and reject buttons appear.
 * Delivery is judged by whether any delivery records exist. The amount and the group list come
 * from the booking lines, and the reference label depends on whether any sales orders exist. Row
 * taps and the three buttons each report the adapter position to one listener through separate
 * callbacks.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.FeedOrderStatusResponse;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.util.List;

public class FeedOrderStatusAdapter extends RecyclerView.Adapter<FeedOrderStatusAdapter.MyViewHolder> {

    /**
     * Static like the listener, so the newest adapter's list replaces it for all instances.
     */
    public static List<FeedOrderStatusResponse> orderList;
    Context context;
    public static int row_index = -1;
    private static OnItemClickListener listener;
    /**
     * Scratch values shared by all rows and rewritten on each bind before they are displayed.
     */
    String deliveryStatus = "", product = "", bookingOrOrderNo = "", salesBookingOrOrderNo = "";
    boolean paymentStatus = false;

    double totalAmt = 0;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSalesOrderNo, txtDeliveryOrderNo, txtOrderDate, txtProductName, txtDeliveryStatus, txtProductPrice, txtOrderStatusFeedSave;
        int position;

        AppCompatButton btnDetailsInfoFeedSOList, btnApprovedInfoFeedSOList, btnRejectInfoFeedSOList;

        public MyViewHolder(View view) {
            super(view);
            txtSalesOrderNo = view.findViewById(R.id.txtSalesOrderNo);
            txtDeliveryOrderNo = view.findViewById(R.id.txtDeliveryOrderNo);
            txtOrderDate = view.findViewById(R.id.txtOrderDate);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtDeliveryStatus = view.findViewById(R.id.txtDeliveryStatus);
            txtProductPrice = view.findViewById(R.id.txtProductPrice);

            btnDetailsInfoFeedSOList = view.findViewById(R.id.btnDetailsInfoFeedSOList);
            btnApprovedInfoFeedSOList = view.findViewById(R.id.btnApprovedInfoFeedSOList);
            btnRejectInfoFeedSOList = view.findViewById(R.id.btnRejectInfoFeedSOList);

            txtOrderStatusFeedSave = view.findViewById(R.id.txtOrderStatusFeedSave);


            view.setOnClickListener(v -> {
                // Only a row tap records row_index; the button handlers update just the holder's
                // own position.
                row_index = position = getAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }

            });

            // Like the row tap, each button checks for NO_POSITION, because a tap during a list
            // update has no valid position.
            btnDetailsInfoFeedSOList.setOnClickListener(v -> {
                position = getAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemDetailsClick(v, position);
                    }
                }

            });
            btnApprovedInfoFeedSOList.setOnClickListener(v -> {
                position = getAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemApprovedClick(v, position);
                    }
                }

            });
            btnRejectInfoFeedSOList.setOnClickListener(v -> {
                position = getAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemRejectClick(v, position);
                    }
                }

            });

        }


    }

    public FeedOrderStatusAdapter(List<FeedOrderStatusResponse> orderList, Context context, OnItemClickListener listener) {
        // Assigning through this to static fields replaces the list and listener seen by every
        // instance.
        this.orderList = orderList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FeedOrderStatusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_status_item, parent, false);

        return new FeedOrderStatusAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedOrderStatusAdapter.MyViewHolder holder, int position) {

        FeedOrderStatusResponse info = orderList.get(position);
        // A null entry leaves the recycled row showing whatever it displayed last.
        if ( info != null ) {
            // Any exception is logged, and the row stays partly bound.
            try {
                // Made visible first because a recycled row may have had the badge hidden by the
                // fallback branch below.
                holder.txtOrderStatusFeedSave.setVisibility(View.VISIBLE);
                // Neither approved nor deleted. Only this state shows the approve and reject
                // buttons.
                if (info.ApprovalStatus == 0 && info.DeleteStatus == 0) {
                    holder.txtOrderStatusFeedSave.setText("ড্রাফট");
                    holder.txtOrderStatusFeedSave.setBackgroundResource(R.drawable.full_curved_all_side_draft);
                    holder.txtOrderStatusFeedSave.setTextColor(Color.parseColor("#FFFFFF"));

                    holder.btnApprovedInfoFeedSOList.setVisibility(View.VISIBLE);
                    holder.btnRejectInfoFeedSOList.setVisibility(View.VISIBLE);
                } else if (info.ApprovalStatus == 1 && info.DeleteStatus == 0) {
                    holder.txtOrderStatusFeedSave.setText("এপ্রুভড");
                    holder.txtOrderStatusFeedSave.setBackgroundResource(R.drawable.full_curved_all_side_approved);
                    holder.txtOrderStatusFeedSave.setTextColor(Color.parseColor("#FFFFFF"));

                    holder.btnApprovedInfoFeedSOList.setVisibility(View.GONE);
                    holder.btnRejectInfoFeedSOList.setVisibility(View.GONE);
                } else if (info.ApprovalStatus == 0 && info.DeleteStatus == 1) {
                    holder.txtOrderStatusFeedSave.setText("রিজেক্টেড");
                    holder.txtOrderStatusFeedSave.setBackgroundResource(R.drawable.full_curved_all_side_reject);
                    holder.txtOrderStatusFeedSave.setTextColor(Color.parseColor("#FFFFFF"));

                    holder.btnApprovedInfoFeedSOList.setVisibility(View.GONE);
                    holder.btnRejectInfoFeedSOList.setVisibility(View.GONE);
                } else {
                    // Any other flag pair, such as both set to 1, hides the badge and both
                    // buttons.
                    holder.txtOrderStatusFeedSave.setVisibility(View.GONE);
                    holder.btnApprovedInfoFeedSOList.setVisibility(View.GONE);
                    holder.btnRejectInfoFeedSOList.setVisibility(View.GONE);
                }
                int do_length;
                int p_length;

                // A null delivery list counts as zero records, so the order reads as pending
                // instead of throwing.
                if (info.getDo2() != null)
                    do_length = info.getDo2().size();
                else
                    do_length = 0;

                // A single delivery record is enough to mark the order received.
                if (do_length > 0)
                    deliveryStatus = "Received";
                else
                    deliveryStatus = "Pending";

                // A null payments list is treated as empty, in the same way as the delivery list.
                if (info.getPayments() != null)
                    p_length = info.getPayments().size();
                else
                    p_length = 0;

                if (p_length > 0)
                    paymentStatus = true;

                // Reset so the previous row's sum and group text do not carry over into this row.
                totalAmt = 0;
                product = "";
                // The amount is summed over every booking line. A group is appended only if the
                // text built so far does not already list it as a whole entry. Example: groups A,
                // B, A give "A,B," with the trailing comma kept.
                for (int i = 0; i < info.getSb().size(); i++) {
                    totalAmt += info.getSb().get(i).getTotal_amount();
                    if (!("," + product).contains("," + info.getSb().get(i).getGroup() + ","))
                        product += info.getSb().get(i).getGroup() + ",";

                }
                // Both branches label the order id the same way. Only the prefix before OrderRefNo
                // changes, with the booking prefix used when there are no sales orders.
                if (info.getSo().isEmpty()) {
                    salesBookingOrOrderNo = "অর্ডার আইডি: " + info.OrderId;
                    bookingOrOrderNo = "বুকিং নংঃ " + info.OrderRefNo;
                } else {
                    salesBookingOrOrderNo = "অর্ডার আইডি: " + info.OrderId;
                    bookingOrOrderNo = "সেলস অর্ডার নং: " + info.OrderRefNo;
                }
                holder.txtSalesOrderNo.setText(salesBookingOrOrderNo);
                holder.txtDeliveryOrderNo.setText(bookingOrOrderNo);
                // The date comes from the first booking line only; an empty booking list has none.
                String orderDate = info.getSb().isEmpty() ? "" : ToBN.getInstance().getBanglaOrdinalDate(info.getSb().get(0).getBooking_date());

                holder.txtOrderDate.setText("অর্ডারের তারিখঃ " + orderDate);
                holder.txtProductName.setText("পণ্যের ধরনঃ " + product);
                // The total is formatted by Common.FormatAmount before ToBN converts it, and the
                // suffix is appended after conversion.
                holder.txtProductPrice.setText(ToBN.getInstance().getAmount(Common.FormatAmount(totalAmt)) + "/-");
                holder.txtDeliveryStatus.setText(deliveryStatus);

                // The stored status string chooses the label, drawable and text colour, replacing
                // the plain text set just above.
                if (deliveryStatus.equals("Pending")) {
                    holder.txtDeliveryStatus.setText("\u09aa\u09cd\u09b0\u0995\u09cd\u09b0\u09bf\u09df\u09be\u09a7\u09bf\u09a8");
                    holder.txtDeliveryStatus.setBackgroundResource(R.drawable.full_curved_all_side_draft);
                    holder.txtDeliveryStatus.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (deliveryStatus.equals("Received")) {
                    holder.txtDeliveryStatus.setText("রিসিভড");
                    holder.txtDeliveryStatus.setBackgroundResource(R.drawable.full_curved_all_side_approved);
                    holder.txtDeliveryStatus.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.txtDeliveryStatus.setText("বাতিল");
                    holder.txtDeliveryStatus.setBackgroundResource(R.drawable.full_curved_all_side_reject);
                    holder.txtDeliveryStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } catch (Exception e) {
                // Only the exception message is logged, not the position of the row that failed.
                Log.e("Error", "FeedOrderStatusAdapter: " + e.getMessage());
            }
        }

    }

    @Override
    public void onViewDetachedFromWindow(FeedOrderStatusAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on the row's view when it leaves the window.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }


    /**
     * Each callback receives the clicked view and the adapter position, not the order, so the
     * caller looks the order up in its own list.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemDetailsClick(View view, int position);

        void onItemApprovedClick(View view, int position);

        void onItemRejectClick(View view, int position);
    }


}
