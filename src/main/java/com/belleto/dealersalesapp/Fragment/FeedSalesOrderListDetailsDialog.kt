/*
 * Shows a read-only summary of one feed sales order. initUi first builds the RecyclerView and its
 * adapter. It then fills the header from the user object stored by Common and from the order, and
 * hands the order's rows to the adapter. Finally it sums the rows' quantity and amount into the
 * footer totals. The header dates are read from the first row, so the order is expected to hold at
 * least one row.
 */
package com.belleto.dealersalesapp.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belleto.dealersalesapp.Adapter.FeedSalesOrderListProductDetailsAdapter
import com.belleto.dealersalesapp.Model.FeedOrderStatusResponse
import com.belleto.dealersalesapp.Model.UserInfo
import com.belleto.dealersalesapp.UtilityHelper.Common
import com.belleto.dealersalesapp.UtilityHelper.DateFormatter
import com.belleto.dealersalesapp.UtilityHelper.formatWithTwoDecimals
import com.belleto.dealersalesapp.databinding.FragmentFeedSalesOrderListDetailsDialogBinding

/**
 * Shows one order's rows from sb, with header fields taken from the stored user object. The
 * default gives the no-argument constructor through which the system rebuilds a shown dialog after
 * rotation or process restore; such a dialog has no order and closes itself.
 */
class FeedSalesOrderListDetailsDialog(private var feedOrderStatusResponse: FeedOrderStatusResponse = FeedOrderStatusResponse()) :
    DialogFragment() {
    private var _binding: FragmentFeedSalesOrderListDetailsDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, when _binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * Created in initRecyclerView, which initUi calls before submitList uses it.
     */
    private lateinit var adapterFeedSOListDetailsList: FeedSalesOrderListProductDetailsAdapter
    /**
     * Running totals, filled by the loop in initUi and shown in the footer.
     */
    private var totalBookingQty = 0
    private var totalTotalAmount = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentFeedSalesOrderListDetailsDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the root view returned by onCreateView, so the binding wraps the views the
        // dialog actually shows.
        _binding = FragmentFeedSalesOrderListDetailsDialogBinding.bind(view)
        initUi()
    }

    private fun initUi() {
        initRecyclerView()
        val userInfo: UserInfo = Common.GetUserObject(requireActivity())
        binding.tvCloseFeedSOListDetailsDialog.setOnClickListener {
            dismiss()
        }
        binding.tvSalesPersonFeedSOListDetails.setText(userInfo.agentName)
        binding.tvCustomerNameFeedSOListDetails.setText(userInfo.loginUserName)
        binding.tvAreaFeedSOListDetails.setText(userInfo.agentAddress)
        // Area and region both show agentAddress.
        binding.tvRegionFeedSOListDetails.setText(userInfo.agentAddress)
        // Falls back to N/A when the first row has no booking date.
        binding.tvRequestDateFeedSOListDetails.setText(feedOrderStatusResponse.sb[0].booking_date ?: "N/A")
        binding.tvRemarksFeedSOListDetails.setText(feedOrderStatusResponse.Remarks ?: "N/A")
        binding.tvOrderRefNoFeedSOListDetails.setText(feedOrderStatusResponse.OrderRefNo)
        // Turns a timestamp such as a date followed by T and a time into its date part only; N/A
        // is shown when the formatter returns null.
        binding.tvExpectedDeliveryDateFeedSOListDetails.setText(
            DateFormatter.FormatDate.formatDateFromString(
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd",
                feedOrderStatusResponse.sb[0].deliveryDate
            ) ?: "N/A"
        )
        binding.tvDeliveryLocationFeedSOListDetails.setText(userInfo.deliveryLocation ?: "N/A")

        // The rows are copied into a new list before submitting; sb!! throws if the order has no
        // row list.
        adapterFeedSOListDetailsList.submitList(feedOrderStatusResponse.sb!!.toMutableList())
        feedOrderStatusResponse.sb?.forEach({
            // booking_qty is text, so null or non-numeric values count as 0: rows with quantities
            // 3, abc and 5 give 8.
            totalBookingQty += it.booking_qty?.toIntOrNull()?:0
            // Amounts add as doubles; for example 10.5 and 4.25 give 14.75 before formatting.
            totalTotalAmount += it.total_amount
        })
        binding.tvTotalSOQuantityFeedSOListDetails.setText(totalBookingQty.toString())
        binding.tvTotalNetAmountFeedSOListDetails.setText(totalTotalAmount.formatWithTwoDecimals().toString())
    }

    private fun initRecyclerView() {
        adapterFeedSOListDetailsList = FeedSalesOrderListProductDetailsAdapter()
        binding.rvFeedSOListDetails.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterFeedSOListDetailsList
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding when the view is destroyed so the fragment holds no reference to the
        // old views.
        _binding = null
    }
}
