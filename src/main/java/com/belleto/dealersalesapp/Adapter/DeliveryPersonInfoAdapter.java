/*
 * Lists delivery people. Each row shows the driver's name and mobile number, and the vehicle
 * number under a Bengali label. A call control reports the tapped row's position back through the
 * adapter's onClickListener. The list is static and shared across instances, while the callback
 * belongs to each adapter.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.DeliveryInfo;
import com.belleto.dealersalesapp.R;

import java.util.List;

public class DeliveryPersonInfoAdapter extends RecyclerView.Adapter<DeliveryPersonInfoAdapter.MyViewHolder> {

    /**
     * The list is static, so the adapter constructed last decides the list for all instances. The
     * callback belongs to each adapter.
     */
    public static List<DeliveryInfo> deliveryPersonInfoList;
    /**
     * Called without a null check from every view holder, so the constructor must receive a
     * non-null callback.
     */
    public onClickListener onClickListener;

    public DeliveryPersonInfoAdapter(List<DeliveryInfo> deliveryPersonInfoList, Context context, onClickListener callBackInterface) {
        // The `this.` prefix still assigns the static field, replacing the list for every
        // instance.
        this.deliveryPersonInfoList = deliveryPersonInfoList;
        // The context is stored in NotificationAdapter's static context field, not in this
        // adapter.
        NotificationAdapter.context = context;
        this.onClickListener = callBackInterface;
    }

    public interface onClickListener {
        void onCallClick(View view, int position);
    }

    /**
     * Non-static so it can read the enclosing adapter's onClickListener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtPerson, txtCall, txtNo ;

        public MyViewHolder(View view) {
            super(view);
            txtPerson = view.findViewById(R.id.txtPerson);
            txtCall = view.findViewById(R.id.txtCall);
            txtNo = view.findViewById(R.id.txtNo);
            // The position can be NO_POSITION (-1) during layout changes, so the callback must
            // check it before indexing the list.
            txtCall.setOnClickListener(v -> onClickListener.onCallClick(v, getAdapterPosition()));
        }
    }

    @Override
    public DeliveryPersonInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deliveryinfo_item, parent, false);
        return new DeliveryPersonInfoAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(final DeliveryPersonInfoAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation as the row leaves the window, so a recycled row does not
        // appear mid-animation.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(DeliveryPersonInfoAdapter.MyViewHolder holder, int position) {
        final DeliveryInfo info = deliveryPersonInfoList.get(position);
        // Joins the driver's name and mobile number with "| " in one text view.
        holder.txtPerson.setText( info.getDriver_nam() +"| " +info.getDriver_mobile_no());
        holder.txtNo.setText("ডেলিভারি পার্সন: (" +  info.getVehicle_no() +")");

    }

    @Override
    public int getItemCount() {
        return deliveryPersonInfoList.size();
    }
}
