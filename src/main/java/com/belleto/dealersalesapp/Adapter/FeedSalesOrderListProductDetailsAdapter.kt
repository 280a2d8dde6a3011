/*
 * Lists the products of a feed sales order in a RecyclerView, one numbered row per product. Items
 * given to this ListAdapter are compared through Diff, and onCreateViewHolder inflates a row
 * binding for each holder. onBindViewHolder passes each item to the holder's bind, which calls
 * settingValueOfUI with the holder's adapterPosition to fill the row. The row number therefore
 * follows the item's place in the list, not any field of the item. The context field is the only
 * adapter state and is refreshed from the parent each time a holder is created.
 */
package com.belleto.dealersalesapp.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belleto.dealersalesapp.Model.FeedOrderStatusResponse
import com.belleto.dealersalesapp.databinding.ModelFeedSalesOrderDetailsItemBinding

import java.text.ParseException

class FeedSalesOrderListProductDetailsAdapter :
    ListAdapter<FeedOrderStatusResponse.Sb, FeedSalesOrderListProductDetailsAdapter.FeedSOListDetailsDialogAdapterViewHolder>(
        Diff
    ) {

    private lateinit var context: Context

    inner class FeedSOListDetailsDialogAdapterViewHolder(private val binding: ModelFeedSalesOrderDetailsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FeedOrderStatusResponse.Sb) {
            settingValueOfUI(data, binding, adapterPosition)

        }
    }


    /**
     * Fills the serial number, name, code, quantity and amount views. Name, code and quantity show
     * N/A when null. total_amount is turned into text with toString, and when it is null this view
     * is not written to in this call.
     */
    private fun settingValueOfUI(
        data: FeedOrderStatusResponse.Sb,
        binding: ModelFeedSalesOrderDetailsItemBinding,
        position: Int
    ) {

        try {
            // Serial numbers shown to the user start at 1
            val productNo: Int = position + 1

            // The serial number comes from the position, so position 0 shows 1 and position 4
            // shows 5, whatever the item holds.
            binding.tvProductSerialNoFeedOrderStatus.text = productNo.toString()

            data?.let {
                it.Item_description?.let {
                    binding.tvProductNameFeedSOListDetailsItemModel.text = it
                } ?: run {
                    binding.tvProductNameFeedSOListDetailsItemModel.text = "N/A"
                }

            }

            data?.let {
                it.item_code?.let {
                    binding.tvProductCodeFeedSOListDetailsItemModel.text = it
                } ?: run {
                    binding.tvProductCodeFeedSOListDetailsItemModel.text = "N/A"
                }

            }

            data?.let {
                it.booking_qty?.let {
                    binding.tvTotalQtyFeedSOListDetailsItemModel.text = it
                } ?: run {
                    binding.tvTotalQtyFeedSOListDetailsItemModel.text = "N/A"
                }

            }

            data?.let {
                it.total_amount?.let {
                    binding.tvNetAmountFeedSOListDetailsItemModel.text = it.toString()
                }

            }


        } catch (e: ParseException) {

            Log.e("STRExcep", "E -data")
        }


    }





    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedSalesOrderListProductDetailsAdapter.FeedSOListDetailsDialogAdapterViewHolder {
        // Rows are inflated the same way as in the complaint list: with the parent's context, and
        // with attachToRoot false because RecyclerView adds the view itself.
        context = parent.context
        val binding = ModelFeedSalesOrderDetailsItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return FeedSOListDetailsDialogAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedSalesOrderListProductDetailsAdapter.FeedSOListDetailsDialogAdapterViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }

    /**
     * Items are matched by item_code, so two products sharing a code count as the same row. A
     * matched row is rebound only when the two items compare unequal.
     */
    object Diff : DiffUtil.ItemCallback<FeedOrderStatusResponse.Sb>() {
        override fun areItemsTheSame(
            oldItem: FeedOrderStatusResponse.Sb,
            newItem: FeedOrderStatusResponse.Sb
        ): Boolean {
            return oldItem.item_code == newItem.item_code
        }

        override fun areContentsTheSame(
            oldItem: FeedOrderStatusResponse.Sb,
            newItem: FeedOrderStatusResponse.Sb
        ): Boolean {
            return oldItem == newItem
        }
    }

}
