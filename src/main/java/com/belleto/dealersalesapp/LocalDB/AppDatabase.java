/*
 * Holds the app's single Room database and exposes one DAO per table. getAppDatabase builds it
 * lazily on the first call, using the application context so that no activity is retained. Every
 * later call returns that same instance, whichever context it is given.
 */
package com.belleto.dealersalesapp.LocalDB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belleto.dealersalesapp.LocalDB.DAO.FeedSalesItemsDAO;
import com.belleto.dealersalesapp.LocalDB.DAO.NotificationInfoDAO;
import com.belleto.dealersalesapp.LocalDB.DAO.OrderStatusDAO;

/**
 * The app's one Room database: the feed catalogue, the notifications and the orders placed.
 * Callers query it on the main thread as well.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase INSTANCE;

    public abstract FeedSalesItemsDAO feedSalesItemsDAO();

    public abstract NotificationInfoDAO notificationInfoDAO();

    public abstract OrderStatusDAO orderStatusDAO();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        // The method is synchronized on the class, so concurrent first calls still build only one
        // instance.
        if (INSTANCE == null) {
            // allowMainThreadQueries stops Room from throwing when a DAO is called on the UI
            // thread.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "dealer_sales_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
