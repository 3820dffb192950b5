/*
 * Room-generated access to the ticket_statuses table, with insertion and deletion adapters and a
 * shared DELETE statement all built once in the constructor. Inserts bind each TicketStatus field
 * to a positional parameter and replace rows on key conflict, and deletes go by id. Every write
 * runs inside a transaction that commits only if setTransactionSuccessful is reached. Reads map
 * each row back through one shared cursor converter, with linked calendars passing through the
 * JSON type converter in both directions. getTicketStatusesObservable returns LiveData that reruns
 * the same query whenever the table changes.
 */
package com.calravex.calravex.events.tickets.data;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calravex.calravex.events.tickets.data.entity.TicketStatus;
import com.calravex.calravex.events.tickets.data.entity.TicketStatusTypeConverters;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketDao_Impl implements TicketDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketStatus> __insertionAdapterOfTicketStatus;

  private final EntityDeletionOrUpdateAdapter<TicketStatus> __deletionAdapterOfTicketStatus;

  // Converts linkedCalendars to and from its stored JSON text, both when binding inserts and when
  // reading rows.
  private final TicketStatusTypeConverters __ticketStatusTypeConverters = new TicketStatusTypeConverters();

  // Acquired and released around each deleteAll, so the compiled DELETE is reused rather than
  // prepared every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketStatus = new EntityInsertionAdapter<TicketStatus>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the entity's default and what toDbModel leaves, into
        // NULL, so SQLite assigns a new id. A nonzero id such as 7 replaces row 7 instead.
        return "INSERT OR REPLACE INTO `ticket_statuses` (`id`,`bought_ticket_text`,`calendar_id`,`event_id`,`bought`,`is_posting_live`,`no_of_tickets_for_each`,`no_of_tickets_issued`,`posting`,`ticket_amount`,`ticket_text`,`tickets_remaining`,`type`,`linked_calendars`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketStatus value) {
        // Parameters are 1-based and follow the column list of the INSERT; the id is always bound,
        // and nullif deals with 0.
        stmt.bindLong(1, value.getId());
        if (value.getBoughtTicketText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBoughtTicketText());
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCalendarId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventId());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the row converter reads any
        // nonzero value as true.
        _tmp = value.getBought() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPostingLive() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Nullable Int fields bind NULL when absent, so a stored row can tell no value apart from
        // 0.
        if (value.getNoOfTicketsForEach() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNoOfTicketsForEach());
        }
        if (value.getNoOfTicketsIssued() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getNoOfTicketsIssued());
        }
        if (value.getPosting() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosting());
        }
        if (value.getTicketAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTicketAmount());
        }
        if (value.getTicketText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTicketText());
        }
        // ticketsRemaining is a non-null Int and is bound without a null check.
        stmt.bindLong(12, value.getTicketsRemaining());
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        final String _tmp_2;
        // A list such as ["a","b"] is stored as that JSON text; a null list stores NULL.
        _tmp_2 = __ticketStatusTypeConverters.fromArrayList(value.getLinkedCalendars());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfTicketStatus = new EntityDeletionOrUpdateAdapter<TicketStatus>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; the other fields of the passed entity play no part.
        return "DELETE FROM `ticket_statuses` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketStatus value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM ticket_statuses";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room throws here if a suspending transaction is open on another thread, since this blocking
    // write would not join it.
    __db.assertNotSuspendingTransaction();
    // The borrowed statement must be released in finally so that later deleteAll calls can reuse
    // it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this call endTransaction rolls back, so an exception from the delete leaves the
      // table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TicketStatus getTicketStatus(final String eventId) {
    // With no % or _ in eventId, LIKE compares the whole value, ignoring ASCII case as SQLite does
    // by default. A null eventId binds NULL, which matches no row.
    final String _sql = "SELECT * FROM ticket_statuses WHERE event_id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, which Room rejects on the main thread unless
    // main-thread queries were allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TicketStatus _result;
      // Only the first matching row is used; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexEventsTicketsDataEntityTicketStatus(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even when conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TicketStatus> getTicketStatuses(final String calendarId) {
    // The bound value is the whole LIKE pattern. To find calendar abc within ["abc","def"], the
    // caller passes %"abc"%, matching the converter's JSON form; without wildcards only a stored
    // list whose text equals the value matches.
    final String _sql = "SELECT * FROM ticket_statuses WHERE linked_calendars like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount sizes the list up front; no rows gives an empty list, never null.
      final List<TicketStatus> _result = new ArrayList<TicketStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketStatus _item;
        _item = __entityCursorConverter_comCalravexCalravexEventsTicketsDataEntityTicketStatus(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TicketStatus>> getTicketStatusesObservable(final String calendarId) {
    final String _sql = "SELECT * FROM ticket_statuses WHERE linked_calendars like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // Room reruns the Callable on its query executor whenever ticket_statuses is written while the
    // LiveData is active; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ticket_statuses"}, false, new Callable<List<TicketStatus>>() {
      @Override
      public List<TicketStatus> call() throws Exception {
        // The same statement serves every rerun, so only the cursor is closed after each one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TicketStatus> _result = new ArrayList<TicketStatus>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketStatus _item;
            _item = __entityCursorConverter_comCalravexCalravexEventsTicketsDataEntityTicketStatus(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this Callable is garbage-collected, since
        // any later invalidation needs it again.
        _statement.release();
      }
    });
  }

  @Override
  public void insertStatuses(final TicketStatus... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction, so a failure part-way rolls back the whole
      // batch.
      __insertionAdapterOfTicketStatus.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStatuses(final List<TicketStatus> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketStatus.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TicketStatus> statusesToDelete) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id DELETE once per entity; an id with no matching row deletes nothing.
      __deletionAdapterOfTicketStatus.handleMultiple(statusesToDelete);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }


  private TicketStatus __entityCursorConverter_comCalravexCalravexEventsTicketsDataEntityTicketStatus(Cursor cursor) {
    final TicketStatus _entity;
    // Column indices are looked up by name, so the column order of SELECT * doesn't matter; a
    // missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(cursor, "bought_ticket_text");
    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
    final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(cursor, "bought");
    final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(cursor, "is_posting_live");
    final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(cursor, "no_of_tickets_for_each");
    final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(cursor, "no_of_tickets_issued");
    final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(cursor, "posting");
    final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_amount");
    final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_text");
    final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(cursor, "tickets_remaining");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(cursor, "linked_calendars");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
    final String _tmpBoughtTicketText;
    // getString returns null for a NULL column, matching the entity's nullable String fields.
    _tmpBoughtTicketText = cursor.getString(_cursorIndexOfBoughtTicketText);
    final String _tmpCalendarId;
    _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
    final String _tmpEventId;
    _tmpEventId = cursor.getString(_cursorIndexOfEventId);
    final boolean _tmpBought;
    final int _tmp;
    _tmp = cursor.getInt(_cursorIndexOfBought);
    _tmpBought = _tmp != 0;
    final boolean _tmpIsPostingLive;
    final int _tmp_1;
    _tmp_1 = cursor.getInt(_cursorIndexOfIsPostingLive);
    _tmpIsPostingLive = _tmp_1 != 0;
    final Integer _tmpNoOfTicketsForEach;
    // isNull is checked first because getInt cannot report NULL, so the nullable Ints keep null
    // instead of a number.
    if (cursor.isNull(_cursorIndexOfNoOfTicketsForEach)) {
      _tmpNoOfTicketsForEach = null;
    } else {
      _tmpNoOfTicketsForEach = cursor.getInt(_cursorIndexOfNoOfTicketsForEach);
    }
    final Integer _tmpNoOfTicketsIssued;
    if (cursor.isNull(_cursorIndexOfNoOfTicketsIssued)) {
      _tmpNoOfTicketsIssued = null;
    } else {
      _tmpNoOfTicketsIssued = cursor.getInt(_cursorIndexOfNoOfTicketsIssued);
    }
    final String _tmpPosting;
    _tmpPosting = cursor.getString(_cursorIndexOfPosting);
    final Integer _tmpTicketAmount;
    if (cursor.isNull(_cursorIndexOfTicketAmount)) {
      _tmpTicketAmount = null;
    } else {
      _tmpTicketAmount = cursor.getInt(_cursorIndexOfTicketAmount);
    }
    final String _tmpTicketText;
    _tmpTicketText = cursor.getString(_cursorIndexOfTicketText);
    final int _tmpTicketsRemaining;
    // Read without a NULL check, as the entity field is non-null.
    _tmpTicketsRemaining = cursor.getInt(_cursorIndexOfTicketsRemaining);
    final String _tmpType;
    _tmpType = cursor.getString(_cursorIndexOfType);
    final ArrayList<String> _tmpLinkedCalendars;
    final String _tmp_2;
    _tmp_2 = cursor.getString(_cursorIndexOfLinkedCalendars);
    // The stored JSON text is parsed back into a list; NULL gives a null list.
    _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_2);
    final String _tmpUrl;
    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
    // title is not a column, so it is passed as null; id is not a constructor parameter and is set
    // afterwards.
    _entity = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId,_tmpEventId,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,null);
    final long _tmpId;
    _tmpId = cursor.getLong(_cursorIndexOfId);
    _entity.setId(_tmpId);
    return _entity;
  }
}
