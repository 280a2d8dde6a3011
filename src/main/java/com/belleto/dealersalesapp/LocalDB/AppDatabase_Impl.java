/*
 * Concrete database behind AppDatabase. When the file is new it creates the version-1 schema of
 * three tables, and it registers those tables with the invalidation tracker. createOpenHelper
 * wraps the schema callbacks in a RoomOpenHelper and hands it to the SQLite helper factory in the
 * configuration. onOpen keeps the opened handle and starts invalidation tracking. The DAO getters
 * use double-checked locking on volatile fields, so each DAO is built once per database instance.
 * clearAllTables empties every table and keeps the schema.
 */
package com.belleto.dealersalesapp.LocalDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.belleto.dealersalesapp.LocalDB.DAO.FeedSalesItemsDAO;
import com.belleto.dealersalesapp.LocalDB.DAO.FeedSalesItemsDAO_Impl;
import com.belleto.dealersalesapp.LocalDB.DAO.NotificationInfoDAO;
import com.belleto.dealersalesapp.LocalDB.DAO.NotificationInfoDAO_Impl;
import com.belleto.dealersalesapp.LocalDB.DAO.OrderStatusDAO;
import com.belleto.dealersalesapp.LocalDB.DAO.OrderStatusDAO_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile FeedSalesItemsDAO _feedSalesItemsDAO;

  private volatile NotificationInfoDAO _notificationInfoDAO;

  private volatile OrderStatusDAO _orderStatusDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns are those that the three DAO _Impl classes read and write.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_sales_item` (`FeedItemSID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ItemId` INTEGER NOT NULL, `FeedGroupID` INTEGER NOT NULL, `FeedGroupName` TEXT, `FeedTypeID` INTEGER NOT NULL, `FeedTypeName` TEXT, `CategoryID` INTEGER NOT NULL, `CategoryName` TEXT, `ItemCode` TEXT, `ItemName` TEXT, `Rate` REAL NOT NULL, `UnitID` INTEGER NOT NULL, `UnitName` TEXT, `ItemNameForApp` TEXT, `ItemNameBangla` TEXT, `PackSize` INTEGER NOT NULL, `SubCategoryId` INTEGER NOT NULL, `SubCategoryName` TEXT, `UOMId` INTEGER NOT NULL, `UOMName` TEXT, `TotalAmount` REAL NOT NULL, `Quantity` INTEGER NOT NULL, `UnitWeight` INTEGER NOT NULL, `ItemStatus` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`NotificationSID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NotificationID` INTEGER NOT NULL, `EmpId` TEXT, `NotificationTitle` TEXT, `Message` TEXT, `CreatedDateTime` TEXT, `IsMessageShown` INTEGER NOT NULL, `ActivityName` TEXT, `DOCRateDeclared` INTEGER NOT NULL, `ImageURL` TEXT, `Message_Details` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orderstatus` (`OrderStatusSID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `OrderNo` TEXT, `OrderDate` TEXT, `ExpectedDeliveryDate` TEXT, `ProductName` TEXT, `ProductPrice` REAL NOT NULL, `DeliveryStatus` TEXT, `PaymentStatus` INTEGER NOT NULL, `DepoCode` TEXT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys link the three tables, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `feed_sales_item`");
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
        _db.execSQL("DROP TABLE IF EXISTS `orderstatus`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialised, and later queries use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }
    }, "", "");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The table names passed here
    // must match those in createAllTables, or tracking will not cover those tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_sales_item","notification","orderstatus");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, even though ordinary queries are allowed there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `feed_sales_item`");
      _db.execSQL("DELETE FROM `notification`");
      _db.execSQL("DELETE FROM `orderstatus`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it runs even after a failed delete. The checkpoint flushes the
      // write-ahead log, and VACUUM then reclaims space, but only outside a transaction, which is
      // why inTransaction is checked.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FeedSalesItemsDAO feedSalesItemsDAO() {
    // Fast path with no lock; because the field is volatile, a DAO that another thread finished
    // building is visible here.
    if (_feedSalesItemsDAO != null) {
      return _feedSalesItemsDAO;
    } else {
      // The second null check inside the lock stops two racing threads from each building a DAO.
      synchronized(this) {
        if(_feedSalesItemsDAO == null) {
          _feedSalesItemsDAO = new FeedSalesItemsDAO_Impl(this);
        }
        return _feedSalesItemsDAO;
      }
    }
  }

  @Override
  public NotificationInfoDAO notificationInfoDAO() {
    // Same double-checked pattern as feedSalesItemsDAO.
    if (_notificationInfoDAO != null) {
      return _notificationInfoDAO;
    } else {
      synchronized(this) {
        if(_notificationInfoDAO == null) {
          _notificationInfoDAO = new NotificationInfoDAO_Impl(this);
        }
        return _notificationInfoDAO;
      }
    }
  }

  @Override
  public OrderStatusDAO orderStatusDAO() {
    // Same double-checked pattern as feedSalesItemsDAO.
    if (_orderStatusDAO != null) {
      return _orderStatusDAO;
    } else {
      synchronized(this) {
        if(_orderStatusDAO == null) {
          _orderStatusDAO = new OrderStatusDAO_Impl(this);
        }
        return _orderStatusDAO;
      }
    }
  }
}
