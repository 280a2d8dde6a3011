/*
 * Binds a list of order detail lines to cart rows in a RecyclerView. Each row shows the product
 * name in Bengali where its code is known, plus the rate, quantity and line total in Bengali
 * numerals through ToBN. The list, the selected row index and the long-click listener are all
 * static, so each new adapter replaces them for every instance and for view holders already
 * created. A long press records the row's position in row_index and then calls the listener.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.R;
import com.al.tobangla.processor.ToBN;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    /**
     * Static and shared by all instances. onBindViewHolder and getItemCount both read it, so a
     * later constructor call changes what earlier adapters display.
     */
    public static List<DocSoGenerationDetails> cartProductList;
    Context context;
    /**
     * -1 means no row has been long-pressed yet. Each long press overwrites it, and this class
     * never resets it.
     */
    public static int row_index = -1;
    /**
     * Static so the static view holder can reach it. The listener given to the most recent
     * constructor receives long presses from every row.
     */
    private static OnItemClickListener listener;

    public CartAdapter(List<DocSoGenerationDetails> cartList, Context context, OnItemClickListener OnItemClickListener) {
        cartProductList = cartList;
        this.context = context;
        listener = OnItemClickListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtProductName, txtPrice, txtQty, txtTotalAmount;
        /**
         * Holds the position taken at the last long press, not the position the row was bound at.
         */
        int position;


        public MyViewHolder(View view) {
            super(view);
            txtProductName = (TextView) view.findViewById(R.id.txtProductName);
            txtPrice = (TextView) view.findViewById(R.id.txtPrice);
            txtQty = view.findViewById(R.id.txtQty);
            txtTotalAmount = (TextView) view.findViewById(R.id.txtTotalAmount);

            itemView.setOnLongClickListener(v -> {
                // getAdapterPosition can return NO_POSITION (-1) while the row is being removed.
                // row_index still takes that value, but the guard below keeps the listener from
                // being called with it.
                row_index = position = getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemLongClick(v, position);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }


    public interface OnItemClickListener {
        void onItemLongClick(View view, int position);
    }

    @NonNull
    @Override
    public CartAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the layout's params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_details_item_view, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull CartAdapter.MyViewHolder holder, final int position) {

        final DocSoGenerationDetails info = cartProductList.get(position);
        // The product name comes from SetBreedName. A code it does not list is shown as it is.
        SetBreedName(info.getCommonName(), holder.txtProductName);
        // Concatenating with an empty string turns the numeric rate into text for ToBN.
        holder.txtPrice.setText(ToBN.getInstance().getAmount(info.getRate() + ""));
        holder.txtQty.setText(ToBN.getInstance().getNumber(info.getQty() + ""));
        // The line total is computed here, not stored. For example, a rate of 45 and a quantity of
        // 100 give 4500 before ToBN formats it.
        holder.txtTotalAmount.setText(ToBN.getInstance().getAmount((info.getRate() * info.getQty()) + ""));
    }

    /**
     * Maps known breed codes to Bengali display names. commonName must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    private void SetBreedName(String commonName, TextView txtItemName) {
        {
            // Matching is exact and case-sensitive, so "n.w.m" falls through to the default and is
            // shown as given.
            switch (commonName) {
                case "N.W.M":
                    txtItemName.setText("নভোজেন হোয়াইট মেল");
                    break;
                case "N.W.F":
                    txtItemName.setText("নভোজেন হোয়াইট ফিমেল");
                    break;
                case "Dk W M":
                    txtItemName.setText("ডিকাল্ব হোয়াইট মেল");
                    break;
                case "Dk W F":
                    txtItemName.setText("ডিকাল্ব হোয়াইট ফিমেল");
                    break;
                case "H.Color":
                    txtItemName.setText("কালার বার্ড");
                    break;
                case "I.R":
                    txtItemName.setText("আই আর");
                    break;
                case "E.P":
                    txtItemName.setText("ইপি");
                    break;
                case "A.Shahi Murgi":
                    txtItemName.setText("আফতাব শাহী");
                    break;
                case "A.T.B":
                    txtItemName.setText("এটিবি");
                    break;
                case "RIR(MCTC)":
                    txtItemName.setText("এমসিটিসি");
                    break;
                case "Deshi":
                    txtItemName.setText("দেশী");
                    break;
                default:
                    txtItemName.setText(commonName);
                    break;
            }
        }
    }



    @Override
    public int getItemCount() {
        // The count comes from the shared static list, so a null list fails here.
        return cartProductList.size();
    }


}
