/*
 * Fills grid cells for breed entries. Each cell shows the breed name, mapped to Bengali where the
 * code is known, and the per-unit rate in Bengali digits after a Bengali label. Every getView call
 * inflates a new cell view, so nothing carries over from an earlier cell. The list given to the
 * constructor is shared with ArrayAdapter, which also drives the cell count.
 */
package com.belleto.dealersalesapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.R;
import com.al.tobangla.processor.ToBN;

import java.util.List;

public class DOCBreedAdapter extends ArrayAdapter {

    Context context;
    List<DocSoGenerationDetails> breedList;

    /**
     * The resourceId argument is not used. The superclass always receives R.layout.breedgrid_item.
     */
    public DOCBreedAdapter(Context context, int resourceId, List<DocSoGenerationDetails> breedName) {
        // Passing the same list to ArrayAdapter makes its item count match breedList.
        super(context, R.layout.breedgrid_item, breedName);
        this.context = context;
        this.breedList = breedName;
    }

    @Override
    public View getView(int position, View ConvertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.breedgrid_item, parent, false);

        TextView txtName = (TextView) view.findViewById(R.id.txtName);
        TextView txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        LinearLayout layoutMain = view.findViewById(R.id.layoutMain);

        // The raw code is set first because SetBreedName has no default branch. Codes it does not
        // list keep this text, and listed codes overwrite it.
        txtName.setText(breedList.get(position).getCommonName());

        SetBreedName(breedList.get(position).getCommonName(), txtName);

        // The rate is turned into a string by concatenation, then ToBN formats it as an amount
        // after the fixed Bengali label.
        txtPrice.setText("বাচ্চা প্রতি মূল্যঃ " + ToBN.getInstance().getAmount("" + breedList.get(position).getRate()));

        GridView gridview = new GridView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridview.setLayoutParams(params);

        return view;
    }

    /**
     * Covers the same codes as CartAdapter's version, plus "E.P B Plus". commonName must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private void SetBreedName(String commonName, TextView txtItemName) {
        {
            // Matching is exact and case-sensitive, so any other spelling leaves the raw code
            // already set by getView.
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
                case "E.P B Plus":
                    txtItemName.setText("ই.পি. বি প্লাস");
                    break;
            }
        }
    }

}
