/*
 * Adapts a list of SO orders for a drop-down, showing each order's number instead of the object's
 * toString. The custom filter ignores the typed text and always reports the whole list.
 * convertResultToString puts the picked order's number into the text field.
 */
package com.belleto.dealersalesapp.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.belleto.dealersalesapp.Model.DocSoGenerationMaster;

import java.util.List;

/**
 * SO-number suggestions for the search sheet. Its filter keeps every order in the list's order,
 * because the sheet's item click reads the picked position from the same unfiltered list.
 */
public class SoListAdapter extends ArrayAdapter<DocSoGenerationMaster> {
    /**
     * A separate reference, because getView and the filter read the list directly.
     */
    private final List<DocSoGenerationMaster> soList;

    public SoListAdapter(Activity activity, List<DocSoGenerationMaster> soList) {
        super(activity, android.R.layout.simple_dropdown_item_1line, soList);
        this.soList = soList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The platform one-line row has a TextView as its root, so the cast holds. Its default
        // text is then overwritten with the order number.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(soList.get(position).getDocSoGenerationNo());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // The constraint is never read, and count is always the full list size.
                results.values = soList;
                results.count = soList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This only refreshes the rows, because results.values is never applied back to
                // the adapter.
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((DocSoGenerationMaster) resultValue).getDocSoGenerationNo();
            }
        };
    }
}
