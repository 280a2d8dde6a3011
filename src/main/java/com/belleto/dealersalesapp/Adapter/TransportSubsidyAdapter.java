/*
 * Shows one row per month with the month name, total feed and subsidy amount. The two numbers pass
 * through ToBN, and the subsidy is first formatted by Common.FormatAmount. Each bind starts a card
 * animation, loaded through the adapter's stored context, on the row. The animation is cleared
 * when the row is detached.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.TransportSubsidy;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.util.List;

public class TransportSubsidyAdapter extends RecyclerView.Adapter<TransportSubsidyAdapter.MyViewHolder> {

    /**
     * Each adapter keeps its own list and context, so they go with its screen.
     */
    public List<TransportSubsidy> subsidyList;
    public Context context;


    public TransportSubsidyAdapter(List<TransportSubsidy> subsidyList, Context context) {
        this.subsidyList = subsidyList;
        this.context=context;
    }

    @Override
    public TransportSubsidyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subsidy_item, parent, false);

        return new TransportSubsidyAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TransportSubsidyAdapter.MyViewHolder holder, final int position) {
        TransportSubsidy info = subsidyList.get(position);
        // lastPosition is reset to -1 on every bind and positions start at 0, so position >
        // lastPosition is true for every row. As a result animate_card_enter is always the
        // animation loaded.
        int lastPosition = -1;
        holder.txtMonth.setText(info.getMonthName());
        // The feed total reaches ToBN in its Java string form, built by concatenating it with an
        // empty string.
        holder.txtTotalSell.setText(ToBN.getInstance().getNumber(""+info.getTotalFeed()));
        holder.txtTotalSubsi.setText(ToBN.getInstance().getAmount(Common.FormatAmount(info.getTotalSubsidy())));

        // The animation is loaded through the context given to the constructor rather than the
        // parent's, so that context must be non-null when rows bind.
        Animation animation = AnimationUtils.loadAnimation(context,
                (position > lastPosition) ? R.anim.animate_card_enter : R.anim.animate_card_exit);
        holder.itemView.startAnimation(animation);

    }

    @Override
    public void onViewDetachedFromWindow(TransportSubsidyAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the animation when a row leaves the screen stops a recycled view from carrying
        // an unfinished card animation to its next row.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return subsidyList.size();
    }


    /**
     * Caches the three TextViews of a row so binding does not look them up again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtMonth, txtTotalSell,txtTotalSubsi;
        public MyViewHolder(View view) {
            super(view);
            txtMonth = (TextView) view.findViewById(R.id.txtMonth);
            txtTotalSell = (TextView) view.findViewById(R.id.txtTotalSell);
            txtTotalSubsi = (TextView) view.findViewById(R.id.txtTotalSubsi);
        }
    }


}
