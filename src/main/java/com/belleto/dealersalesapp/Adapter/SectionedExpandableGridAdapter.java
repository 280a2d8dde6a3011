/*
 * Shows feed items in a grid, grouped under collapsible section headers; each header spans a whole
 * row and each item takes one column. The data list mixes Section and FeedSalesItems objects, and
 * each element's type decides its view type, which is also the layout id to inflate. Binding an
 * item starts a rate request for the user's depot behind a loading dialog. The reply updates the
 * row, stores a nonzero rate locally and collects that item in listSize. When a request completes,
 * noData is shown while that list is still empty. Header taps, item taps and toggle changes go out
 * through the two listeners.
 */
package com.belleto.dealersalesapp.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Base_Interface.ItemClickListener;
import com.belleto.dealersalesapp.Base_Interface.SectionStateChangeListener;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.FeedItemRateResponse;
import com.belleto.dealersalesapp.Model.FeedRateQuantityBody;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.Section;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.UtilityHelper.Constant;
import com.al.tobangla.processor.ToBN;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SectionedExpandableGridAdapter extends RecyclerView.Adapter<SectionedExpandableGridAdapter.ViewHolder> {

    /**
     * Group id compared with the Constant group ids to choose each item's image.
     */
    int category = 0;
    /**
     * Name of the section bound most recently. Item descriptions read it, so an item's text names
     * the header bound last before it, which depends on bind order rather than on the item's own
     * section.
     */
    String head  = "";
    private final ItemClickListener mItemClickListener;
    private final SectionStateChangeListener mSectionStateChangeListener;
    private final Context mContext;
    private final ArrayList<Object> mDataArrayList;
    UserInfo userInfo;
    RelativeLayout noData;
    /**
     * Gets an entry for every reply with a nonzero rate, so an item bound twice appears twice.
     * Only whether it is empty is read, in onComplete.
     */
    List<FeedSalesItems> listSize = new ArrayList<>();

    public SectionedExpandableGridAdapter(Context context, ArrayList<Object> dataArrayList,
                                          final GridLayoutManager gridLayoutManager,
                                          ItemClickListener itemClickListener,
                                          SectionStateChangeListener sectionStateChangeListener, int category, UserInfo userInfo, RelativeLayout noData) {
        mContext = context;
        mItemClickListener = itemClickListener;
        mSectionStateChangeListener = sectionStateChangeListener;
        mDataArrayList = dataArrayList;
        this.category = category;
        this.userInfo  = userInfo;
        this.noData = noData;

        // Headers take the full span and items one column. With a span count of 3, a header fills
        // its row and the items below it sit three to a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isSection(position) ? gridLayoutManager.getSpanCount() : 1;
            }
        });
    }

    private boolean isSection(int position) {
        return mDataArrayList.get(position) instanceof Section;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it is inflated directly and
        // handed to the holder to decide which views to look up.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (holder.viewType) {
            case R.layout.layout_item:
                final FeedSalesItems feedItem = (FeedSalesItems) mDataArrayList.get(position);
                holder.itemTextView.setText(feedItem.getItemName());
                // Product[0] is the first space-separated word of the item name; split returns at
                // least one element for any non-null name, so index 0 exists.
                String[] Product = feedItem.getItemName().split(" ");
                holder.txtDetails.setText(head+"  এর মধ্যে অন্যতম প্রোডাক্ট  হচ্ছে "+feedItem.getItemName()+"। নমুনার এই প্রোডাক্টে রয়েছে আপনার "+Product[0]+" এর জন্য বিশেষ উপাদান যা "+Product[0]+" এর বিকাশে বিশেষ ভূমিকা পালন করে");
                //-----Get Item Rate From API--------------------------------------------------------------
                // The tag names the item the holder shows, so an answer for an earlier item is
                // dropped.
                holder.view.setTag(feedItem);
                // A request is sent on every bind of an item row, including a rebind of the same
                // item after scrolling.
                GetFeedItemRate(feedItem,holder.txtPrice,holder.view,holder.itemTextView,holder);

                if (category == Constant.POULTRY_GROUP_ID)
                   holder.imgFeed.setImageResource(R.drawable.ic_feed_sales);
                else if(category == Constant.FISH_GROUP_ID)
                    holder.imgFeed.setImageResource(R.drawable.ic_fish);
                else if (category == Constant.DUCK_GROUP_ID)
                    holder.imgFeed.setImageResource(R.drawable.ic_duck);
                else if(category == Constant.CATTLE_GROUP_ID)
                {
                    // Cattle images are chosen by case-sensitive name checks in order: Dairy, then
                    // Beef, then Meat (same image as Beef), else the generic cow image.
                    if (feedItem.getItemName().contains("Dairy"))
                        holder.imgFeed.setImageResource(R.drawable.dairy);
                    else if(feedItem.getItemName().contains("Beef"))
                        holder.imgFeed.setImageResource(R.drawable.beef);
                    else if (feedItem.getItemName().contains("Meat"))
                        holder.imgFeed.setImageResource(R.drawable.beef);
                    else
                        holder.imgFeed.setImageResource(R.drawable.ic_cow_1);
                }


                // Rows disabled after a zero price do not deliver touch clicks, so in practice
                // itemClicked receives priced items.
                holder.view.setOnClickListener(v -> mItemClickListener.itemClicked(feedItem));
                break;
            case R.layout.layout_section:
                final Section section = (Section) mDataArrayList.get(position);
                // Set here so that items bound after this header use its name in their description
                // text.
                head = section.getName();
                holder.sectionTextView.setText(section.getName());
                holder.sectionTextView.setOnClickListener(v -> mItemClickListener.itemClicked(section));
                // The toggle mirrors section.isExpanded, and changes are reported through
                // mSectionStateChangeListener. The recycled holder's listener is removed first so
                // setting the state does not report it for the section bound before.
                holder.sectionToggleButton.setOnCheckedChangeListener(null);
                holder.sectionToggleButton.setChecked(section.isExpanded);
                holder.sectionToggleButton.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> mSectionStateChangeListener.onSectionStateChanged(section, isChecked));
                break;
        }
    }
    /**
     * Posts one item code with the login user and depot code to the rate service, shows a loading
     * dialog meanwhile, and updates the row from the returned price while the row still shows the
     * item. It is called on every bind, so scrolling back to a row repeats the request.
     */
    private void GetFeedItemRate(FeedSalesItems feedItem, TextView txtPrice, View v, TextView itemTextView, ViewHolder holder)
    {
        FeedRateQuantityBody.Item itemBody = new FeedRateQuantityBody.Item(feedItem.getItemCode());
        List<FeedRateQuantityBody.Item> listItem = new ArrayList<>();
        listItem.add(itemBody);
        FeedRateQuantityBody.Sb quantitySalesBooking = new FeedRateQuantityBody.Sb(userInfo.getLoginUserName(),userInfo.getDepoCode(),"3",listItem);
        FeedRateQuantityBody feedRateQuantityBody;
        // Depot code RAM04 selects a different client name for the request body; every other depot
        // takes the else branch.
        if (userInfo.getDepoCode().equals("RAM04")) {
            feedRateQuantityBody = new FeedRateQuantityBody(false,"abflc","api_data","API_PASSWORD",quantitySalesBooking);

        }else {
            feedRateQuantityBody = new FeedRateQuantityBody(false,"afpl","api_data","API_PASSWORD",quantitySalesBooking);
        }

        GetDataService service = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
        final Dialog Dialog = new Dialog(mContext);
        // The cast requires mContext to be an Activity. A new dialog is made and shown for each
        // bind, and each is dismissed only by its own request's onError or onComplete.
        Dialog loading = Common.Loading_Animation((Activity) mContext,Dialog,"অনুগ্রহ করে অপেক্ষা করুন,ফিডের রেট চেক করা হচ্ছে");
        loading.show();
        // The request runs on the io scheduler and the callbacks on the main thread, so onNext can
        // change views directly.
        service.GetFeedItemRate(feedRateQuantityBody).toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeedItemRateResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull FeedItemRateResponse feedItemRateResponses) {
                        // The tag is compared by reference. A reply for an item this holder no
                        // longer shows changes nothing, though onComplete still runs for it and
                        // closes its dialog.
                        if (v.getTag() != feedItem) return;

                        // A zero price marks the item out of stock: card and row are hidden,
                        // greyed, disabled and the name struck through. The rate is neither stored
                        // nor added to listSize.
                        if (feedItemRateResponses.getPrice()==0){
                            holder.cardMaster.setVisibility(View.GONE);
                            v.setVisibility(View.GONE);
                            v.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            v.setEnabled(false);
                            txtPrice.setText("৳ ০.০ (কেজি) | স্টক-আউট");
                            txtPrice.setTextColor(Color.parseColor("#CA2C2C"));
                            itemTextView.setPaintFlags(itemTextView.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        else {
                            Log.e("SectionedGridAdapter", "GOT PRODUCT: "+feedItem.getItemName());
                            Log.e("SectionedGridAdapter", "GOT RATE: "+feedItem.getRate());
                            holder.cardMaster.setVisibility(View.VISIBLE);
                            // The price is written into the item object, so a later itemClicked
                            // for this item carries the fetched rate.
                            feedItem.setRate(feedItemRateResponses.getPrice());
                            listSize.add(feedItem);
                            v.setVisibility(View.VISIBLE);
                            v.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            v.setEnabled(true);
                            txtPrice.setText(ToBN.getInstance().getAmount(feedItemRateResponses.getPrice()+" (কেজি)"));
                            // AND with the inverted flag clears only the strike-through. A holder
                            // that last showed an out-of-stock item is restored, and other paint
                            // flags are kept.
                            itemTextView.setPaintFlags(itemTextView.getPaintFlags() &(~ Paint.STRIKE_THRU_TEXT_FLAG));
                            txtPrice.setTextColor(Color.parseColor("#8C8888"));

                            //----Save Item Rate In Local DB--------
                            AppDatabase.getAppDatabase(mContext)
                                    .feedSalesItemsDAO().SaveFeedRate(feedItem.getItemCode(),feedItemRateResponses.getPrice());

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("SectionedGridAdapter", "onError: "+e.getMessage() );
                        // On error the row drops any price a recycled holder showed, the user is
                        // told and the dialog closes, but noData keeps its previous visibility.
                        if (v.getTag() == feedItem) txtPrice.setText("");
                        FancyToast.makeText(mContext, "ফিডের রেট চেক করা সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        loading.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Called after every successful request, stale ones included. While no
                        // item has had a nonzero price yet, noData is visible, so out-of-stock
                        // rows finishing first can show it until a priced reply arrives.
                        if (listSize == null || listSize.size()==0)
                        { noData.setVisibility(View.VISIBLE);}
                        else
                          noData.setVisibility(View.GONE);

                        loading.dismiss();
                    }
                });

    }

    @Override
    public int getItemCount() {
        return mDataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout ids serve as the view types, so header rows and item rows never share a
        // holder.
        return isSection(position) ? R.layout.layout_section : R.layout.layout_item;
    }

    /**
     * Only the views of its own view type are looked up and the rest stay null. Item fields must
     * not be used on a header holder, and header fields not on an item holder.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        int viewType;
        TextView itemTextView;
        TextView txtPrice,txtDetails;
        TextView sectionTextView;
        ToggleButton sectionToggleButton;
        ImageView imgFeed;
        View view;
        LinearLayout cardMaster;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            view = itemView;
            if (viewType == R.layout.layout_item) {
                itemTextView = itemView.findViewById(R.id.text_item);
                txtPrice = itemView.findViewById(R.id.txtPrice);
                imgFeed = itemView.findViewById(R.id.imgFeed);
                txtDetails  = itemView.findViewById(R.id.txtDetails);
                cardMaster = itemView.findViewById(R.id.cardMaster);
            } else {
                sectionTextView = itemView.findViewById(R.id.text_section);
                sectionToggleButton = itemView.findViewById(R.id.toggle_button_section);
            }
        }
    }
}
