/*
 * Shows each cart line of a feed sale and asks the server for that line's commission, retention
 * and transport subsidy, one request per bound row. Binding a row calls GetRetaintionTS. Its
 * onNext stores the response values in shared adapter fields, and its onComplete reads them back
 * to fill the row and fold the row's amount into running totals kept per item. Once every list
 * item has an amount, the loading dialog closes. If any response flagged a subsidy, the summed
 * subsidy is shown and subtracted from the net total. The caller's total, net-total and subsidy
 * views are written directly, and getNetTotalAmount exposes the net figure.
 */
package com.belleto.dealersalesapp.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Model.FeedRateRetaintionBody;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.RetaintionResponse;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.activity.Act_FeedSales_Confirm;
import com.al.tobangla.processor.ToBN;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedItemDetailsAdapter extends RecyclerView.Adapter<FeedItemDetailsAdapter.MyViewHolder> {

    /**
     * Static so the holder's click lambdas, which hold no adapter reference, can read the item at
     * the clicked position. Each new adapter replaces it for every instance.
     */
    public static List<FeedSalesItems> cartProductList;
    Context context;
    /**
     * Last clicked or long-clicked position, shared by all instances. It can hold
     * RecyclerView.NO_POSITION if the tap lands during a layout change.
     */
    public static int row_index = -1;
    /**
     * Static and replaced by each constructor, so only the most recently created adapter's
     * listener receives clicks.
     */
    private static OnItemClickListener listener;
    TextView showTotal, showNetTotal;
    /**
     * Written by onNext and read by the following onComplete of the same request. Each response
     * overwrites all three.
     */
    double commission = 0.0, retention = 0.0,transport_subsidy = 0.0;
    String sumTotal;
    /**
     * The first two sums get the same per-row amount. The third equals them until every row has
     * completed and one had a subsidy, then becomes the net after subsidy.
     */
    double sumGrandAmount = 0, sumGrandAmountValidity = 0, sumTotalAmount = 0;
    /**
     * Largest subsidy flag seen so far. It only ever increases and is never reset, so it stays set
     * for the life of this adapter.
     */
    int hasTransportSubsidy = 0;
    /**
     * Each row's latest amount and subsidy, so a row bound again replaces its share of the sums.
     */
    Map<FeedSalesItems, Double> rowAmounts = new HashMap<>(), rowTs = new HashMap<>();
    LinearLayout tsLay;
    TextView transportSubsidy;
    /**
     * Holds the most recently bound position; the loading dialog is shown when it is 0.
     */
    int currentPosition = 0;
    /**
     * Sum of each item's latest subsidy, kept up to date by the same replace-on-rebind difference
     * used for the amounts.
     */
    double totalTs = 0;
    Dialog loadingDialog;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtProductName, txtPrice, txtQty, txtTotalAmount, txtComission, txtRetantion, txtSackCount;
        int position;

        public MyViewHolder(View view) {
            super(view);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtQty = view.findViewById(R.id.txtQty);
            txtTotalAmount = view.findViewById(R.id.txtTotalAmount);
            txtComission = view.findViewById(R.id.txtComission);
            txtRetantion = view.findViewById(R.id.txtRetantion);
            txtSackCount = view.findViewById(R.id.txtSackCount);


            view.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION while the adapter is being updated, which
                // is why it is checked before the list is indexed.
                row_index = position = getAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(cartProductList.get(position));
                    }
                }

            });
            view.setOnLongClickListener(v -> {
                row_index = position = getAdapterPosition();

                if (listener != null) {
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemLongClick(v, position);
                    }
                }

                // Returning true consumes the long press, so no ordinary click follows it.
                return true;

            });


        }


    }

    public FeedItemDetailsAdapter(LinearLayout tsLay, TextView transportSubsidy, List<FeedSalesItems> cartList, Context context, TextView showTotal, TextView showNetTotal, OnItemClickListener listener) {
        this.cartProductList = cartList;
        this.context = context;
        this.showTotal = showTotal;
        this.showNetTotal = showNetTotal;
        this.listener = listener;
        this.tsLay = tsLay;
        this.transportSubsidy = transportSubsidy;
        loadingDialog = new Dialog(context);

       // The plain Dialog is passed to Common.Loading_Animation, and the dialog it returns
       // replaces it. The context must be an Activity or this cast throws.
       loadingDialog =  Common.Loading_Animation((Activity) context,loadingDialog,"অনুগ্রহ করে অপেক্ষা করুন \n" +
               "আপনার কমিশন হিসাব করা হচ্ছে");
    }

    @Override
    public FeedItemDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_item_cart_item_child, parent, false);

        return new FeedItemDetailsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedItemDetailsAdapter.MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Recorded before the request so GetRetaintionTS can decide whether to show the dialog.
        // Rows bound later overwrite it.
        currentPosition = position;
        userInfo = Common.GetUserObject((Activity) context);

        FeedSalesItems info = cartProductList.get(position);
        holder.txtProductName.setText(info.getItemName()
        );


        // Every bind, including a rebind after scrolling, sends a fresh request. Price, quantity,
        // amount and totals appear only when that request completes.
        GetRetaintionTS(info.getItemCode()
                , "" + info.getQuantity(), userInfo.getLoginUserName()
                , Act_FeedSales_Confirm.FEED_DEALER_SELECTED_DEPO
                , holder
                , info);




    }

    @Override
    public void onViewDetachedFromWindow(FeedItemDetailsAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return cartProductList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(FeedSalesItems feedSalesItems);

        void onItemLongClick(View view, int position);

    }

    private UserInfo userInfo;

    /**
     * Requests commission, retention and transport subsidy for a single item line. On success it
     * fills the row and puts the row's amount in the adapter totals.
     */
    private void GetRetaintionTS(String item_code, String qty, String LoginUserName, String depo_code, MyViewHolder holder, FeedSalesItems info) {

        if (currentPosition == 0) {
            // Only a bind at position 0 shows the dialog. It is dismissed on any error, or once
            // every item has an amount.
            loadingDialog.show();
        }

        String CompanyCode = "afpl";

        // One depot code switches the company code sent to the server; every other depot uses the
        // default.
        if (depo_code.equals("RAM04")) {
            CompanyCode = "abflc";
        } else {
            CompanyCode = "afpl";
        }


        // The request carries only this one line, so the server's answer applies to this row
        // alone.
        ArrayList<FeedRateRetaintionBody.Item> itemArrayList = new ArrayList<>();

        FeedRateRetaintionBody.Item item = new FeedRateRetaintionBody.Item(item_code, qty);
        itemArrayList.add(item);


        FeedRateRetaintionBody.Sb retentionSalesBooking_body = new FeedRateRetaintionBody.Sb
                (LoginUserName, Common.GetCurrentDate("yyyy/MM/dd")
                        , depo_code, "3", itemArrayList);

        FeedRateRetaintionBody retaintionBody = new FeedRateRetaintionBody("false,", CompanyCode, "api_data", "api123", retentionSalesBooking_body);
        GetDataService getDataService = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // they can update views directly.
        getDataService.ERPRetaintionComission(retaintionBody).toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RetaintionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RetaintionResponse rateResponse) {
                        commission = 0.0;
                        retention = 0.0;
                        transport_subsidy = 0.0;
                        commission = rateResponse.getCommission();
                        retention = rateResponse.getRetention();
                        transport_subsidy = rateResponse.getTransport_subsidy();
                        Log.d("FeedItemDetailsAdapter", "commission: " + commission);
                        // The flag is parsed to an int and merged with max, so a later response
                        // with flag 0 cannot clear a subsidy seen earlier.
                        hasTransportSubsidy = Math.max(hasTransportSubsidy, Integer.valueOf(rateResponse.getCalculate_transport_subsidy()));


                        // The subsidy row shows once any response has had the subsidy flag.
                        if (hasTransportSubsidy > 0) {
                            tsLay.setVisibility(View.VISIBLE);

                        } else {
                            tsLay.setVisibility(View.GONE);

                        }

                        Log.d("FeedItemDetailsAdapter", "hasTransportSubsidy: " + hasTransportSubsidy);

                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the row keeps its unfilled texts and its amount is never
                        // added to the totals, so the user is told.
                        loadingDialog.dismiss();
                        FancyToast.makeText(context, "আপনার কমিশন হিসাব করা সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        Log.e("FeedItemDetailsAdapter", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // put returns the item's previous subsidy, so the total is adjusted rather
                        // than added to twice. Example: a first completion with 50 takes totalTs
                        // from 0 to 50; a rebind returning 60 gives 50 + 60 - 50 = 60.
                        Double oldTs = rowTs.put(info, transport_subsidy);
                        totalTs = totalTs+transport_subsidy - (oldTs == null ? 0 : oldTs);
                        Log.d("FeedItemDetailsAdapter", "totalTs: " + totalTs);

                        holder.txtPrice.setText(ToBN.getInstance().getAmount("" + info.getRate()));
                        holder.txtQty.setText(ToBN.getInstance().getNumber("" + info.getQuantity()));

                        holder.txtComission.setText(ToBN.getInstance().getNumber(commission + "/-"));
                        holder.txtRetantion.setText("" + retention);

                        // Example: rate 100 and quantity 10 give 1000. Commission 50 minus
                        // retention 20 gives 30, so the row amount is 970.
                        double totalamount = info.getRate() * info.getQuantity();

                        double grand_amount = (commission - retention);

                        totalamount = (totalamount - grand_amount);

                        // put returns the item's earlier amount, if any, so only the difference
                        // goes into the three sums. Keys are FeedSalesItems objects and are
                        // matched by that class's equality.
                        Double oldAmount = rowAmounts.put(info, totalamount);
                        double added = totalamount - (oldAmount == null ? 0 : oldAmount);
                        sumTotalAmount += added;
                        sumGrandAmount += added;
                        sumGrandAmountValidity += added;

                        holder.txtTotalAmount.setText(ToBN.getInstance().getNumber(Common.FormatAmount(totalamount) + "/-"));

                        // Both views show the running sum at this point. The net view is
                        // overwritten with the subsidy-adjusted figure only in the final step
                        // below.
                        showTotal.setText(ToBN.getInstance().getNumber(Common.FormatAmount(sumTotalAmount) + "/-"));
                        sumTotal = Common.FormatAmount(sumTotalAmount);
                        showNetTotal.setText(ToBN.getInstance().getNumber(Common.FormatAmount(sumGrandAmount) + "/-"));

                        // This is the final step, reached once every row has completed.
                        if (rowAmounts.size() == cartProductList.size()) {
                            // A row whose request failed never enters rowAmounts. The sizes
                            // therefore match only after such a row is bound again and its request
                            // succeeds.
                            loadingDialog.dismiss();

                            if (hasTransportSubsidy > 0) {
                                tsLay.setVisibility(View.VISIBLE);
                                transportSubsidy.setText(ToBN.getInstance().getNumber(Common.FormatAmount(totalTs) + "/-"));

                                // Example: a running net of 970 with a total subsidy of 50 shows
                                // 920, and getNetTotalAmount then returns 920.
                                double grandAmount = (sumGrandAmount - totalTs);
                                sumGrandAmountValidity = (sumGrandAmount - totalTs);
                                showNetTotal.setText(ToBN.getInstance().getNumber(Common.FormatAmount(grandAmount) + "/-"));

                            }
                        }

                    }
                });


    }



    /**
     * Returns the running net sum, or, after a final step with a subsidy, that sum minus the total
     * subsidy. Completions after that point still add their row differences to it.
     */
    public double getNetTotalAmount(){
        return sumGrandAmountValidity;
    }



}
