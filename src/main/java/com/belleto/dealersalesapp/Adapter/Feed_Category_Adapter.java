/*
 * Shows a list of FeedCategory names in a RecyclerView and keeps one row highlighted as the
 * current choice. A tap first reports the row's view and position to the
 * OnAdapterItemClickListener given at construction. It then moves the highlight by rebinding the
 * old and the new row. selected_position holds the choice and starts at 0, so the first row is
 * highlighted before any tap.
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

import com.belleto.dealersalesapp.Model.FeedCategory;
import com.belleto.dealersalesapp.R;

import java.util.List;

public class Feed_Category_Adapter extends RecyclerView.Adapter<Feed_Category_Adapter.SalesOrderView> {

    private OnAdapterItemClickListener onClickListener;
    private List<FeedCategory> categories;
    private Context mcontext;
    public static int row_index = -1;
    int selected_position = 0;
    private int selectedPos = RecyclerView.NO_POSITION;

    public Feed_Category_Adapter(List<FeedCategory> categories, Context mcontext, OnAdapterItemClickListener onClickListener) {
        this.categories = categories;
        this.mcontext = mcontext;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public SalesOrderView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_item, parent, false);
        // The context passed to the constructor is replaced by the parent's context each time a
        // row view is created.
        mcontext = parent.getContext();
        return new SalesOrderView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalesOrderView holder, int position) {

        // An empty category name shows as "-"; getCategoryName must not return null here, since
        // isEmpty is called on it.
        if (categories.get(position).getCategoryName().isEmpty()) {
            holder.txtName.setText("-");
        } else {
            holder.txtName.setText(categories.get(position).getCategoryName());

        }

        // Only the row whose position equals selected_position gets the highlight color; every
        // other row is set transparent, which also clears a recycled holder that was highlighted
        // before.
        holder.txtSelected.setBackgroundColor(selected_position == position ? Color.parseColor("#eb1d4e9f") : Color.TRANSPARENT);

    }



    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnAdapterItemClickListener {
        void OnSelectSubMenu(View caller, int position);
    }


    public class SalesOrderView extends RecyclerView.ViewHolder {
        public TextView txtName;
        View txtSelected;

        public SalesOrderView(@NonNull View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtSelected = itemView.findViewById(R.id.txtSelected);
            // This starting white background never lasts, because every bind sets either the
            // highlight or transparent.
            txtSelected.setBackgroundColor(Color.parseColor("#FFFFFF"));

            itemView.setOnClickListener(v -> {
                // The listener gets the position as returned, before the NO_POSITION check below,
                // which only guards the highlight change.
                onClickListener.OnSelectSubMenu(v, getAdapterPosition());

                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The old row is rebound before selected_position changes so it loses its
                // highlight, and the second call highlights the new row. Example: with row 0
                // selected, a tap on row 3 rebinds row 0 as transparent, sets selected_position to
                // 3 and rebinds row 3 highlighted.
                notifyItemChanged(selected_position);
                selected_position = getAdapterPosition();
                notifyItemChanged(selected_position);
            });
        }
    }
}
