/*
 * Runs the launch sequence. onCreate reads the installed version name synchronously, then starts
 * two independent server requests on the io scheduler, with results delivered on the main thread.
 * The feed request replaces the locally stored feed items with the server list and saves each item
 * through its own controller. The version request stores the download URL and, on reply or error,
 * schedules the switch to the login screen. The two requests are not ordered against each other,
 * so navigation does not wait for the feed items to be saved.
 */
package com.belleto.dealersalesapp.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.LocalDB.Controller.FeedSalesAddController;
import com.belleto.dealersalesapp.Model.AppVersion;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Launch screen that reads the installed version and refreshes the cached feed items. Once the
 * version endpoint answers or fails, it moves on to login.
 */
public class Act_Splash_Screen extends AppCompatActivity {

    /**
     * Both keep their initial values if the package lookup throws or the version request fails.
     */
    String currentVersion = "", DownloadURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash_screen);

        // The version lookup finishes before the next line runs. The two calls after it only start
        // their requests and return at once, and their callbacks arrive later on the main thread.
        GetInstalledAppVersionInfo();

        GetAllFeedItem();

        CheckAppVersion();
    }

    private void GetInstalledAppVersionInfo() {

        // Stays null when the lookup throws, and in that case currentVersion is left unchanged.
        PackageInfo pInfo = null;

        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Act_Splash_Screen", "ERROR: " + e.getMessage());
        }
        if (pInfo != null) {
            String versionNumber = pInfo.versionName;
            currentVersion = versionNumber;
        }
    }

    private void TransferActivity() {
        // Uses a main-looper handler so the activity switch runs on the UI thread. The 4000 ms
        // delay counts from the version reply or failure, not from launch.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> Common.SendActivity(Act_Splash_Screen.this, "Act_Login"), 4000);
    }

    /**
     * Fetches the server's feed items and rewrites the local cache from the emitted list. A failed
     * request is only logged, so the cache keeps its previous rows.
     */
    private void GetAllFeedItem() {
        GetDataService AppService = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
        Observable<List<FeedSalesItems>> callFeedData = AppService.GetAllFeedItem().toObservable();
        callFeedData
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FeedSalesItems>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FeedSalesItems> FeedItems) {
                        List<FeedSalesItems> feedSalesItemsList = AppDatabase.getAppDatabase(Act_Splash_Screen.this).feedSalesItemsDAO().GetAllFeedItems();

                        // Both branches save every received item; the only difference is that a
                        // non-empty cache is cleared first. For example, 3 cached rows and 5
                        // received items give one delete and then 5 saves, while 0 cached and 5
                        // received give just 5 saves. A received empty list with a non-empty cache
                        // leaves the cache empty.
                        if (feedSalesItemsList.size() > 0) {
                            AppDatabase.getAppDatabase(Act_Splash_Screen.this).feedSalesItemsDAO().DeleteAllFeedItems();

                            for (int i = 0; i < FeedItems.size(); i++) {
                                Save(FeedItems.get(i));
                            }
                        } else if (feedSalesItemsList.size() == 0) {

                            for (int i = 0; i < FeedItems.size(); i++) {
                                Save(FeedItems.get(i));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Act_Splash_Screen", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates a new FeedSalesAddController for each call, so a list of n items leads to n
     * controllers and n execute calls.
     */
    private void Save(FeedSalesItems feedSalesItem) {

        FeedSalesAddController feedSalesInsertController = new FeedSalesAddController(feedSalesItem, this);
        feedSalesInsertController.execute();
    }

    /**
     * Asks the server for version info. The reply is used only for its download URL, and either
     * outcome ends in TransferActivity.
     */
    protected void CheckAppVersion() {

        GetDataService AppService = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);

        Observable<AppVersion> AppVersionCall = AppService.GetAppVersionInfo().toObservable();
        AppVersionCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppVersion>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppVersion AppVersionData) {

                        DownloadURL = AppVersionData.getAppDownloadUrl();

                        // Login follows the reply or, in onError, a failed request; onComplete does
                        // not navigate.
                        TransferActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Navigation still happens after a failed request, so a network error does
                        // not keep the user on the splash screen.
                        Log.e("Act_Splash_Screen", "onError: " + e.getMessage());
                        TransferActivity();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
