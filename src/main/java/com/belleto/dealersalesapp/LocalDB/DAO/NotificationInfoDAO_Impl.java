/*
 * Implements NotificationInfoDAO on top of Room's RoomDatabase for the notification table. The
 * constructor builds two reusable pieces tied to the database: an insertion adapter whose INSERT
 * OR REPLACE maps each NotificationInfo field to a numbered parameter, and a shared UPDATE
 * statement for SetMessageSeen. Each write runs inside a transaction that commits only if the
 * statement returns normally. Each read acquires a pooled query, binds its arguments, opens a
 * cursor, looks up column positions by name and copies every column into new NotificationInfo
 * objects, then closes the cursor and releases the query in finally. Booleans are stored and
 * compared as 1 and 0.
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

import com.belleto.dealersalesapp.Model.NotificationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method runs synchronously on the calling thread and uses the single RoomDatabase passed to
 * the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationInfoDAO_Impl implements NotificationInfoDAO {
  // The database handle behind every transaction, statement and query in this class.
  private final RoomDatabase __db;

  // Created once per DAO, so the compiled INSERT OR REPLACE is reused across AddNotification
  // calls; its bind method fills all eleven parameters from one NotificationInfo.
  private final EntityInsertionAdapter<NotificationInfo> __insertionAdapterOfNotificationInfo;

  // The compiled UPDATE shared by SetMessageSeen calls. It must be acquired before binding and
  // released afterwards so that the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfSetMessageSeen;

  // Builds the insert adapter and the shared update once for this instance; their SQL comes from
  // createQuery when a statement is first acquired, not here.
  public NotificationInfoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationInfo = new EntityInsertionAdapter<NotificationInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound NotificationSID of 0 into SQL NULL, which lets the database pick
        // the key instead of storing 0, while any other SID is written as given. Under OR REPLACE,
        // a row that clashes on a unique key is overwritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `notification` (`NotificationSID`,`NotificationID`,`EmpId`,`NotificationTitle`,`Message`,`CreatedDateTime`,`IsMessageShown`,`ActivityName`,`DOCRateDeclared`,`ImageURL`,`Message_Details`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationInfo value) {
        // Parameters are numbered from 1 in the column order listed in createQuery, so moving a
        // column there means renumbering every bind call below.
        stmt.bindLong(1, value.getNotificationSID());
        stmt.bindLong(2, value.getNotificationID());
        // bindString does not accept null, so each nullable String field is bound as SQL NULL
        // through bindNull. A missing EmpId therefore reads back as null.
        if (value.getEmpId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmpId());
        }
        if (value.getNotificationTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotificationTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessage());
        }
        if (value.getCreatedDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedDateTime());
        }
        // IsMessageShown is held as an int on the entity and written unchanged, so the column
        // stores whatever number the caller set; the boolean queries below compare it against 1 or
        // 0.
        stmt.bindLong(7, value.getIsMessageShown());
        if (value.getActivityName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivityName());
        }
        // SQLite has no boolean type, so DOCRateDeclared is stored as 1 or 0. GetTodaysDOCRate
        // filters on DOCRateDeclared=1, and the readers treat any non-zero value as true.
        stmt.bindLong(9, value.isDOCRateDeclared() ? 1L : 0L);
        if (value.getImageURL() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImageURL());
        }
        if (value.getMessage_Details() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMessage_Details());
        }
      }
    };
    // Uses the same SQL as the @Query on SetMessageSeen. Its two ? slots are filled in order, the
    // shown flag first and the notification's SID second.
    this.__preparedStmtOfSetMessageSeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Update notification set IsMessageShown=? WHERE NotificationSID=?";
        return _query;
      }
    };
  }

  @Override
  public long AddNotification(final NotificationInfo item) {
    // Room's check that this blocking call is not made while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside an explicit transaction. If insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the row just written.
      final long _result = __insertionAdapterOfNotificationInfo.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int SetMessageSeen(final boolean value, final int notificationID) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free, or a fresh one when another
    // call still holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessageSeen.acquire();
    int _argIndex = 1;
    // true is bound as 1 and false as 0. For example, SetMessageSeen(true, 7) runs
    // IsMessageShown=1 WHERE NotificationSID=7.
    final int _tmp = value ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, notificationID);
    // Binding happens before the transaction opens, and the update commits only when
    // executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, so 0 means no notification has
      // that SID.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the shared statement is handed back even
      // when the update throws; otherwise later calls would each compile a fresh statement.
      __preparedStmtOfSetMessageSeen.release(_stmt);
    }
  }

  @Override
  public List<NotificationInfo> GetAllNotification() {
    // Sorted by NotificationSID in descending order, so the highest SID comes first. An empty
    // table gives an empty list, never null.
    final String _sql = "Select * FROM  notification  ORDER BY NotificationSID DESC ";
    // A pooled query object with zero bind arguments; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without copying the cursor, so the loop below
    // reads rows straight from the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, instead of once per row.
      // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch fails here and
      // never as silently wrong values.
      final int _cursorIndexOfNotificationSID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationSID");
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationID");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmpId");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "Message");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfIsMessageShown = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMessageShown");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityName");
      final int _cursorIndexOfDOCRateDeclared = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCRateDeclared");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfMessageDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Message_Details");
      // Sized by the row count, so the list does not grow while it is being filled.
      final List<NotificationInfo> _result = new ArrayList<NotificationInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and skips the
      // body entirely for an empty result.
      while (_cursor.moveToNext()) {
        final NotificationInfo _item;
        _item = new NotificationInfo();
        final int _tmpNotificationSID;
        // The integer columns are read with getInt and no null check, unlike the String columns
        // below.
        _tmpNotificationSID = _cursor.getInt(_cursorIndexOfNotificationSID);
        _item.setNotificationSID(_tmpNotificationSID);
        final int _tmpNotificationID;
        _tmpNotificationID = _cursor.getInt(_cursorIndexOfNotificationID);
        _item.setNotificationID(_tmpNotificationID);
        final String _tmpEmpId;
        // isNull is checked first so that SQL NULL becomes Java null, without depending on how
        // getString treats a NULL cell.
        if (_cursor.isNull(_cursorIndexOfEmpId)) {
          _tmpEmpId = null;
        } else {
          _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        }
        _item.setEmpId(_tmpEmpId);
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        _item.setNotificationTitle(_tmpNotificationTitle);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _item.setCreatedDateTime(_tmpCreatedDateTime);
        final int _tmpIsMessageShown;
        // The int is passed through as stored, so a row holding 1 gives 1 and not a boolean.
        _tmpIsMessageShown = _cursor.getInt(_cursorIndexOfIsMessageShown);
        _item.setIsMessageShown(_tmpIsMessageShown);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _item.setActivityName(_tmpActivityName);
        final boolean _tmpDOCRateDeclared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDOCRateDeclared);
        // Any non-zero value reads as true, so 1 gives true and 0 gives false.
        _tmpDOCRateDeclared = _tmp != 0;
        _item.setDOCRateDeclared(_tmpDOCRateDeclared);
        final String _tmpImageURL;
        if (_cursor.isNull(_cursorIndexOfImageURL)) {
          _tmpImageURL = null;
        } else {
          _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        }
        _item.setImageURL(_tmpImageURL);
        final String _tmpMessage_Details;
        if (_cursor.isNull(_cursorIndexOfMessageDetails)) {
          _tmpMessage_Details = null;
        } else {
          _tmpMessage_Details = _cursor.getString(_cursorIndexOfMessageDetails);
        }
        _item.setMessage_Details(_tmpMessage_Details);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are freed even if a
      // column lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NotificationInfo> GetAllUnselectNotification(final boolean value) {
    // Same row mapping as GetAllNotification, filtered on IsMessageShown. For example, value=false
    // binds 0 and returns the rows whose IsMessageShown is exactly 0, highest SID first. A row
    // holding any other number, such as 2, matches neither true nor false.
    final String _sql = "Select * FROM  notification WHERE IsMessageShown=? ORDER BY NotificationSID DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = value ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The filter value is bound before the query runs, so the pooled statement already carries its
    // single argument.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationSID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationSID");
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationID");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmpId");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "Message");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfIsMessageShown = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMessageShown");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityName");
      final int _cursorIndexOfDOCRateDeclared = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCRateDeclared");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfMessageDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Message_Details");
      final List<NotificationInfo> _result = new ArrayList<NotificationInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NotificationInfo _item;
        _item = new NotificationInfo();
        final int _tmpNotificationSID;
        _tmpNotificationSID = _cursor.getInt(_cursorIndexOfNotificationSID);
        _item.setNotificationSID(_tmpNotificationSID);
        final int _tmpNotificationID;
        _tmpNotificationID = _cursor.getInt(_cursorIndexOfNotificationID);
        _item.setNotificationID(_tmpNotificationID);
        final String _tmpEmpId;
        if (_cursor.isNull(_cursorIndexOfEmpId)) {
          _tmpEmpId = null;
        } else {
          _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        }
        _item.setEmpId(_tmpEmpId);
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        _item.setNotificationTitle(_tmpNotificationTitle);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _item.setCreatedDateTime(_tmpCreatedDateTime);
        final int _tmpIsMessageShown;
        _tmpIsMessageShown = _cursor.getInt(_cursorIndexOfIsMessageShown);
        _item.setIsMessageShown(_tmpIsMessageShown);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _item.setActivityName(_tmpActivityName);
        // Converted the same way as in GetAllNotification: non-zero means declared.
        final boolean _tmpDOCRateDeclared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDOCRateDeclared);
        _tmpDOCRateDeclared = _tmp_1 != 0;
        _item.setDOCRateDeclared(_tmpDOCRateDeclared);
        final String _tmpImageURL;
        if (_cursor.isNull(_cursorIndexOfImageURL)) {
          _tmpImageURL = null;
        } else {
          _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        }
        _item.setImageURL(_tmpImageURL);
        final String _tmpMessage_Details;
        if (_cursor.isNull(_cursorIndexOfMessageDetails)) {
          _tmpMessage_Details = null;
        } else {
          _tmpMessage_Details = _cursor.getString(_cursorIndexOfMessageDetails);
        }
        _item.setMessage_Details(_tmpMessage_Details);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationInfo GetTodaysDOCRate(final String value) {
    // LIKE compares CreatedDateTime against the caller's pattern exactly as given, so a prefix
    // match needs a trailing % supplied by the caller. Without wildcards it acts as an equality
    // test that ignores ASCII case.
    final String _sql = "SELECT * FROM notification WHERE CreatedDateTime LIKE? AND DOCRateDeclared=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null value binds SQL NULL, and LIKE NULL is never true, so in that case no row matches and
    // the method returns null.
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationSID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationSID");
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationID");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmpId");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "Message");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfIsMessageShown = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMessageShown");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityName");
      final int _cursorIndexOfDOCRateDeclared = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCRateDeclared");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfMessageDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Message_Details");
      final NotificationInfo _result;
      // Only the first matching row is read. With no ORDER BY, SQLite decides which of several
      // matching rows comes first, and when no row matches, _result stays null.
      if(_cursor.moveToFirst()) {
        _result = new NotificationInfo();
        final int _tmpNotificationSID;
        _tmpNotificationSID = _cursor.getInt(_cursorIndexOfNotificationSID);
        _result.setNotificationSID(_tmpNotificationSID);
        final int _tmpNotificationID;
        _tmpNotificationID = _cursor.getInt(_cursorIndexOfNotificationID);
        _result.setNotificationID(_tmpNotificationID);
        final String _tmpEmpId;
        if (_cursor.isNull(_cursorIndexOfEmpId)) {
          _tmpEmpId = null;
        } else {
          _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        }
        _result.setEmpId(_tmpEmpId);
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        _result.setNotificationTitle(_tmpNotificationTitle);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.setMessage(_tmpMessage);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _result.setCreatedDateTime(_tmpCreatedDateTime);
        final int _tmpIsMessageShown;
        _tmpIsMessageShown = _cursor.getInt(_cursorIndexOfIsMessageShown);
        _result.setIsMessageShown(_tmpIsMessageShown);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _result.setActivityName(_tmpActivityName);
        final boolean _tmpDOCRateDeclared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDOCRateDeclared);
        _tmpDOCRateDeclared = _tmp != 0;
        _result.setDOCRateDeclared(_tmpDOCRateDeclared);
        final String _tmpImageURL;
        if (_cursor.isNull(_cursorIndexOfImageURL)) {
          _tmpImageURL = null;
        } else {
          _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        }
        _result.setImageURL(_tmpImageURL);
        final String _tmpMessage_Details;
        if (_cursor.isNull(_cursorIndexOfMessageDetails)) {
          _tmpMessage_Details = null;
        } else {
          _tmpMessage_Details = _cursor.getString(_cursorIndexOfMessageDetails);
        }
        _result.setMessage_Details(_tmpMessage_Details);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NotificationInfo GetLastObject(final long SID) {
    // Looks up one row by its NotificationSID, binding the long argument unchanged.
    final String _sql = "SELECT * FROM notification WHERE NotificationSID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, SID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotificationSID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationSID");
      final int _cursorIndexOfNotificationID = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationID");
      final int _cursorIndexOfEmpId = CursorUtil.getColumnIndexOrThrow(_cursor, "EmpId");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "NotificationTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "Message");
      final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedDateTime");
      final int _cursorIndexOfIsMessageShown = CursorUtil.getColumnIndexOrThrow(_cursor, "IsMessageShown");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ActivityName");
      final int _cursorIndexOfDOCRateDeclared = CursorUtil.getColumnIndexOrThrow(_cursor, "DOCRateDeclared");
      final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "ImageURL");
      final int _cursorIndexOfMessageDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "Message_Details");
      final NotificationInfo _result;
      // Returns null when no row has that SID; otherwise the row is copied field by field, exactly
      // as in the list queries.
      if(_cursor.moveToFirst()) {
        _result = new NotificationInfo();
        final int _tmpNotificationSID;
        _tmpNotificationSID = _cursor.getInt(_cursorIndexOfNotificationSID);
        _result.setNotificationSID(_tmpNotificationSID);
        final int _tmpNotificationID;
        _tmpNotificationID = _cursor.getInt(_cursorIndexOfNotificationID);
        _result.setNotificationID(_tmpNotificationID);
        final String _tmpEmpId;
        if (_cursor.isNull(_cursorIndexOfEmpId)) {
          _tmpEmpId = null;
        } else {
          _tmpEmpId = _cursor.getString(_cursorIndexOfEmpId);
        }
        _result.setEmpId(_tmpEmpId);
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        _result.setNotificationTitle(_tmpNotificationTitle);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _result.setMessage(_tmpMessage);
        final String _tmpCreatedDateTime;
        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
          _tmpCreatedDateTime = null;
        } else {
          _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
        }
        _result.setCreatedDateTime(_tmpCreatedDateTime);
        final int _tmpIsMessageShown;
        _tmpIsMessageShown = _cursor.getInt(_cursorIndexOfIsMessageShown);
        _result.setIsMessageShown(_tmpIsMessageShown);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        _result.setActivityName(_tmpActivityName);
        final boolean _tmpDOCRateDeclared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDOCRateDeclared);
        _tmpDOCRateDeclared = _tmp != 0;
        _result.setDOCRateDeclared(_tmpDOCRateDeclared);
        final String _tmpImageURL;
        if (_cursor.isNull(_cursorIndexOfImageURL)) {
          _tmpImageURL = null;
        } else {
          _tmpImageURL = _cursor.getString(_cursorIndexOfImageURL);
        }
        _result.setImageURL(_tmpImageURL);
        final String _tmpMessage_Details;
        if (_cursor.isNull(_cursorIndexOfMessageDetails)) {
          _tmpMessage_Details = null;
        } else {
          _tmpMessage_Details = _cursor.getString(_cursorIndexOfMessageDetails);
        }
        _result.setMessage_Details(_tmpMessage_Details);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Freed in finally, as in the other reads, whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this DAO depends on. It needs none, because every field is bound
  // directly as a number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
