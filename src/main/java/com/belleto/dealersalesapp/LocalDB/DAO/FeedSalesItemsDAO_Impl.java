/*
 * Keeps a local SQLite table of feed sales items and converts between its rows and FeedSalesItems
 * objects. Writes go through an insert adapter or one of three reusable statements, and each write
 * runs inside its own transaction that commits only if the statement finishes. Reads bind their
 * arguments into a pooled query, look up the column positions once, then copy each row into a new
 * object. Every method uses the same RoomDatabase, and each one returns its statement or query to
 * its pool in a finally block, so a failed call does not leave one checked out.
 */
package com.belleto.dealersalesapp.LocalDB.DAO;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belleto.dealersalesapp.Model.FeedSalesItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedSalesItemsDAO_Impl implements FeedSalesItemsDAO {
  // Database that every method runs against. It supplies the transactions, the statement
  // compilation and the query execution.
  private final RoomDatabase __db;

  // Turns a FeedSalesItems object into one INSERT OR REPLACE row. AddFeedItem is its only user
  // here.
  private final EntityInsertionAdapter<FeedSalesItems> __insertionAdapterOfFeedSalesItems;

  // Reusable statement that empties the whole table. It takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeedItems;

  // Reusable UPDATE that sets the rate for one item code. It has two placeholders: rate first,
  // then item code.
  private final SharedSQLiteStatement __preparedStmtOfSaveFeedRate;

  // Reusable DELETE for the rows with one item code. It has a single placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFeedItemByItemCode;

  // Builds the adapter and the three shared statements once, up front. Each of them supplies its
  // SQL through createQuery, and the same instance is reused on every call.
  public FeedSalesItemsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL text from createQuery with bind, which fills that SQL's
    // placeholders from one object.
    this.__insertionAdapterOfFeedSalesItems = new EntityInsertionAdapter<FeedSalesItems>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a row that clashes with an existing key or unique value takes the old
        // row's place instead of failing. nullif(?, 0) stores NULL when the first value is 0. For
        // example, FeedItemSID 0 is written as NULL, while FeedItemSID 12 is written as 12 and
        // replaces any row that already holds 12.
        return "INSERT OR REPLACE INTO `feed_sales_item` (`FeedItemSID`,`ItemId`,`FeedGroupID`,`FeedGroupName`,`FeedTypeID`,`FeedTypeName`,`CategoryID`,`CategoryName`,`ItemCode`,`ItemName`,`Rate`,`UnitID`,`UnitName`,`ItemNameForApp`,`ItemNameBangla`,`PackSize`,`SubCategoryId`,`SubCategoryName`,`UOMId`,`UOMName`,`TotalAmount`,`Quantity`,`UnitWeight`,`ItemStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeedSalesItems value) {
        // Each bind position matches the column at the same place in the INSERT list, counting
        // from 1. Adding or reordering a column means changing both this method and the SQL.
        stmt.bindLong(1, value.getFeedItemSID());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getFeedGroupID());
        // Each String field binds NULL when it is null and the text otherwise. The same pattern
        // repeats for every nullable text column below.
        if (value.getFeedGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeedGroupName());
        }
        stmt.bindLong(5, value.getFeedTypeID());
        if (value.getFeedTypeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFeedTypeName());
        }
        stmt.bindLong(7, value.getCategoryID());
        if (value.getCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoryName());
        }
        if (value.getItemCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getItemCode());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItemName());
        }
        // Rate is bound as a floating-point value, and TotalAmount is bound the same way further
        // down. The other numeric fields are bound as integers.
        stmt.bindDouble(11, value.getRate());
        stmt.bindLong(12, value.getUnitID());
        if (value.getUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUnitName());
        }
        if (value.getItemNameForApp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getItemNameForApp());
        }
        if (value.getItemNameBangla() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getItemNameBangla());
        }
        stmt.bindLong(16, value.getPackSize());
        stmt.bindLong(17, value.getSubCategoryId());
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSubCategoryName());
        }
        // UOMId and UOMName are reached as fields on the object, not through getters. Reads set
        // them the same way.
        stmt.bindLong(19, value.UOMId);
        if (value.UOMName == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.UOMName);
        }
        stmt.bindDouble(21, value.getTotalAmount());
        stmt.bindLong(22, value.getQuantity());
        stmt.bindLong(23, value.getUnitWeight());
        final int _tmp;
        // SQLite has no boolean type, so ItemStatus is stored as 1 for true and 0 for false. The
        // read methods map any non-zero value back to true.
        _tmp = value.isItemStatus() ? 1 : 0;
        stmt.bindLong(24, _tmp);
      }
    };
    // Takes no parameters, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAllFeedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_sales_item";
        return _query;
      }
    };
    this.__preparedStmtOfSaveFeedRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rate is the first placeholder and ItemCode the second. SaveFeedRate binds them in that
        // order, which is the reverse of its own parameter list.
        final String _query = "Update feed_sales_item set Rate=? WHERE ItemCode=?";
        return _query;
      }
    };
    // Removes every row whose ItemCode equals the bound value, whether that is zero rows, one row
    // or many.
    this.__preparedStmtOfDeleteAllFeedItemByItemCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_sales_item WHERE ItemCode=?";
        return _query;
      }
    };
  }

  // Inserts or replaces one item and returns the row id produced by the insert. On Android, an
  // insert that fails this way gives -1.
  @Override
  public long AddFeedItem(final FeedSalesItems item) {
    // Room's guard: it throws if this blocking call is made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // The insert gets its own transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the item into it and executes the
      // insert before this line returns.
      final long _result = __insertionAdapterOfFeedSalesItems.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only when setTransactionSuccessful has already run. Otherwise it
      // rolls back, and it runs even when an exception propagates.
      __db.endTransaction();
    }
  }

  // Deletes every row in the table, and returns nothing, not even a row count.
  @Override
  public void DeleteAllFeedItems() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts. The finally block releases
    // it so the next caller can reuse the same compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeedItems.acquire();
    __db.beginTransaction();
    try {
      // This runs without a WHERE clause, so an empty table is a no-op and does not fail.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction. That way the statement goes back even when the delete
      // or the commit throws.
      __preparedStmtOfDeleteAllFeedItems.release(_stmt);
    }
  }

  // Sets Rate on every row whose ItemCode matches and returns how many rows changed. For example,
  // no match returns 0, and two rows sharing the code return 2.
  @Override
  public int SaveFeedRate(final String itemCode, final double rate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveFeedRate.acquire();
    // Placeholder 1 in the UPDATE is the rate, so the second parameter is bound first.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, rate);
    _argIndex = 2;
    // A null item code binds NULL, and ItemCode=NULL is never true in SQL. So a null code updates
    // nothing and the method returns 0.
    if (itemCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemCode);
    }
    // Arguments are bound before the transaction begins. Only the execution itself sits inside the
    // transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the UPDATE changed. That count is returned
      // only after the commit has been marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveFeedRate.release(_stmt);
    }
  }

  // Removes all rows carrying the given item code and returns nothing. A null code matches no row,
  // because ItemCode=NULL is never true.
  @Override
  public void DeleteAllFeedItemByItemCode(final String itemCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFeedItemByItemCode.acquire();
    int _argIndex = 1;
    if (itemCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemCode);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is discarded here. Callers cannot tell whether any row was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFeedItemByItemCode.release(_stmt);
    }
  }

  // Returns every row as a new FeedSalesItems, highest ItemId first. For example, stored ItemIds
  // 3, 7 and 5 come back as 7, 5, 3. An empty table gives an empty list, not null.
  @Override
  public List<FeedSalesItems> GetAllFeedItems() {
    final String _sql = "Select * FROM  feed_sales_item ORDER BY ItemId DESC";
    // Takes a pooled query object sized for zero arguments. The finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a cursor positioned before the first row. The cursor is closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and then reused for every row.
      // getColumnIndexOrThrow throws if a named column is absent from the result.
      final int _cursorIndexOfFeedItemSID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedItemSID");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfFeedGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedGroupID");
      final int _cursorIndexOfFeedGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedGroupName");
      final int _cursorIndexOfFeedTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedTypeID");
      final int _cursorIndexOfFeedTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedTypeName");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitID");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitName");
      final int _cursorIndexOfItemNameForApp = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemNameForApp");
      final int _cursorIndexOfItemNameBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemNameBangla");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfUOMId = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMId");
      final int _cursorIndexOfUOMName = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMName");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitWeight");
      final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemStatus");
      // Presized to the cursor's row count, so adding the rows never makes the list grow.
      final List<FeedSalesItems> _result = new ArrayList<FeedSalesItems>(_cursor.getCount());
      // moveToNext returns false once the rows are used up, and at once on an empty result, so the
      // loop body runs once per row.
      while(_cursor.moveToNext()) {
        final FeedSalesItems _item;
        _item = new FeedSalesItems();
        final int _tmpFeedItemSID;
        _tmpFeedItemSID = _cursor.getInt(_cursorIndexOfFeedItemSID);
        _item.setFeedItemSID(_tmpFeedItemSID);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final int _tmpFeedGroupID;
        _tmpFeedGroupID = _cursor.getInt(_cursorIndexOfFeedGroupID);
        _item.setFeedGroupID(_tmpFeedGroupID);
        final String _tmpFeedGroupName;
        // Nullable text columns are checked with isNull first, so a NULL cell becomes a null field
        // rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfFeedGroupName)) {
          _tmpFeedGroupName = null;
        } else {
          _tmpFeedGroupName = _cursor.getString(_cursorIndexOfFeedGroupName);
        }
        _item.setFeedGroupName(_tmpFeedGroupName);
        final int _tmpFeedTypeID;
        _tmpFeedTypeID = _cursor.getInt(_cursorIndexOfFeedTypeID);
        _item.setFeedTypeID(_tmpFeedTypeID);
        final String _tmpFeedTypeName;
        if (_cursor.isNull(_cursorIndexOfFeedTypeName)) {
          _tmpFeedTypeName = null;
        } else {
          _tmpFeedTypeName = _cursor.getString(_cursorIndexOfFeedTypeName);
        }
        _item.setFeedTypeName(_tmpFeedTypeName);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        _item.setItemCode(_tmpItemCode);
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        _item.setItemName(_tmpItemName);
        final double _tmpRate;
        // Rate is read back with getDouble, which matches the bindDouble used when it was written.
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final int _tmpUnitID;
        _tmpUnitID = _cursor.getInt(_cursorIndexOfUnitID);
        _item.setUnitID(_tmpUnitID);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final String _tmpItemNameForApp;
        if (_cursor.isNull(_cursorIndexOfItemNameForApp)) {
          _tmpItemNameForApp = null;
        } else {
          _tmpItemNameForApp = _cursor.getString(_cursorIndexOfItemNameForApp);
        }
        _item.setItemNameForApp(_tmpItemNameForApp);
        final String _tmpItemNameBangla;
        if (_cursor.isNull(_cursorIndexOfItemNameBangla)) {
          _tmpItemNameBangla = null;
        } else {
          _tmpItemNameBangla = _cursor.getString(_cursorIndexOfItemNameBangla);
        }
        _item.setItemNameBangla(_tmpItemNameBangla);
        final int _tmpPackSize;
        _tmpPackSize = _cursor.getInt(_cursorIndexOfPackSize);
        _item.setPackSize(_tmpPackSize);
        final int _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryName;
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _tmpSubCategoryName = null;
        } else {
          _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        _item.setSubCategoryName(_tmpSubCategoryName);
        // Sets the public UOM fields directly, in the same way that bind reads them.
        _item.UOMId = _cursor.getInt(_cursorIndexOfUOMId);
        if (_cursor.isNull(_cursorIndexOfUOMName)) {
          _item.UOMName = null;
        } else {
          _item.UOMName = _cursor.getString(_cursorIndexOfUOMName);
        }
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.setTotalAmount(_tmpTotalAmount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final int _tmpUnitWeight;
        _tmpUnitWeight = _cursor.getInt(_cursorIndexOfUnitWeight);
        _item.setUnitWeight(_tmpUnitWeight);
        final boolean _tmpItemStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfItemStatus);
        // Any non-zero stored value counts as true, so both 1 and 5 read back as true.
        _tmpItemStatus = _tmp != 0;
        _item.setItemStatus(_tmpItemStatus);
        _result.add(_item);
      }
      // Each row is a fresh object filled from the cursor. Changing one changes nothing in the
      // database until it is written back.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query happen even when a column lookup or a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows that match all three ids at once, in no ORDER BY order. If nothing matches,
  // the result is an empty list.
  @Override
  public List<FeedSalesItems> GetFeedItemByGroupCategory(final int feedGroupId,
      final int feedTypeId, final int feedCategoryId) {
    // CategoryId here names the same column as CategoryID in the table, because SQLite matches
    // column names without regard to case.
    final String _sql = "SELECT * FROM feed_sales_item WHERE FeedGroupID=? AND FeedTypeID=? AND CategoryId=?";
    // Sized for three arguments. Positions 1 to 3 are filled below in the same order as the
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The group id goes to FeedGroupID, the type id to FeedTypeID and the category id to
    // CategoryId. Swapping any two of these would silently filter on the wrong column.
    _statement.bindLong(_argIndex, feedGroupId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, feedTypeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, feedCategoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeedItemSID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedItemSID");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfFeedGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedGroupID");
      final int _cursorIndexOfFeedGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedGroupName");
      final int _cursorIndexOfFeedTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedTypeID");
      final int _cursorIndexOfFeedTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedTypeName");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitID");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitName");
      final int _cursorIndexOfItemNameForApp = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemNameForApp");
      final int _cursorIndexOfItemNameBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemNameBangla");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfUOMId = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMId");
      final int _cursorIndexOfUOMName = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMName");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitWeight");
      final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemStatus");
      // The row mapping below repeats GetAllFeedItems field for field. Both copies must change
      // together whenever a column is added.
      final List<FeedSalesItems> _result = new ArrayList<FeedSalesItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeedSalesItems _item;
        _item = new FeedSalesItems();
        final int _tmpFeedItemSID;
        _tmpFeedItemSID = _cursor.getInt(_cursorIndexOfFeedItemSID);
        _item.setFeedItemSID(_tmpFeedItemSID);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final int _tmpFeedGroupID;
        _tmpFeedGroupID = _cursor.getInt(_cursorIndexOfFeedGroupID);
        _item.setFeedGroupID(_tmpFeedGroupID);
        final String _tmpFeedGroupName;
        if (_cursor.isNull(_cursorIndexOfFeedGroupName)) {
          _tmpFeedGroupName = null;
        } else {
          _tmpFeedGroupName = _cursor.getString(_cursorIndexOfFeedGroupName);
        }
        _item.setFeedGroupName(_tmpFeedGroupName);
        final int _tmpFeedTypeID;
        _tmpFeedTypeID = _cursor.getInt(_cursorIndexOfFeedTypeID);
        _item.setFeedTypeID(_tmpFeedTypeID);
        final String _tmpFeedTypeName;
        if (_cursor.isNull(_cursorIndexOfFeedTypeName)) {
          _tmpFeedTypeName = null;
        } else {
          _tmpFeedTypeName = _cursor.getString(_cursorIndexOfFeedTypeName);
        }
        _item.setFeedTypeName(_tmpFeedTypeName);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _item.setCategoryID(_tmpCategoryID);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        _item.setItemCode(_tmpItemCode);
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        _item.setItemName(_tmpItemName);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _item.setRate(_tmpRate);
        final int _tmpUnitID;
        _tmpUnitID = _cursor.getInt(_cursorIndexOfUnitID);
        _item.setUnitID(_tmpUnitID);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final String _tmpItemNameForApp;
        if (_cursor.isNull(_cursorIndexOfItemNameForApp)) {
          _tmpItemNameForApp = null;
        } else {
          _tmpItemNameForApp = _cursor.getString(_cursorIndexOfItemNameForApp);
        }
        _item.setItemNameForApp(_tmpItemNameForApp);
        final String _tmpItemNameBangla;
        if (_cursor.isNull(_cursorIndexOfItemNameBangla)) {
          _tmpItemNameBangla = null;
        } else {
          _tmpItemNameBangla = _cursor.getString(_cursorIndexOfItemNameBangla);
        }
        _item.setItemNameBangla(_tmpItemNameBangla);
        final int _tmpPackSize;
        _tmpPackSize = _cursor.getInt(_cursorIndexOfPackSize);
        _item.setPackSize(_tmpPackSize);
        final int _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryName;
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _tmpSubCategoryName = null;
        } else {
          _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        _item.setSubCategoryName(_tmpSubCategoryName);
        // As in the other readers, the UOM values are written straight into the public fields.
        _item.UOMId = _cursor.getInt(_cursorIndexOfUOMId);
        if (_cursor.isNull(_cursorIndexOfUOMName)) {
          _item.UOMName = null;
        } else {
          _item.UOMName = _cursor.getString(_cursorIndexOfUOMName);
        }
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _item.setTotalAmount(_tmpTotalAmount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final int _tmpUnitWeight;
        _tmpUnitWeight = _cursor.getInt(_cursorIndexOfUnitWeight);
        _item.setUnitWeight(_tmpUnitWeight);
        final boolean _tmpItemStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfItemStatus);
        _tmpItemStatus = _tmp != 0;
        _item.setItemStatus(_tmpItemStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with the given item code, or null when there is none.
  @Override
  public FeedSalesItems GetObjectByItemCode(final String itemCode) {
    // There is no LIMIT or ORDER BY here. When several rows share the code, which one comes first
    // is up to SQLite.
    final String _sql = "SELECT * FROM feed_sales_item WHERE  ItemCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL for a null code makes ItemCode=NULL, which matches no row, so the method then
    // returns null.
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs the same way as in the list readers, but only the first row is ever read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeedItemSID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedItemSID");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemId");
      final int _cursorIndexOfFeedGroupID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedGroupID");
      final int _cursorIndexOfFeedGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedGroupName");
      final int _cursorIndexOfFeedTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedTypeID");
      final int _cursorIndexOfFeedTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "FeedTypeName");
      final int _cursorIndexOfCategoryID = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
      final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "Rate");
      final int _cursorIndexOfUnitID = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitID");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitName");
      final int _cursorIndexOfItemNameForApp = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemNameForApp");
      final int _cursorIndexOfItemNameBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemNameBangla");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "SubCategoryName");
      final int _cursorIndexOfUOMId = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMId");
      final int _cursorIndexOfUOMName = CursorUtil.getColumnIndexOrThrow(_cursor, "UOMName");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalAmount");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "Quantity");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitWeight");
      final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemStatus");
      final FeedSalesItems _result;
      // moveToFirst is false on an empty result, and the method then skips to the null branch. Any
      // rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FeedSalesItems();
        final int _tmpFeedItemSID;
        _tmpFeedItemSID = _cursor.getInt(_cursorIndexOfFeedItemSID);
        _result.setFeedItemSID(_tmpFeedItemSID);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final int _tmpFeedGroupID;
        _tmpFeedGroupID = _cursor.getInt(_cursorIndexOfFeedGroupID);
        _result.setFeedGroupID(_tmpFeedGroupID);
        final String _tmpFeedGroupName;
        if (_cursor.isNull(_cursorIndexOfFeedGroupName)) {
          _tmpFeedGroupName = null;
        } else {
          _tmpFeedGroupName = _cursor.getString(_cursorIndexOfFeedGroupName);
        }
        _result.setFeedGroupName(_tmpFeedGroupName);
        final int _tmpFeedTypeID;
        _tmpFeedTypeID = _cursor.getInt(_cursorIndexOfFeedTypeID);
        _result.setFeedTypeID(_tmpFeedTypeID);
        final String _tmpFeedTypeName;
        if (_cursor.isNull(_cursorIndexOfFeedTypeName)) {
          _tmpFeedTypeName = null;
        } else {
          _tmpFeedTypeName = _cursor.getString(_cursorIndexOfFeedTypeName);
        }
        _result.setFeedTypeName(_tmpFeedTypeName);
        final int _tmpCategoryID;
        _tmpCategoryID = _cursor.getInt(_cursorIndexOfCategoryID);
        _result.setCategoryID(_tmpCategoryID);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpItemCode;
        if (_cursor.isNull(_cursorIndexOfItemCode)) {
          _tmpItemCode = null;
        } else {
          _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
        }
        _result.setItemCode(_tmpItemCode);
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        _result.setItemName(_tmpItemName);
        final double _tmpRate;
        _tmpRate = _cursor.getDouble(_cursorIndexOfRate);
        _result.setRate(_tmpRate);
        final int _tmpUnitID;
        _tmpUnitID = _cursor.getInt(_cursorIndexOfUnitID);
        _result.setUnitID(_tmpUnitID);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _result.setUnitName(_tmpUnitName);
        final String _tmpItemNameForApp;
        if (_cursor.isNull(_cursorIndexOfItemNameForApp)) {
          _tmpItemNameForApp = null;
        } else {
          _tmpItemNameForApp = _cursor.getString(_cursorIndexOfItemNameForApp);
        }
        _result.setItemNameForApp(_tmpItemNameForApp);
        final String _tmpItemNameBangla;
        if (_cursor.isNull(_cursorIndexOfItemNameBangla)) {
          _tmpItemNameBangla = null;
        } else {
          _tmpItemNameBangla = _cursor.getString(_cursorIndexOfItemNameBangla);
        }
        _result.setItemNameBangla(_tmpItemNameBangla);
        final int _tmpPackSize;
        _tmpPackSize = _cursor.getInt(_cursorIndexOfPackSize);
        _result.setPackSize(_tmpPackSize);
        final int _tmpSubCategoryId;
        _tmpSubCategoryId = _cursor.getInt(_cursorIndexOfSubCategoryId);
        _result.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpSubCategoryName;
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _tmpSubCategoryName = null;
        } else {
          _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        _result.setSubCategoryName(_tmpSubCategoryName);
        // The same direct field writes for UOMId and UOMName as in the other readers.
        _result.UOMId = _cursor.getInt(_cursorIndexOfUOMId);
        if (_cursor.isNull(_cursorIndexOfUOMName)) {
          _result.UOMName = null;
        } else {
          _result.UOMName = _cursor.getString(_cursorIndexOfUOMName);
        }
        final double _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getDouble(_cursorIndexOfTotalAmount);
        _result.setTotalAmount(_tmpTotalAmount);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final int _tmpUnitWeight;
        _tmpUnitWeight = _cursor.getInt(_cursorIndexOfUnitWeight);
        _result.setUnitWeight(_tmpUnitWeight);
        final boolean _tmpItemStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfItemStatus);
        _tmpItemStatus = _tmp != 0;
        _result.setItemStatus(_tmpItemStatus);
      } else {
        // Callers have to check for null, because a missing item code gives no object rather than
        // an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in the finally block happens on both the found and the not-found
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every column maps to a primitive, a String or a boolean stored
  // as an integer. None of them needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
