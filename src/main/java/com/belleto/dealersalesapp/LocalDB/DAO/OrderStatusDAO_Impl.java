/*
 * Room's implementation of OrderStatusDAO against the orderstatus table. The constructor builds
 * reusable SQL objects tied to one RoomDatabase. AddOrderStatus and UpdatePaymentStatus each run
 * their write inside their own transaction. GetAllOrderByPaymentStatus reads rows through a cursor
 * and rebuilds OrderStatus objects column by column. Booleans travel as the integers 1 and 0 in
 * both directions, and nullable text columns are written and read as SQL NULL.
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

import com.belleto.dealersalesapp.Model.OrderStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrderStatusDAO_Impl implements OrderStatusDAO {
  private final RoomDatabase db;

  // Holds the insert SQL and the field-to-placeholder binding that AddOrderStatus uses.
  private final EntityInsertionAdapter<OrderStatus> __insertionAdapterOfOrderStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDOCPaymentBYSID;

  // Shared statement reused across UpdatePaymentStatus calls; each call must acquire it and later
  // release it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePaymentStatus;

  public OrderStatusDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfOrderStatus = new EntityInsertionAdapter<OrderStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an OrderStatusSID of 0 into NULL, so an object whose key was never set does
        // not write key 0. A nonzero SID is written as given, and OR REPLACE overwrites any row
        // already holding it.
        return "INSERT OR REPLACE INTO `orderstatus` (`OrderStatusSID`,`OrderNo`,`OrderDate`,`ExpectedDeliveryDate`,`ProductName`,`ProductPrice`,`DeliveryStatus`,`PaymentStatus`,`DepoCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderStatus value) {
        // Placeholder positions follow the column list in createQuery, from 1 for OrderStatusSID
        // to 9 for DepoCode; reordering one side without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getOrderStatusSID());
        // Each nullable String is checked first because bindString does not accept null; a null
        // getter result is stored as SQL NULL.
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getOrderDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrderDate());
        }
        if (value.getExpectedDeliveryDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpectedDeliveryDate());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductName());
        }
        // ProductPrice and OrderStatusSID come from primitive getters, so they are bound without a
        // null check.
        stmt.bindDouble(6, value.getProductPrice());
        if (value.getDeliveryStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryStatus());
        }
        final int _tmp;
        // true is stored as 1 and false as 0, the same encoding that the update and the query rely
        // on.
        _tmp = value.getPaymentStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getDepoCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDepoCode());
        }
      }
    };
    this.__preparedStmtOfDeleteDOCPaymentBYSID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orderstatus WHERE OrderStatusSID=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePaymentStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update orderstatus set PaymentStatus=1 WHERE OrderStatusSID=?";
        return _query;
      }
    };
  }

  @Override
  public long AddOrderStatus(final OrderStatus orderStatus) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOrderStatus.insertAndReturnId(orderStatus);
      // Without setTransactionSuccessful, the endTransaction call in finally rolls the insert
      // back; an exception skips this line and so discards the write.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int UpdatePaymentStatus(final int SID) {
    db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens. It is released after
    // endTransaction in finally, so it returns to the shared pool even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaymentStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, SID);
    db.beginTransaction();
    try {
      // Returns the number of rows matched. For example, SID 7 gives 1 when that row exists and 0
      // when it does not; a row already marked paid still matches and counts as 1.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      __preparedStmtOfUpdatePaymentStatus.release(_stmt);
    }
  }

  @Override
  public List<OrderStatus> GetAllOrderByPaymentStatus(final boolean value) {
    final String _sql = "Select * FROM orderstatus WHERE PaymentStatus=? ORDER BY OrderStatusSID DESC";
    // Pooled query object with one argument slot; it is released in finally once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match how PaymentStatus is stored.
    final int _tmp = value ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfOrderStatusSID = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderStatusSID");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderNo");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderDate");
      final int _cursorIndexOfExpectedDeliveryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ExpectedDeliveryDate");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductPrice");
      final int _cursorIndexOfDeliveryStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DeliveryStatus");
      final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "PaymentStatus");
      final int _cursorIndexOfDepoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DepoCode");
      // Sized from the row count; when no rows match, the method returns an empty list, never
      // null.
      final List<OrderStatus> _result = new ArrayList<OrderStatus>(_cursor.getCount());
      // Rows arrive in descending OrderStatusSID order, for example 12, 9 then 4, and are appended
      // to the list in that order.
      while (_cursor.moveToNext()) {
        final OrderStatus _item;
        _item = new OrderStatus();
        _item.setOrderStatusSID(_cursor.getInt(_cursorIndexOfOrderStatusSID));
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        _item.setOrderNo(_tmpOrderNo);
        final String _tmpOrderDate;
        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
          _tmpOrderDate = null;
        } else {
          _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        }
        _item.setOrderDate(_tmpOrderDate);
        final String _tmpExpectedDeliveryDate;
        if (_cursor.isNull(_cursorIndexOfExpectedDeliveryDate)) {
          _tmpExpectedDeliveryDate = null;
        } else {
          _tmpExpectedDeliveryDate = _cursor.getString(_cursorIndexOfExpectedDeliveryDate);
        }
        _item.setExpectedDeliveryDate(_tmpExpectedDeliveryDate);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        _item.setProductPrice(_cursor.getDouble(_cursorIndexOfProductPrice));
        final String _tmpDeliveryStatus;
        if (_cursor.isNull(_cursorIndexOfDeliveryStatus)) {
          _tmpDeliveryStatus = null;
        } else {
          _tmpDeliveryStatus = _cursor.getString(_cursorIndexOfDeliveryStatus);
        }
        _item.setDeliveryStatus(_tmpDeliveryStatus);
        // Any nonzero stored value reads back as true, not only 1.
        _item.setPaymentStatus(_cursor.getInt(_cursorIndexOfPaymentStatus) != 0);
        final String _tmpDepoCode;
        if (_cursor.isNull(_cursorIndexOfDepoCode)) {
          _tmpDepoCode = null;
        } else {
          _tmpDepoCode = _cursor.getString(_cursorIndexOfDepoCode);
        }
        _item.setDepoCode(_tmpDepoCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a String, int, double or boolean, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
