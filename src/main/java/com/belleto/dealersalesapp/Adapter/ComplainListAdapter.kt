/*
 * Shows complaint records as rows of a RecyclerView. A list given to this ListAdapter is compared
 * with the previous one through Diff. onCreateViewHolder inflates one row binding per holder, and
 * onBindViewHolder hands each item to the holder's bind, which passes it to settingValueOfUI to
 * fill the text views. The only state the adapter keeps is the context field, which is set from
 * the parent whenever a holder is created.
 */
package com.belleto.dealersalesapp.Adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belleto.dealersalesapp.Model.complain_model.complai_list_model.ComplainListResponseDataClassItem
import com.belleto.dealersalesapp.databinding.ModelComplainListItemBinding

import java.text.ParseException

class ComplainListAdapter :
    ListAdapter<ComplainListResponseDataClassItem, ComplainListAdapter.ComplainListAdapterAdapterViewHolder>(
        Diff
    ) {

    /**
     * Assigned in onCreateViewHolder; because it is lateinit, reading it before any holder has
     * been created throws.
     */
    private lateinit var context: Context

    inner class ComplainListAdapterAdapterViewHolder(private val binding: ModelComplainListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ComplainListResponseDataClassItem) {
            settingValueOfUI(data, binding, adapterPosition)

        }
    }


    /**
     * Writes the agent code, comment text and date-time to their text views, putting N/A in a view
     * when the field that feeds it is null.
     */
    private fun settingValueOfUI(
        data: ComplainListResponseDataClassItem,
        binding: ModelComplainListItemBinding,
        position: Int
    ) {

        try {


            data?.let {
                it.agentCode?.let {
                    binding.tvDealerDetailsItemModel.text = it
                } ?: run {
                    binding.tvDealerDetailsItemModel.text = "N/A"
                }

            }

            data?.let {
                it.comments?.let {
                    binding.tvComplainDetailsItemModel.text = it
                } ?: run {
                    binding.tvComplainDetailsItemModel.text = "N/A"
                }

            }



            // The date view joins date and time with a separator, so createDate A and createTime B
            // give "A | B"; only a null createDate switches the view to N/A.
            data?.let {
                it.createDate?.let {
                    binding.tvDateTimeItemModel.text = it + " | " +data.createTime
                } ?: run {
                    binding.tvDateTimeItemModel.text = "N/A"
                }

            }

        } catch (e: ParseException) {

            Log.e("STRExcep", "E -data")
        }


    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComplainListAdapter.ComplainListAdapterAdapterViewHolder {
        // The context comes from the parent so the inflater matches the RecyclerView. The row is
        // inflated with attachToRoot false because RecyclerView attaches the view itself.
        context = parent.context
        val binding = ModelComplainListItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ComplainListAdapterAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ComplainListAdapter.ComplainListAdapterAdapterViewHolder, position: Int) {
        val item = getItem(position)
        item?.let { holder.bind(it) }
    }

    /**
     * Rows with equal commentId count as the same item, so an edited complaint keeps its row and
     * is rebound only when the whole item compares unequal to the old one.
     */
    object Diff : DiffUtil.ItemCallback<ComplainListResponseDataClassItem>() {
        override fun areItemsTheSame(
            oldItem: ComplainListResponseDataClassItem,
            newItem: ComplainListResponseDataClassItem
        ): Boolean {
            return oldItem.commentId == newItem.commentId
        }

        override fun areContentsTheSame(
            oldItem: ComplainListResponseDataClassItem,
            newItem: ComplainListResponseDataClassItem
        ): Boolean {
            return oldItem == newItem
        }
    }

}
