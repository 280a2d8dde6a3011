/*
 * A named list type for complaint items, so Gson can turn a JSON array straight into this class.
 * Every override here only hands off to ArrayList and adds no behaviour of its own.
 */
package com.belleto.dealersalesapp.Model.complain_model.complai_list_model

import java.util.ArrayList

class ComplainListResponseDataClass : ArrayList<ComplainListResponseDataClassItem>(){
    /**
     * Matching uses the item data class's generated equals, so any item whose fields all match
     * counts as equal.
     */
    override fun remove(element: ComplainListResponseDataClassItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: ComplainListResponseDataClassItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: ComplainListResponseDataClassItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ComplainListResponseDataClassItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): ComplainListResponseDataClassItem {
        return super.removeAt(index)
    }
}
