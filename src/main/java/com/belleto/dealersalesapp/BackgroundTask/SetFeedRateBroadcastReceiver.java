/*
 * Refreshes the cached rate of each feed sales item from the server when a broadcast arrives.
 * onReceive loads the saved user and all cached items, then starts a chain of rate requests with
 * the first item. Each response replaces that item's row with a copy carrying the returned price.
 * Each completion starts the request for the next later item whose rate is still zero, so one
 * request runs at a time. The context, user and item list sit in fields because the asynchronous
 * callbacks read them.
 */
package com.belleto.dealersalesapp.BackgroundTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.FeedItemRateResponse;
import com.belleto.dealersalesapp.Model.FeedRateQuantityBody;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.UtilityHelper.Constant;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SetFeedRateBroadcastReceiver extends BroadcastReceiver {
    Context mContext;
    UserInfo userInfo;
    /**
     * The cached items as onReceive read them; the requests walk this list once.
     */
    List<FeedSalesItems> items;
    @Override
    public void onReceive(Context context, Intent intent) {
        mContext=context;
        // With no user saved, nothing is requested.
        userInfo=GetUser();
        if(userInfo!=null)
        {
            List<FeedSalesItems> feedSalesItems=items=AppDatabase.getAppDatabase(mContext).feedSalesItemsDAO().GetAllFeedItems();
            if (feedSalesItems != null && !feedSalesItems.isEmpty()) {
                // The first item is requested whatever its rate; onComplete picks the later ones.
                GetFeedItemRate(feedSalesItems.get(0));
            }
        }

    }

    /**
     * Reads the user stored as JSON under the "UserInfo" key in preferences named after the
     * package; with nothing stored, the empty default makes Gson return null.
     */
    private UserInfo GetUser() {
        SharedPreferences prefs = mContext.getApplicationContext().getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("UserInfo", "");
        return gson.fromJson(json, UserInfo.class);
    }
    private void GetFeedItemRate(FeedSalesItems feedSalesItems) {
        FeedRateQuantityBody.Item item =new FeedRateQuantityBody.Item(feedSalesItems.getItemCode());

        List<FeedRateQuantityBody.Item>itemList= new ArrayList<>();
        itemList.add(item);

        String entryType="3";
        FeedRateQuantityBody.Sb salesBooking=new FeedRateQuantityBody.Sb(userInfo.getLoginUserName(),userInfo.getDepoCode(),entryType,itemList);
        FeedRateQuantityBody feedRateQuantityBody=new FeedRateQuantityBody(false,Constant.COMPANY,"api_data","api123",salesBooking);

        GetDataService util = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
        // No observeOn is applied, so the callbacks below run on an io scheduler thread rather
        // than the main thread.
        util.GetFeedItemRate(feedRateQuantityBody).toObservable().subscribeOn(Schedulers.io()).subscribe(new Observer<FeedItemRateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {}
            @Override
            public void onNext(FeedItemRateResponse feedItemRateResponse) {
                // Deleting every row with this item code before adding the updated object replaces
                // the cached entry instead of adding a second one.
                AppDatabase.getAppDatabase(mContext).feedSalesItemsDAO().DeleteAllFeedItemByItemCode(feedSalesItems.getItemCode());

                feedSalesItems.setRate(feedItemRateResponse.getPrice());
                long isRateInserted= AppDatabase.getAppDatabase(mContext).feedSalesItemsDAO().AddFeedItem(feedSalesItems);
                Log.d("FeedRateReceiver", "isRateInserted: "+isRateInserted);
            }
            @Override
            public void onError(Throwable e) {
                // After an error onComplete is not called, so the chain stops and the later items
                // keep their old rates.
                Log.e("FeedRateReceiver", "onError: "+e.getMessage());
            }
            @Override
            public void onComplete() {
                // Fetch the rate of the next item after this one that has none yet, so each
                // item is requested once.
                for (int i = items.indexOf(feedSalesItems)+1; i <items.size() ; i++) {
                    // For rates [0, 50, 0], finishing item 0 skips item 1 and requests item 2;
                    // finishing item 2 leaves the loop without a request, which ends the chain.
                    if (items.get(i).getRate()==0)
                    {
                        GetFeedItemRate(items.get(i));
                        break;
                    }
                }
            }
        });

    }
}
