/*
 * Holds section headers with their item lists and flattens them into a single list that it shares
 * by reference with the grid adapter. addSection only records data, and nothing appears until
 * notifyDataSetChanged rebuilds the flat list and tells the adapter. The adapter gets this helper
 * as its SectionStateChangeListener, so a header toggle comes back through onSectionStateChanged,
 * which sets the flag and rebuilds.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Base_Interface.ItemClickListener;
import com.belleto.dealersalesapp.Base_Interface.SectionStateChangeListener;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.Section;
import com.belleto.dealersalesapp.Model.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the sections and their feed items, and lays them out in the RecyclerView as one flat
 * list: each section followed by its items while it is expanded.
 */
public class SectionedExpandableLayoutHelper implements SectionStateChangeListener {

    /**
     * Insertion-ordered, so sections show in the order addSection was called. Section does not
     * override equals, so each call adds a new key, even for a repeated name.
     */
    private final LinkedHashMap<Section, ArrayList<FeedSalesItems>> mSectionDataMap = new LinkedHashMap<>();
    /**
     * This is the same list instance the adapter was built with. It is cleared and refilled in
     * place, never reassigned, which is how the adapter sees the new rows.
     */
    private final ArrayList<Object> mDataArrayList = new ArrayList<>();
    private final SectionedExpandableGridAdapter mSectionedExpandableGridAdapter;

    public SectionedExpandableLayoutHelper(Context context, RecyclerView recyclerView, ItemClickListener itemClickListener,
                                           int gridSpanCount, int category, UserInfo userInfo, RelativeLayout noData) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridSpanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        mSectionedExpandableGridAdapter = new SectionedExpandableGridAdapter(context, mDataArrayList, gridLayoutManager,
                itemClickListener, this, category, userInfo, noData);
        recyclerView.setAdapter(mSectionedExpandableGridAdapter);
    }

    public void addSection(String section, ArrayList<FeedSalesItems> items) {
        mSectionDataMap.put(new Section(section), items);
    }

    public void notifyDataSetChanged() {
        mDataArrayList.clear();
        // Example: A (expanded, 2 items) then B (collapsed, 3 items) gives [A, a1, a2, B], which
        // is 4 rows.
        for (Map.Entry<Section, ArrayList<FeedSalesItems>> entry : mSectionDataMap.entrySet()) {
            mDataArrayList.add(entry.getKey());
            if (entry.getKey().isExpanded) {
                mDataArrayList.addAll(entry.getValue());
            }
        }
        mSectionedExpandableGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSectionStateChanged(Section section, boolean isOpen) {
        // The flag must be set before the rebuild, because the rebuild reads it.
        section.isExpanded = isOpen;
        notifyDataSetChanged();
    }
}
