/*
 * Writes one FeedSalesItems row off the main thread. The constructor keeps the item and a Context,
 * and doInBackground, which runs on a worker thread once execute is called, opens AppDatabase and
 * hands the item to AddFeedItem.
 */
package com.belleto.dealersalesapp.LocalDB.Controller;

import android.content.Context;
import android.os.AsyncTask;

import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.FeedSalesItems;

public class FeedSalesAddController extends AsyncTask<Void, Void, Void> {

     FeedSalesItems instant ;
     Context context ;

    public FeedSalesAddController(FeedSalesItems instant, Context context) {
        this.instant = instant;
        this.context = context;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // The row id that AddFeedItem returns is dropped, and nothing is reported back when the
        // insert finishes.
        AppDatabase.getAppDatabase(context).feedSalesItemsDAO().AddFeedItem(instant);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
