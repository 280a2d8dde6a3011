/*
 * Receives click callbacks for either a section or a feed sales item, through two overloads.
 */
package com.belleto.dealersalesapp.Base_Interface;

import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.Section;

public interface ItemClickListener {
    void itemClicked(Section section);
    void itemClicked(FeedSalesItems item);
}
