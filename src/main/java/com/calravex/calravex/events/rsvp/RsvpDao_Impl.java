/*
 * Implements RsvpDao on a RoomDatabase. Statements are prepared in the constructor and reused: the
 * insert adapter binds each Rsvp, and the shared update and delete statements are acquired per
 * call and released afterwards. Every write runs in a transaction, and every method first asserts
 * it is not inside a suspending transaction. The calendar id set passes through one
 * RsvpTypeConverters instance as a single string column, both when binding and when reading a row
 * back.
 */
package com.calravex.calravex.events.rsvp;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RsvpDao_Impl implements RsvpDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Rsvp> __insertionAdapterOfRsvp;

  // Shared by bind and the cursor converter, so the set is written and read with the same string
  // form.
  private final RsvpTypeConverters __rsvpTypeConverters = new RsvpTypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RsvpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRsvp = new EntityInsertionAdapter<Rsvp>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the bind indexes 1 to 6 used below; a row with the same id is
        // replaced.
        return "INSERT OR REPLACE INTO `rsvp` (`id`,`event_id`,`calendar_id`,`status`,`attendance_status`,`action_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Rsvp value) {
        if (value.getRsvpId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRsvpId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        final String _tmp;
        // A null string from the converter stores SQL NULL.
        _tmp = __rsvpTypeConverters.stringSetToString(value.getCalendarId());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getAttendanceStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttendanceStatus());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActionDate());
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is status and 2 is id; updateStatus binds in that order.
        final String _query = "UPDATE rsvp SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rsvp";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Rsvp> items) {
    __db.assertNotSuspendingTransaction();
    // The whole list is one transaction: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRsvp.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Rsvp getRsvp(final String eventId) {
    final String _sql = "SELECT * FROM rsvp WHERE event_id = ?";
    // Taken from Room's pool with one argument slot and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and event_id = NULL never matches in SQL, so the result is null.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Rsvp _result;
      // Only the first row is read; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexEventsRsvpRsvp(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing run even if reading the row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateStatus(final String rsvpId, final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    // Example: updateStatus("r1", "going") binds "going" to 1 and "r1" to 2.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (rsvpId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rsvpId);
    }
    __db.beginTransaction();
    try {
      // An id with no row changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the next call can reuse the compiled statement.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }


  // Indexes are looked up by name, so SELECT * column order does not matter; a missing column
  // throws IllegalArgumentException.
  private Rsvp __entityCursorConverter_comCalravexCalravexEventsRsvpRsvp(Cursor cursor) {
    final Rsvp _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
    final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(cursor, "attendance_status");
    final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "action_date");
    final String _tmpId;
    _tmpId = cursor.getString(_cursorIndexOfId);
    final String _tmpEventId;
    _tmpEventId = cursor.getString(_cursorIndexOfEventId);
    final Set<String> _tmpCalendarId;
    final String _tmp;
    _tmp = cursor.getString(_cursorIndexOfCalendarId);
    // The stored string goes back through the same converter to rebuild the set.
    _tmpCalendarId = __rsvpTypeConverters.stringToStringSet(_tmp);
    final String _tmpStatus;
    _tmpStatus = cursor.getString(_cursorIndexOfStatus);
    final String _tmpAttendanceStatus;
    _tmpAttendanceStatus = cursor.getString(_cursorIndexOfAttendanceStatus);
    final String _tmpActionDate;
    _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
    // Arguments follow Rsvp's constructor order: id, event, calendars, status, attendance status,
    // action date.
    _entity = new Rsvp(_tmpId,_tmpEventId,_tmpCalendarId,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate);
    return _entity;
  }
}
