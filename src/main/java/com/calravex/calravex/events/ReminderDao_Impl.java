/*
 * Stores and queries Reminder rows in the reminders table through Room. Inserts use INSERT OR
 * REPLACE and deletes by object match reminder_id. Two shared statements remove reminders either
 * by event or by calendar, and the calendar case consults event_links. Every method asserts it is
 * not in a suspending transaction and wraps writes in a transaction, returning pooled or shared
 * statements in finally so later calls can reuse them. Rows come back as Reminder objects through
 * a private converter that sets fire_date after construction.
 */
package com.calravex.calravex.events;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calravex.calravex.events.model.db.Reminder;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final EntityDeletionOrUpdateAdapter<Reminder> __deletionAdapterOfReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemindersForCalendar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEventReminders;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `reminders` (`reminder_id`,`is_personal`,`fire_interval`,`event_id`,`fire_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        if (value.getReminderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReminderId());
        }
        final int _tmp;
        // isPersonal is a primitive boolean, so it is always stored as 1 or 0 and never as NULL;
        // fire_interval likewise always binds a number.
        _tmp = value.isPersonal() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getFireInterval());
        if (value.getEventId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventId());
        }
        if (value.getFireDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFireDate());
        }
      }
    };
    this.__deletionAdapterOfReminder = new EntityDeletionOrUpdateAdapter<Reminder>(__db) {
      @Override
      public String createQuery() {
        // A Reminder with a null id binds NULL, which matches no row, so it deletes nothing.
        return "DELETE FROM `reminders` WHERE `reminder_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reminder value) {
        if (value.getReminderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getReminderId());
        }
      }
    };
    this.__preparedStmtOfDeleteRemindersForCalendar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner query groups event_links by event and keeps events with exactly one link, so
        // each group's calendar_id is that link's calendar. For example, with event E linked to
        // calendars A and B and event F linked only to A, passing A deletes F's reminders but
        // keeps E's. Reminders of events with no link at all are not touched.
        final String _query = "\n        DELETE FROM reminders\n        WHERE event_id IN (\n		    SELECT event_id\n            FROM (\n                SELECT event_id, calendar_id, COUNT(*)\n                FROM event_links\n                GROUP BY event_id\n                HAVING COUNT(*) < 2)\n		    WHERE calendar_id = ?\n        )\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEventReminders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE FROM reminders\n        WHERE event_id = ?\n    ";
        return _query;
      }
    };
  }

  @Override
  public List<Reminder> getEventReminders(final String eventId) {
    // Ascending fire_interval: stored intervals 30, 10 and 60 come back as 10, 30, 60.
    final String _sql = "\n        SELECT *\n        FROM reminders\n        WHERE event_id = ?\n        ORDER BY fire_interval\n    ";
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
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reminder _item;
        _item = __entityCursorConverter_comCalravexCalravexEventsModelDbReminder(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteRemindersForCalendar(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if that is in use, so it must
    // be released in finally for the next call to reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemindersForCalendar.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The argument is bound before the transaction opens; the delete itself runs inside, so it
    // commits only if it completes.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction and runs whether the delete succeeded or threw.
      __preparedStmtOfDeleteRemindersForCalendar.release(_stmt);
    }
  }

  @Override
  public void deleteEventReminders(final String eventId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventReminders.acquire();
    int _argIndex = 1;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventReminders.release(_stmt);
    }
  }

  @Override
  public void insert(final List<Reminder> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in one transaction, or none if any insert throws.
      __insertionAdapterOfReminder.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Reminder> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One delete runs per item, matched by reminder_id.
      __deletionAdapterOfReminder.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  private Reminder __entityCursorConverter_comCalravexCalravexEventsModelDbReminder(Cursor cursor) {
    final Reminder _entity;
    final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_id");
    final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(cursor, "is_personal");
    final int _cursorIndexOfFireInterval = CursorUtil.getColumnIndexOrThrow(cursor, "fire_interval");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
    final int _cursorIndexOfFireDate = CursorUtil.getColumnIndexOrThrow(cursor, "fire_date");
    final String _tmpReminderId;
    _tmpReminderId = cursor.getString(_cursorIndexOfReminderId);
    final boolean _tmpIsPersonal;
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfIsPersonal);
    // Any nonzero stored value reads as true.
    _tmpIsPersonal = _tmp != 0;
    final int _tmpFireInterval;
    _tmpFireInterval = cursor.getInt(_cursorIndexOfFireInterval);
    final String _tmpEventId;
    _tmpEventId = cursor.getString(_cursorIndexOfEventId);
    _entity = new Reminder(_tmpReminderId,_tmpIsPersonal,_tmpFireInterval,_tmpEventId);
    final String _tmpFireDate;
    _tmpFireDate = cursor.getString(_cursorIndexOfFireDate);
    // fire_date is not a constructor argument, so it is read after the object exists and set
    // through setFireDate.
    _entity.setFireDate(_tmpFireDate);
    return _entity;
  }
}
