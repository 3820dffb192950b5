/*
 * Reads and writes rows of the event_links table as EventLink objects through Room. The
 * constructor prepares an insert-or-replace adapter and a delete adapter matching on event_id,
 * calendar_id and user_id. Each query method acquires a pooled statement, binds its arguments,
 * reads the cursor, and in finally closes the cursor and releases the statement. Each batch write
 * runs in one transaction, and every method first asserts it is not inside a suspending
 * transaction. Rows become EventLink objects through one private converter that looks columns up
 * by name.
 */
package com.calravex.calravex.events;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calravex.calravex.events.model.db.EventLink;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventLinkDao_Impl implements EventLinkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventLink> __insertionAdapterOfEventLink;

  private final EntityDeletionOrUpdateAdapter<EventLink> __deletionAdapterOfEventLink;

  public EventLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLink = new EntityInsertionAdapter<EventLink>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint replace the existing row
        // instead of aborting the batch.
        return "INSERT OR REPLACE INTO `event_links` (`calendar_id`,`user_id`,`is_owner`,`last_action_type`,`action_date`,`event_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLink value) {
        // Placeholder numbers follow the column order of the INSERT, which is why event_id is
        // bound last, at 6.
        if (value.getCalendarId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCalendarId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an integer: null becomes NULL, true becomes 1 and
        // false becomes 0.
        if (value.isOwner() == null) {
          _tmp = null;
        } else {
          _tmp = value.isOwner() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActionDate());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventId());
        }
      }
    };
    this.__deletionAdapterOfEventLink = new EntityDeletionOrUpdateAdapter<EventLink>(__db) {
      @Override
      public String createQuery() {
        // A null in any of the three values binds NULL, and since NULL = NULL is not true in SQL,
        // such a link deletes no row.
        return "DELETE FROM `event_links` WHERE `event_id` = ? AND `calendar_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLink value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCalendarId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
      }
    };
  }

  @Override
  public EventLink getEventLink(final String eventId) {
    // Without ORDER BY, which row is returned when several links share the event id is not fixed;
    // no match gives null.
    final String _sql = "SELECT * FROM event_links WHERE event_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds NULL, which `event_id = ?` never matches, so the method returns null.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EventLink _result;
      // moveToFirst is false on an empty cursor; otherwise only the first row is converted.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexEventsModelDbEventLink(_cursor);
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
  public EventLink getEventLink(final String userId, final String calendarId, final String eventId) {
    final String _sql = "\n        SELECT *\n        FROM event_links\n        WHERE calendar_id = ?\n        AND event_id = ?\n        AND user_id = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Arguments are bound in the SQL's placeholder order (calendar, event, user), not the
    // parameter order (user, calendar, event); reordering either side compares ids against the
    // wrong columns.
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final EventLink _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexEventsModelDbEventLink(_cursor);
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
  public List<String> getCalendarsLinkedToEvent(final String eventId) {
    // The inner join keeps only links whose calendar also has a row in calendar_links: an event
    // linked to calendars A and B, where only A appears in calendar_links, yields [A].
    final String _sql = "SELECT event_links.calendar_id FROM event_links\n            INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id\n            WHERE event_links.event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count, so an event with no matching rows gives an empty
      // list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL calendar_id becomes a null element rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertLinks(final List<EventLink> items) {
    __db.assertNotSuspendingTransaction();
    // The whole list is one transaction: if any insert throws, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventLink.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLinks(final List<EventLink> eventsToDelete) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item; an item that matches no row deletes nothing
      // and raises no error.
      __deletionAdapterOfEventLink.handleMultiple(eventsToDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  private EventLink __entityCursorConverter_comCalravexCalravexEventsModelDbEventLink(Cursor cursor) {
    final EventLink _entity;
    // Columns are looked up by name so the converter works with SELECT * whatever the column
    // order; a missing column throws.
    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
    final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "is_owner");
    final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(cursor, "last_action_type");
    final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "action_date");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
    final String _tmpCalendarId;
    _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
    final String _tmpUserId;
    _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final Boolean _tmpIsOwner;
    final Integer _tmp;
    if (cursor.isNull(_cursorIndexOfIsOwner)) {
      _tmp = null;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfIsOwner);
    }
    // Any nonzero stored value reads as true: 2 becomes true, 0 false, and NULL stays null.
    _tmpIsOwner = _tmp == null ? null : _tmp != 0;
    final String _tmpLastActionType;
    _tmpLastActionType = cursor.getString(_cursorIndexOfLastActionType);
    final String _tmpActionDate;
    _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
    // event_id is not a constructor argument, so it is read separately and assigned through
    // setEventId.
    _entity = new EventLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpLastActionType,_tmpActionDate);
    final String _tmpEventId;
    _tmpEventId = cursor.getString(_cursorIndexOfEventId);
    _entity.setEventId(_tmpEventId);
    return _entity;
  }
}
