/*
 * Stores and reads calendar events in a Room database. Writes go through an INSERT OR REPLACE
 * adapter that flattens an Event, including its optional Location, into thirty columns; other
 * writes delete by key or overwrite the three RSVP counters in place. Reads turn cursor rows back
 * into Event, Calendar, Reminder, DetailedEvent and NotificationDetailedEvent objects, and a
 * nested object comes back as null when all of its columns are null. The detailed reads join
 * events with rsvp and ticket_statuses and walk the cursor twice: the first pass collects event
 * ids, a private helper then fills reminder lists from a second, batched query, and the second
 * pass builds the results. Methods that return LiveData rerun their query when a listed table
 * changes, while the blocking methods release their pooled statement in a finally block.
 */
package com.calravex.calravex.events;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calravex.calravex.calendar.CalendarTypeConverters;
import com.calravex.calravex.calendar.model.CalendarSettings;
import com.calravex.calravex.calendar.model.CoverPhoto;
import com.calravex.calravex.calendar.model.Filter;
import com.calravex.calravex.calendar.model.Ranking;
import com.calravex.calravex.calendar.model.db.Calendar;
import com.calravex.calravex.common.data.model.Attachment;
import com.calravex.calravex.common.data.model.AttachmentTypeConverters;
import com.calravex.calravex.events.model.db.DetailedEvent;
import com.calravex.calravex.events.model.db.Event;
import com.calravex.calravex.events.model.db.Location;
import com.calravex.calravex.events.model.db.Reminder;
import com.calravex.calravex.events.model.db.join.NotificationDetailedEvent;
import com.calravex.calravex.events.rsvp.Rsvp;
import com.calravex.calravex.events.rsvp.RsvpTypeConverters;
import com.calravex.calravex.events.tickets.data.entity.TicketStatus;
import com.calravex.calravex.events.tickets.data.entity.TicketStatusTypeConverters;
import com.calravex.calravex.user.model.api.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase plus adapters and shared statements that the constructor builds once and
 * that later calls reuse. The converter instances belong to this DAO and serve both directions:
 * they encode fields when binding and decode them when reading. That keeps a stored tags,
 * attachments or calendar-id string readable by the matching decoder below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Every transaction, query and LiveData invalidation tracker in this class goes through this
  // database. The constructor passes it to each adapter and shared statement so they compile
  // against the same connection pool.
  private final RoomDatabase __db;

  // Shared by both insert overloads. It compiles its INSERT OR REPLACE statement on first use and
  // binds one Event per execution through the bind method defined in the constructor.
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // Deletes rows by event_id alone. Only the key of each passed Event matters here; its other
  // fields are ignored.
  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  // Turns the tags list into one string column on write (fromArrayList) and back into an ArrayList
  // on read (fromString). Both directions must stay in step, or stored rows stop decoding.
  private final EventsTypeConverters __eventsTypeConverters = new EventsTypeConverters();

  // Encodes the attachments list of events when inserting, and decodes attachments for both events
  // and calendars when reading.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // Used only while reading joined rsvp rows, to turn the stored rsvp calendar_id string into a
  // Set of ids.
  private final RsvpTypeConverters __rsvpTypeConverters = new RsvpTypeConverters();

  // Used only while reading joined ticket rows, to decode the linked_calendars string into an
  // ArrayList.
  private final TicketStatusTypeConverters __ticketStatusTypeConverters = new TicketStatusTypeConverters();

  // Decodes the filters column of calendars into Filter objects in
  // getOriginatingCalendarsForAllEventsInCalendar.
  private final CalendarTypeConverters __calendarTypeConverters = new CalendarTypeConverters();

  // Room hands out one compiled copy of this UPDATE while it is free and a fresh one while it is
  // in use. Every acquire must therefore be paired with a release, as updateRsvpStatistics does in
  // its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRsvpStatistics;

  // Reused statement for deleteById. It follows the same acquire and release pairing as the RSVP
  // update.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only wires adapters and statements to the database; no SQL runs here. Each statement is
  // compiled when it is first acquired or executed.
  public EventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the bind indexes 1 to 30 used in bind below. If a
        // column is added or moved here, every index after it in bind must shift to match, or
        // values land in the wrong columns. With OR REPLACE, a row that clashes on a unique key is
        // removed and the new row is written whole, so no old column value survives.
        return "INSERT OR REPLACE INTO `events` (`event_id`,`originating_calendar_id`,`parent_id`,`name`,`details`,`startTimezone`,`endTimezone`,`start_date`,`end_date`,`action_date`,`last_action_type`,`is_all_day`,`kind`,`tags`,`going`,`declined`,`pending`,`color_type`,`color`,`attachments`,`numberOfLinkedCalendars`,`shouldHideDate`,`shouldHideLocation`,`owner_id`,`livestream_max_count`,`livestream_count`,`lat`,`lng`,`location_name`,`address`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Event value) {
        // Each nullable string follows the same pattern: a null field becomes SQL NULL, because
        // bindString does not accept null.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getOriginatingCalendarId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginatingCalendarId());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDetails());
        }
        if (value.getStartTimezone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartTimezone());
        }
        if (value.getEndTimezone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndTimezone());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getActionDate());
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastActionType());
        }
        // A primitive boolean is stored as 1 or 0. The read side maps any non-zero integer back to
        // true.
        final int _tmp;
        _tmp = value.isAllDay() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getKind() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getKind());
        }
        final String _tmp_1;
        // The converter may return null for the tags list, and that is stored as NULL. The tag
        // filters in the queries below treat a NULL tags column as matching only when the pattern
        // is exactly '%'.
        _tmp_1 = __eventsTypeConverters.fromArrayList(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // The RSVP counters are nullable Integers, so an unknown count is stored as NULL rather
        // than 0. The reads keep the two apart through isNull checks.
        if (value.getGoing() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getGoing());
        }
        if (value.getDeclined() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDeclined());
        }
        if (value.getPending() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPending());
        }
        if (value.getColorType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getColorType());
        }
        if (value.getColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getColor());
        }
        final String _tmp_2;
        // Attachments are stored as one string produced by the shared converter; a null result
        // binds NULL.
        _tmp_2 = __attachmentTypeConverters.attachmentToString(value.getAttachments());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        // The number of linked calendars is a primitive int with no null branch, so it always
        // binds a number, at least 0 by default.
        stmt.bindLong(21, value.getNumberOfLinkedCalendars());
        final Integer _tmp_3;
        // A nullable Boolean is stored three ways: null becomes NULL, true becomes 1 and false
        // becomes 0. Reading reverses this, so a missing value does not come back as false.
        if (value.getShouldHideDate() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getShouldHideDate() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getShouldHideLocation() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getShouldHideLocation() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_4);
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOwnerId());
        }
        // The livestream counts are nullable Integers and follow the same NULL-for-unknown rule as
        // the RSVP counters.
        if (value.getStreamMaxCount() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getStreamMaxCount());
        }
        if (value.getStreamCount() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getStreamCount());
        }
        // The Location is flattened into the last four columns rather than stored as its own row.
        final Location _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLat() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindDouble(27, _tmpLocation.getLat());
          }
          if (_tmpLocation.getLng() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindDouble(28, _tmpLocation.getLng());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpLocation.getName());
          }
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpLocation.getAddress());
          }
        } else {
          // A null Location writes NULL into all four location columns. On read, a Location is
          // rebuilt as null when all four are NULL. So a Location whose lat, lng, name and address
          // are all null is saved here and comes back as null, not as an empty Location.
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // Only the key identifies the row, so an Event with stale fields still deletes the stored
        // row that has the same id.
        return "DELETE FROM `events` WHERE `event_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Event value) {
        // A null id binds NULL, and event_id = NULL is never true in SQL, so such an Event deletes
        // nothing instead of failing.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
      }
    };
    this.__preparedStmtOfUpdateRsvpStatistics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The WHERE value is the fourth placeholder, after the three counters. That is why
        // updateRsvpStatistics binds eventKey last even though it is the first parameter.
        final String _query = "UPDATE events SET going = ?, declined = ?, pending = ? WHERE event_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same single-key delete as the deletion adapter, but it takes a bare id string
        // instead of an Event.
        final String _query = "DELETE FROM events WHERE event_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Event> events) {
    // Room throws here if this blocking call is made from inside a coroutine-based transaction,
    // where it could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list, so the inserts commit together. If one of them throws,
    // none of them are kept.
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once per element. With an empty list it runs
      // no statement and the transaction commits with nothing changed.
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      // Ending a transaction without setTransactionSuccessful rolls it back. Because of that, an
      // exception thrown by the adapter undoes the earlier inserts of the same call.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Event... events) {
    // The varargs overload behaves the same as the list version: all events in one transaction,
    // each replacing any row that clashes on a key.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Event> events) {
    // Deletions of the whole list share one transaction and roll back together on failure.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed DELETE once per event. Ids with no stored row change nothing, and the
      // summed count of deleted rows is discarded.
      __deletionAdapterOfEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void validateAndUpdate(final List<Event> events) {
    // Runs the interface's default implementation inside one transaction. Everything it does
    // through this database on this thread then commits or rolls back as a unit;
    // setTransactionSuccessful is reached only if it returns normally.
    __db.beginTransaction();
    try {
      // Passes this instance as the DAO to act on, so the default logic uses the same database and
      // the open transaction.
      EventDao.DefaultImpls.validateAndUpdate(EventDao_Impl.this, events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRsvpStatistics(final String eventKey, final Integer going,
      final Integer declined, final Integer pending) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled UPDATE. From here on it must be released in the finally block, or
    // later calls keep compiling new statements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRsvpStatistics.acquire();
    int _argIndex = 1;
    // A null counter overwrites the stored value with NULL instead of leaving it as it was. For
    // example, going 3, declined null and pending 1 stores 3, NULL and 1.
    if (going == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, going);
    }
    _argIndex = 2;
    if (declined == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, declined);
    }
    _argIndex = 3;
    if (pending == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, pending);
    }
    _argIndex = 4;
    // An unknown or null key matches no row, so the update quietly changes nothing.
    if (eventKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventKey);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, on both the success path and the
      // failure path.
      __preparedStmtOfUpdateRsvpStatistics.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String eventKey) {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE must be released after use, which happens in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (eventKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventKey);
    }
    __db.beginTransaction();
    try {
      // Deleting an id that is not stored changes zero rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DetailedEvent>> getDetailedEvents(final String calendarId,
      final String tagFilter, final String startDate, final int instantLimit) {
    // Combines two sets of events linked to calendarId that pass the tag filter. The first set
    // holds events that started before startDate, sorted by end_date descending and cut to
    // instantLimit. The second holds all events that end at or after startDate. The first half is
    // wrapped in its own SELECT so that its ORDER BY and LIMIT apply to that half alone. UNION ALL
    // keeps duplicates, so an event that starts before startDate and ends after it appears twice;
    // GROUP BY event_id then folds it back into one row. The dates are compared as text.
    final String _sql = "\n        SELECT filtered_events.*,\n        \n        rsvp.id  as rsvp_id,\n        rsvp.event_id as rsvp_event_id,\n        rsvp.calendar_id as rsvp_calendar_id,\n        rsvp.status as rsvp_status,\n        rsvp.attendance_status as rsvp_attendance_status,\n        rsvp.action_date as rsvp_action_date,\n        \n        ticket_statuses.id  as ticket_id,\n        ticket_statuses.bought_ticket_text  as ticket_bought_ticket_text,\n        ticket_statuses.calendar_id  as ticket_calendar_id,\n        ticket_statuses.event_id  as ticket_event_id,\n        ticket_statuses.bought as ticket_bought,\n        ticket_statuses.is_posting_live as ticket_is_posting_live,\n        ticket_statuses.no_of_tickets_for_each  as ticket_no_of_tickets_for_each,\n        ticket_statuses.no_of_tickets_issued  as ticket_no_of_tickets_issued,\n        ticket_statuses.posting as ticket_posting,\n        ticket_statuses.ticket_amount as ticket_ticket_amount,\n        ticket_statuses.ticket_text  as ticket_ticket_text,\n        ticket_statuses.tickets_remaining  as ticket_tickets_remaining,\n        ticket_statuses.type as ticket_type,\n        ticket_statuses.linked_calendars as ticket_linked_calendars,\n        ticket_statuses.url as ticket_url\n        FROM (  \n        SELECT *\n        FROM (\n                SELECT *\n                FROM events\n                WHERE  event_id IN (\n                                       SELECT event_id\n                                       FROM event_links\n                                       WHERE calendar_id = ?\n                                       )\n                AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n                AND (start_date < ?)\n                ORDER BY end_date DESC\n                LIMIT ?\n        )\n        UNION ALL\n        SELECT *\n        FROM events\n        WHERE  event_id IN (\n           SELECT event_id\n           FROM event_links\n           WHERE calendar_id = ?\n        )\n        AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n        AND (end_date >= ?) ) filtered_events\n        LEFT JOIN  rsvp\n        ON filtered_events.event_id = rsvp.event_id\n        LEFT JOIN ticket_statuses\n        ON filtered_events.event_id = ticket_statuses.event_id\n        GROUP BY filtered_events.event_id\n        ORDER BY start_date ASC";
    // Nine placeholders: calendarId, tagFilter twice and startDate for the first half, then
    // instantLimit, then the same four values again for the second half, in exactly the order
    // bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 2;
    // tagFilter fills both the LIKE pattern and the '%' comparison. With '%' it matches every
    // linked event, including those with NULL tags. With a narrower pattern such as '%x%',
    // NULL-tag events drop out. With a null tagFilter, both tests evaluate to NULL and no rows are
    // returned.
    if (tagFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagFilter);
    }
    _argIndex = 3;
    if (tagFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagFilter);
    }
    _argIndex = 4;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 5;
    // instantLimit caps only the earlier-starting half. For example, 5 keeps the five of those
    // events with the latest end_date, and SQLite treats a negative limit as no limit.
    _statement.bindLong(_argIndex, instantLimit);
    _argIndex = 6;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 7;
    if (tagFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagFilter);
    }
    _argIndex = 8;
    if (tagFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagFilter);
    }
    _argIndex = 9;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    // The result is observed rather than returned directly. Room reruns the callable when any of
    // these tables changes while the LiveData is active. reminders is listed because reminders are
    // loaded by a second query, and event_links because both halves filter through it. The false
    // means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"reminders","events","event_links","rsvp","ticket_statuses"}, false, new Callable<List<DetailedEvent>>() {
      @Override
      public List<DetailedEvent> call() throws Exception {
        // The true flag is passed in the reads that also load reminders, where the cursor is
        // walked twice; the single-table reads pass false.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up by name once, before the loops. A missing column throws
          // here, before any row is read.
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
          final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
          final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfStreamMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_max_count");
          final int _cursorIndexOfStreamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_count");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          // The rsvp and ticket columns arrive under prefixed aliases because those tables share
          // names such as event_id, calendar_id and action_date with events. Without the aliases,
          // the name lookups above would be ambiguous.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_id");
          final int _cursorIndexOfRsvpEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_event_id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_calendar_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_status");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_attendance_status");
          final int _cursorIndexOfActionDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_action_date");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought_ticket_text");
          final int _cursorIndexOfCalendarId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_calendar_id");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_event_id");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought");
          final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_is_posting_live");
          final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_for_each");
          final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_issued");
          final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_posting");
          final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_amount");
          final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_text");
          final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_tickets_remaining");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
          final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_linked_calendars");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_url");
          // Maps each distinct event id in the result to a list that the reminder helper fills. A
          // repeated id reuses the same list.
          final ArrayMap<String, ArrayList<Reminder>> _collectionReminders = new ArrayMap<String, ArrayList<Reminder>>();
          // The first pass only gathers keys; no objects are built until the reminders have been
          // loaded.
          while(_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
            ArrayList<Reminder> _tmpRemindersCollection = _collectionReminders.get(_tmpKey);
            if (_tmpRemindersCollection == null) {
              _tmpRemindersCollection = new ArrayList<Reminder>();
              _collectionReminders.put(_tmpKey, _tmpRemindersCollection);
            }
          }
          // Rewinds to before the first row so that the next moveToNext loop starts again at row
          // 0.
          _cursor.moveToPosition(-1);
          // Loads reminders for all collected ids and appends them into the lists held in the map.
          __fetchRelationshipremindersAscomCalravexCalravexEventsModelDbReminder(_collectionReminders);
          // The list is presized to the row count, which after GROUP BY is one row per event.
          final List<DetailedEvent> _result = new ArrayList<DetailedEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _tmpEvent;
            // An Event is built unless every one of its thirty columns is NULL. Since the rows
            // start from events, that case does not arise while event_id is stored.
            if (! (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfOriginatingCalendarId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfStartTimezone) && _cursor.isNull(_cursorIndexOfEndTimezone) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfActionDate) && _cursor.isNull(_cursorIndexOfLastActionType) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfKind) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfGoing) && _cursor.isNull(_cursorIndexOfDeclined) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfColorType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfNumberOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfShouldHideDate) && _cursor.isNull(_cursorIndexOfShouldHideLocation) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStreamMaxCount) && _cursor.isNull(_cursorIndexOfStreamCount) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
              final String _tmpEventId;
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final String _tmpOriginatingCalendarId;
              _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
              final String _tmpParentId;
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDetails;
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              final String _tmpStartTimezone;
              _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
              final String _tmpEndTimezone;
              _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final String _tmpActionDate;
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
              final String _tmpLastActionType;
              _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
              final boolean _tmpIsAllDay;
              final int _tmp;
              // A NULL is_all_day comes back from getInt as 0 on Android's SQLite cursors, so it
              // reads as false.
              _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
              _tmpIsAllDay = _tmp != 0;
              final String _tmpKind;
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
              final ArrayList<String> _tmpTags;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
              // Decodes the tags string with the same converter instance that encoded it on
              // insert.
              _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
              final Integer _tmpGoing;
              // An isNull check before getInt keeps a stored NULL as a null Integer instead of
              // turning it into 0.
              if (_cursor.isNull(_cursorIndexOfGoing)) {
                _tmpGoing = null;
              } else {
                _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
              }
              final Integer _tmpDeclined;
              if (_cursor.isNull(_cursorIndexOfDeclined)) {
                _tmpDeclined = null;
              } else {
                _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
              }
              final Integer _tmpPending;
              if (_cursor.isNull(_cursorIndexOfPending)) {
                _tmpPending = null;
              } else {
                _tmpPending = _cursor.getInt(_cursorIndexOfPending);
              }
              final String _tmpColorType;
              _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final List<Attachment> _tmpAttachments;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
              final int _tmpNumberOfLinkedCalendars;
              // numberOfLinkedCalendars goes into a primitive int, so a NULL would read as 0.
              _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
              final Boolean _tmpShouldHideDate;
              final Integer _tmp_3;
              // Two steps restore the tri-state Boolean: first NULL or an int, then null or the
              // int compared with 0.
              if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
              }
              if (_tmp_3 == null) {
                _tmpShouldHideDate = null;
              } else {
                _tmpShouldHideDate = _tmp_3 != 0;
              }
              final Boolean _tmpShouldHideLocation;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
              }
              if (_tmp_4 == null) {
                _tmpShouldHideLocation = null;
              } else {
                _tmpShouldHideLocation = _tmp_4 != 0;
              }
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final Integer _tmpStreamMaxCount;
              if (_cursor.isNull(_cursorIndexOfStreamMaxCount)) {
                _tmpStreamMaxCount = null;
              } else {
                _tmpStreamMaxCount = _cursor.getInt(_cursorIndexOfStreamMaxCount);
              }
              final Integer _tmpStreamCount;
              if (_cursor.isNull(_cursorIndexOfStreamCount)) {
                _tmpStreamCount = null;
              } else {
                _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
              }
              final Location _tmpLocation;
              // The Location is null only when all four of its columns are NULL. A row with just
              // an address, for example, still yields a Location whose lat and lng are null.
              if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress)) {
                _tmpLocation = null;
              } else {
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
              }
              // The constructor order differs from the column order: location comes right after
              // isAllDay, not last. Keep this in mind when adding fields.
              _tmpEvent = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpStreamMaxCount,_tmpStreamCount);
            } else {
              _tmpEvent = null;
            }
            final Rsvp _tmpRsvp;
            // With the LEFT JOIN, an event without an rsvp row gets NULL in all six rsvp columns,
            // so its Rsvp is null.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRsvpEventId) && _cursor.isNull(_cursorIndexOfCalendarId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAttendanceStatus) && _cursor.isNull(_cursorIndexOfActionDate_1))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpEventId_1;
              _tmpEventId_1 = _cursor.getString(_cursorIndexOfRsvpEventId);
              final Set<String> _tmpCalendarId;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfCalendarId);
              // The rsvp calendar id column holds a set of ids encoded as one string and is
              // decoded into a Set.
              _tmpCalendarId = __rsvpTypeConverters.stringToStringSet(_tmp_5);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpAttendanceStatus;
              _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
              final String _tmpActionDate_1;
              _tmpActionDate_1 = _cursor.getString(_cursorIndexOfActionDate_1);
              _tmpRsvp = new Rsvp(_tmpId,_tmpEventId_1,_tmpCalendarId,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate_1);
            } else {
              _tmpRsvp = null;
            }
            final TicketStatus _tmpStatus_1;
            // The same all-NULL test decides whether the event has a ticket status. A missing
            // ticket_statuses row makes this null.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBoughtTicketText) && _cursor.isNull(_cursorIndexOfCalendarId_1) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfIsPostingLive) && _cursor.isNull(_cursorIndexOfNoOfTicketsForEach) && _cursor.isNull(_cursorIndexOfNoOfTicketsIssued) && _cursor.isNull(_cursorIndexOfPosting) && _cursor.isNull(_cursorIndexOfTicketAmount) && _cursor.isNull(_cursorIndexOfTicketText) && _cursor.isNull(_cursorIndexOfTicketsRemaining) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfUrl))) {
              final String _tmpBoughtTicketText;
              _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
              final String _tmpCalendarId_1;
              _tmpCalendarId_1 = _cursor.getString(_cursorIndexOfCalendarId_1);
              final String _tmpEventId_2;
              _tmpEventId_2 = _cursor.getString(_cursorIndexOfEventId_1);
              final boolean _tmpBought;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfBought);
              _tmpBought = _tmp_6 != 0;
              final boolean _tmpIsPostingLive;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPostingLive);
              _tmpIsPostingLive = _tmp_7 != 0;
              final Integer _tmpNoOfTicketsForEach;
              if (_cursor.isNull(_cursorIndexOfNoOfTicketsForEach)) {
                _tmpNoOfTicketsForEach = null;
              } else {
                _tmpNoOfTicketsForEach = _cursor.getInt(_cursorIndexOfNoOfTicketsForEach);
              }
              final Integer _tmpNoOfTicketsIssued;
              if (_cursor.isNull(_cursorIndexOfNoOfTicketsIssued)) {
                _tmpNoOfTicketsIssued = null;
              } else {
                _tmpNoOfTicketsIssued = _cursor.getInt(_cursorIndexOfNoOfTicketsIssued);
              }
              final String _tmpPosting;
              _tmpPosting = _cursor.getString(_cursorIndexOfPosting);
              final Integer _tmpTicketAmount;
              if (_cursor.isNull(_cursorIndexOfTicketAmount)) {
                _tmpTicketAmount = null;
              } else {
                _tmpTicketAmount = _cursor.getInt(_cursorIndexOfTicketAmount);
              }
              final String _tmpTicketText;
              _tmpTicketText = _cursor.getString(_cursorIndexOfTicketText);
              final int _tmpTicketsRemaining;
              // tickets_remaining is read into a primitive int, so a NULL here becomes 0.
              _tmpTicketsRemaining = _cursor.getInt(_cursorIndexOfTicketsRemaining);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final ArrayList<String> _tmpLinkedCalendars;
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfLinkedCalendars);
              _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_8);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              // The constructor receives null as its last argument, and the row id is set
              // separately on the next line.
              _tmpStatus_1 = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId_1,_tmpEventId_2,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,null);
              // The ticket row id is stored through a setter because the constructor does not take
              // it.
              _tmpStatus_1.setId(_cursor.getLong(_cursorIndexOfId_1));
            } else {
              _tmpStatus_1 = null;
            }
            // Every DetailedEvent receives a list; an id absent from the map falls back to a new
            // empty list rather than null.
            ArrayList<Reminder> _tmpRemindersCollection_1 = _collectionReminders.get(_cursor.getString(_cursorIndexOfEventId));
            if (_tmpRemindersCollection_1 == null) {
              _tmpRemindersCollection_1 = new ArrayList<Reminder>();
            }
            final ArrayList<Reminder> _tmpReminders = _tmpRemindersCollection_1;
            // Rsvp and TicketStatus may each be null here, while the reminders list is set
            // afterwards and is never null.
            final DetailedEvent _item = new DetailedEvent(_tmpEvent,_tmpRsvp,_tmpStatus_1);
            _item.setReminders(_tmpReminders);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same pooled statement is reused on every rerun of the query, so it cannot be released
      // after one call. It is handed back when the callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getMyCalendarIdsForEventId(final String eventId) {
    // Returns the ids of calendars that are stored locally and linked to the event. A link to a
    // calendar missing from calendars is left out.
    final String _sql = "\n        SELECT calendar_id\n        FROM calendars\n        WHERE calendar_id IN (\n            SELECT calendar_id\n            FROM event_links\n            WHERE event_id = ?\n        )\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // The list is emitted again whenever calendars or event_links change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars","event_links"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Reads column 0 directly because the query selects a single column.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Calendar> getOriginatingCalendarsForAllEventsInCalendar(final String calendarId,
      final String tagFilter) {
    // Selects the calendars that originate at least one event linked to calendarId and passing the
    // tag filter. IN collapses duplicates, so a calendar that originated ten such events appears
    // once. The tag filter behaves as in getDetailedEvents, and a null tagFilter returns an empty
    // list.
    final String _sql = "\n        Select * from calendars\n        where calendar_id in (\n                            Select originating_calendar_id from events\n                            where event_id in (\n                                                select event_id from event_links\n                                                where calendar_id = ?\n                                                )\n                            AND  (tags like ? OR (tags IS NULL AND ? = '%'))\n                            )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 2;
    if (tagFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagFilter);
    }
    _argIndex = 3;
    if (tagFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagFilter);
    }
    // This is a blocking call, checked the same way as the writes, and its result is not observed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // discover_order and org_order are resolved here but applied through setters after the
      // Calendar is built.
      final int _cursorIndexOfDiscoverOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "discover_order");
      final int _cursorIndexOfOrgOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "org_order");
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "users_count");
      final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_followed");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfPastPageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "past_page_token");
      final int _cursorIndexOfFuturePageToken = CursorUtil.getColumnIndexOrThrow(_cursor, "future_page_token");
      final int _cursorIndexOfLastInitialDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_initial_date");
      final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_max_action_date");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfCroppedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cropped_url");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "activity");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfMyRating = CursorUtil.getColumnIndexOrThrow(_cursor, "my_rating");
      final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_add");
      final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_edit");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_share");
      final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(_cursor, "default_permission_can_view");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfEnableChatPushNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_chat_push_notifications");
      final int _cursorIndexOfEnableEta = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_eta");
      final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_notices");
      // Each row becomes one Calendar with up to four nested objects, each rebuilt only when at
      // least one of its columns is not NULL.
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Calendar _item;
        final String _tmpCalendarId;
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        final List<Attachment> _tmpAttachments;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachments);
        // Calendar attachments use the same converter as event attachments.
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
        final Integer _tmpUsersCount;
        if (_cursor.isNull(_cursorIndexOfUsersCount)) {
          _tmpUsersCount = null;
        } else {
          _tmpUsersCount = _cursor.getInt(_cursorIndexOfUsersCount);
        }
        final boolean _tmpIsFollowed;
        final int _tmp_1;
        // is_followed and is_owner are primitive booleans, so NULL reads as false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
        _tmpIsFollowed = _tmp_1 != 0;
        final boolean _tmpIsOwner;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOwner);
        _tmpIsOwner = _tmp_2 != 0;
        final ArrayList<Filter> _tmpFilters;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfFilters);
        // Filters are stored as one encoded string and decoded into an ArrayList.
        _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final String _tmpPastPageToken;
        _tmpPastPageToken = _cursor.getString(_cursorIndexOfPastPageToken);
        final String _tmpFuturePageToken;
        _tmpFuturePageToken = _cursor.getString(_cursorIndexOfFuturePageToken);
        final String _tmpLastInitialDate;
        _tmpLastInitialDate = _cursor.getString(_cursorIndexOfLastInitialDate);
        final String _tmpRsvpMaxActionDate;
        _tmpRsvpMaxActionDate = _cursor.getString(_cursorIndexOfRsvpMaxActionDate);
        final String _tmpChatId;
        _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        final CoverPhoto _tmpCoverPhoto;
        // CoverPhoto is null only when both URL columns are NULL.
        if (_cursor.isNull(_cursorIndexOfCroppedUrl) && _cursor.isNull(_cursorIndexOfUrl)) {
          _tmpCoverPhoto = null;
        } else {
          final String _tmpCroppedUrl;
          _tmpCroppedUrl = _cursor.getString(_cursorIndexOfCroppedUrl);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
        }
        final Ranking _tmpRanking;
        // Ranking is null only when all six ranking columns are NULL. Once any one of them is set,
        // the others keep their own null or value.
        if (_cursor.isNull(_cursorIndexOfRank) && _cursor.isNull(_cursorIndexOfActivity) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfIsRecommended) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfMyRating)) {
          _tmpRanking = null;
        } else {
          final Double _tmpRank;
          if (_cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
          }
          final Integer _tmpActivity;
          if (_cursor.isNull(_cursorIndexOfActivity)) {
            _tmpActivity = null;
          } else {
            _tmpActivity = _cursor.getInt(_cursorIndexOfActivity);
          }
          final Float _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
          }
          final Boolean _tmpIsRecommended;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRecommended);
          }
          if (_tmp_4 == null) {
            _tmpIsRecommended = null;
          } else {
            _tmpIsRecommended = _tmp_4 != 0;
          }
          final Integer _tmpPosition;
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null;
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          }
          final int _tmpMyRating;
          // my_rating is read as a primitive int, so a NULL there becomes 0 while the other
          // ranking fields stay nullable.
          _tmpMyRating = _cursor.getInt(_cursorIndexOfMyRating);
          _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
        }
        final Permissions _tmpDefaultPermissions;
        // Permissions follows the all-NULL rule over the four default permission columns, each
        // read as a tri-state Boolean.
        if (_cursor.isNull(_cursorIndexOfCanAdd) && _cursor.isNull(_cursorIndexOfCanEdit) && _cursor.isNull(_cursorIndexOfCanShare) && _cursor.isNull(_cursorIndexOfCanView)) {
          _tmpDefaultPermissions = null;
        } else {
          final Boolean _tmpCanAdd;
          final Integer _tmp_5;
          if (_cursor.isNull(_cursorIndexOfCanAdd)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfCanAdd);
          }
          if (_tmp_5 == null) {
            _tmpCanAdd = null;
          } else {
            _tmpCanAdd = _tmp_5 != 0;
          }
          final Boolean _tmpCanEdit;
          final Integer _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCanEdit)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfCanEdit);
          }
          if (_tmp_6 == null) {
            _tmpCanEdit = null;
          } else {
            _tmpCanEdit = _tmp_6 != 0;
          }
          final Boolean _tmpCanShare;
          final Integer _tmp_7;
          if (_cursor.isNull(_cursorIndexOfCanShare)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfCanShare);
          }
          if (_tmp_7 == null) {
            _tmpCanShare = null;
          } else {
            _tmpCanShare = _tmp_7 != 0;
          }
          final Boolean _tmpCanView;
          final Integer _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCanView)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getInt(_cursorIndexOfCanView);
          }
          if (_tmp_8 == null) {
            _tmpCanView = null;
          } else {
            _tmpCanView = _tmp_8 != 0;
          }
          _tmpDefaultPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
        }
        final CalendarSettings _tmpSettings;
        // CalendarSettings is null only when order and the three enable flags are all NULL.
        if (_cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && _cursor.isNull(_cursorIndexOfEnableEta) && _cursor.isNull(_cursorIndexOfEnableNotices)) {
          _tmpSettings = null;
        } else {
          final Integer _tmpOrder;
          if (_cursor.isNull(_cursorIndexOfOrder)) {
            _tmpOrder = null;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final Boolean _tmpEnableChatPushNotifications;
          final Integer _tmp_9;
          if (_cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
          }
          if (_tmp_9 == null) {
            _tmpEnableChatPushNotifications = null;
          } else {
            _tmpEnableChatPushNotifications = _tmp_9 != 0;
          }
          final Boolean _tmpEnableEta;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfEnableEta)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfEnableEta);
          }
          if (_tmp_10 == null) {
            _tmpEnableEta = null;
          } else {
            _tmpEnableEta = _tmp_10 != 0;
          }
          final Boolean _tmpEnableNotices;
          final Integer _tmp_11;
          if (_cursor.isNull(_cursorIndexOfEnableNotices)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getInt(_cursorIndexOfEnableNotices);
          }
          if (_tmp_11 == null) {
            _tmpEnableNotices = null;
          } else {
            _tmpEnableNotices = _tmp_11 != 0;
          }
          _tmpSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
        }
        // The Calendar constructor has no parameters for discover_order and org_order. They are
        // filled right after construction, so a new field added here may need the same setter
        // treatment.
        _item = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
        final Integer _tmpDiscoverOrder;
        if (_cursor.isNull(_cursorIndexOfDiscoverOrder)) {
          _tmpDiscoverOrder = null;
        } else {
          _tmpDiscoverOrder = _cursor.getInt(_cursorIndexOfDiscoverOrder);
        }
        _item.setDiscoverOrder(_tmpDiscoverOrder);
        final Integer _tmpOrgOrder;
        if (_cursor.isNull(_cursorIndexOfOrgOrder)) {
          _tmpOrgOrder = null;
        } else {
          _tmpOrgOrder = _cursor.getInt(_cursorIndexOfOrgOrder);
        }
        _item.setOrgOrder(_tmpOrgOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released whether or not the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Event> selectEventsWithName(final String name) {
    // The caller supplies the LIKE pattern, so wildcards must be included, as in '%party%' for any
    // name containing party. SQLite's LIKE ignores case for ASCII letters.
    final String _sql = "select * from events where name like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
      final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
      final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
      final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfStreamMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_max_count");
      final int _cursorIndexOfStreamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_count");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // Builds plain Event objects with no joins or reminders, using the same column-to-field
      // rules as the detailed reads.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Event _item;
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpOriginatingCalendarId;
        _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpStartTimezone;
        _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
        final String _tmpEndTimezone;
        _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final boolean _tmpIsAllDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
        _tmpIsAllDay = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final ArrayList<String> _tmpTags;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
        final Integer _tmpGoing;
        if (_cursor.isNull(_cursorIndexOfGoing)) {
          _tmpGoing = null;
        } else {
          _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
        }
        final Integer _tmpDeclined;
        if (_cursor.isNull(_cursorIndexOfDeclined)) {
          _tmpDeclined = null;
        } else {
          _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
        }
        final Integer _tmpPending;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmpPending = null;
        } else {
          _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        }
        final String _tmpColorType;
        _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final List<Attachment> _tmpAttachments;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
        final int _tmpNumberOfLinkedCalendars;
        _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
        final Boolean _tmpShouldHideDate;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
        }
        if (_tmp_3 == null) {
          _tmpShouldHideDate = null;
        } else {
          _tmpShouldHideDate = _tmp_3 != 0;
        }
        final Boolean _tmpShouldHideLocation;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
        }
        if (_tmp_4 == null) {
          _tmpShouldHideLocation = null;
        } else {
          _tmpShouldHideLocation = _tmp_4 != 0;
        }
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final Integer _tmpStreamMaxCount;
        if (_cursor.isNull(_cursorIndexOfStreamMaxCount)) {
          _tmpStreamMaxCount = null;
        } else {
          _tmpStreamMaxCount = _cursor.getInt(_cursorIndexOfStreamMaxCount);
        }
        final Integer _tmpStreamCount;
        if (_cursor.isNull(_cursorIndexOfStreamCount)) {
          _tmpStreamCount = null;
        } else {
          _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
        }
        final Location _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress)) {
          _tmpLocation = null;
        } else {
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
        }
        _item = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpStreamMaxCount,_tmpStreamCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getMaxActionDate(final String calendarId) {
    // MAX over a text column picks the greatest value by text order. For a calendar with no linked
    // events, or only NULL action dates, the aggregate still returns one row holding NULL.
    final String _sql = "SELECT MAX(action_date) FROM events WHERE event_id IN (SELECT event_id FROM event_links WHERE calendar_id = ?)";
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
      final String _result;
      // Because of the aggregate row, the null result normally comes from getString on NULL rather
      // than from this else branch.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public Event getEvent(final String eventKey) {
    // Returns at most one Event; if several rows matched, only the first would be read.
    final String _sql = "SELECT * FROM events WHERE event_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
      final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
      final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
      final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfStreamMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_max_count");
      final int _cursorIndexOfStreamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_count");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final Event _result;
      // No matching row yields null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        final String _tmpOriginatingCalendarId;
        _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDetails;
        _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        final String _tmpStartTimezone;
        _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
        final String _tmpEndTimezone;
        _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        final String _tmpActionDate;
        _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
        final String _tmpLastActionType;
        _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
        final boolean _tmpIsAllDay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
        _tmpIsAllDay = _tmp != 0;
        final String _tmpKind;
        _tmpKind = _cursor.getString(_cursorIndexOfKind);
        final ArrayList<String> _tmpTags;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
        final Integer _tmpGoing;
        if (_cursor.isNull(_cursorIndexOfGoing)) {
          _tmpGoing = null;
        } else {
          _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
        }
        final Integer _tmpDeclined;
        if (_cursor.isNull(_cursorIndexOfDeclined)) {
          _tmpDeclined = null;
        } else {
          _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
        }
        final Integer _tmpPending;
        if (_cursor.isNull(_cursorIndexOfPending)) {
          _tmpPending = null;
        } else {
          _tmpPending = _cursor.getInt(_cursorIndexOfPending);
        }
        final String _tmpColorType;
        _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final List<Attachment> _tmpAttachments;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
        _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
        final int _tmpNumberOfLinkedCalendars;
        _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
        final Boolean _tmpShouldHideDate;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
        }
        if (_tmp_3 == null) {
          _tmpShouldHideDate = null;
        } else {
          _tmpShouldHideDate = _tmp_3 != 0;
        }
        final Boolean _tmpShouldHideLocation;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
        }
        if (_tmp_4 == null) {
          _tmpShouldHideLocation = null;
        } else {
          _tmpShouldHideLocation = _tmp_4 != 0;
        }
        final String _tmpOwnerId;
        _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        final Integer _tmpStreamMaxCount;
        if (_cursor.isNull(_cursorIndexOfStreamMaxCount)) {
          _tmpStreamMaxCount = null;
        } else {
          _tmpStreamMaxCount = _cursor.getInt(_cursorIndexOfStreamMaxCount);
        }
        final Integer _tmpStreamCount;
        if (_cursor.isNull(_cursorIndexOfStreamCount)) {
          _tmpStreamCount = null;
        } else {
          _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
        }
        final Location _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress)) {
          _tmpLocation = null;
        } else {
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final String _tmpAddress;
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
        }
        _result = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpStreamMaxCount,_tmpStreamCount);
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
  public LiveData<DetailedEvent> getDetailedEventObservable(final String eventKey) {
    // A single-event version of the detailed query. The inner SELECT narrows events to one key,
    // and GROUP BY keeps one row even when several rsvp or ticket rows join to it. In that case
    // SQLite takes the joined values from one of those rows.
    final String _sql = "SELECT filtered_events.*,\n        \n        rsvp.id  as rsvp_id,\n        rsvp.event_id as rsvp_event_id,\n        rsvp.calendar_id as rsvp_calendar_id,\n        rsvp.status as rsvp_status,\n        rsvp.attendance_status as rsvp_attendance_status,\n        rsvp.action_date as rsvp_action_date,\n        \n        ticket_statuses.id  as ticket_id,\n        ticket_statuses.bought_ticket_text  as ticket_bought_ticket_text,\n        ticket_statuses.calendar_id  as ticket_calendar_id,\n        ticket_statuses.event_id  as ticket_event_id,\n        ticket_statuses.bought as ticket_bought,\n        ticket_statuses.is_posting_live as ticket_is_posting_live,\n        ticket_statuses.no_of_tickets_for_each  as ticket_no_of_tickets_for_each,\n        ticket_statuses.no_of_tickets_issued  as ticket_no_of_tickets_issued,\n        ticket_statuses.posting as ticket_posting,\n        ticket_statuses.ticket_amount as ticket_ticket_amount,\n        ticket_statuses.ticket_text  as ticket_ticket_text,\n        ticket_statuses.tickets_remaining  as ticket_tickets_remaining,\n        ticket_statuses.type as ticket_type,\n        ticket_statuses.linked_calendars as ticket_linked_calendars,\n        ticket_statuses.url as ticket_url\n        FROM ( SELECT * FROM events WHERE event_id = ? ) filtered_events\n        LEFT JOIN  rsvp\n        ON filtered_events.event_id = rsvp.event_id\n        LEFT JOIN ticket_statuses\n        ON filtered_events.event_id = ticket_statuses.event_id\n        GROUP BY filtered_events.event_id\n        ORDER BY start_date ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventKey);
    }
    // event_links is not observed here because this query does not read it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"reminders","events","rsvp","ticket_statuses"}, false, new Callable<DetailedEvent>() {
      @Override
      public DetailedEvent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
          final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
          final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
          final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
          final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
          final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
          final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
          final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
          final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfStreamMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_max_count");
          final int _cursorIndexOfStreamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_count");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_id");
          final int _cursorIndexOfRsvpEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_event_id");
          final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_calendar_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_status");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_attendance_status");
          final int _cursorIndexOfActionDate_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "rsvp_action_date");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
          final int _cursorIndexOfBoughtTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought_ticket_text");
          final int _cursorIndexOfCalendarId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_calendar_id");
          final int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_event_id");
          final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_bought");
          final int _cursorIndexOfIsPostingLive = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_is_posting_live");
          final int _cursorIndexOfNoOfTicketsForEach = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_for_each");
          final int _cursorIndexOfNoOfTicketsIssued = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_no_of_tickets_issued");
          final int _cursorIndexOfPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_posting");
          final int _cursorIndexOfTicketAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_amount");
          final int _cursorIndexOfTicketText = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ticket_text");
          final int _cursorIndexOfTicketsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_tickets_remaining");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_type");
          final int _cursorIndexOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_linked_calendars");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_url");
          // The single-event query still collects keys in a first pass so that the shared reminder
          // helper can be reused.
          final ArrayMap<String, ArrayList<Reminder>> _collectionReminders = new ArrayMap<String, ArrayList<Reminder>>();
          while(_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
            ArrayList<Reminder> _tmpRemindersCollection = _collectionReminders.get(_tmpKey);
            if (_tmpRemindersCollection == null) {
              _tmpRemindersCollection = new ArrayList<Reminder>();
              _collectionReminders.put(_tmpKey, _tmpRemindersCollection);
            }
          }
          // The rewind is needed before moveToFirst reads the same row again to build the result.
          _cursor.moveToPosition(-1);
          __fetchRelationshipremindersAscomCalravexCalravexEventsModelDbReminder(_collectionReminders);
          final DetailedEvent _result;
          // If the event id is not stored, the cursor is empty and the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final Event _tmpEvent;
            if (! (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfOriginatingCalendarId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfStartTimezone) && _cursor.isNull(_cursorIndexOfEndTimezone) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfActionDate) && _cursor.isNull(_cursorIndexOfLastActionType) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfKind) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfGoing) && _cursor.isNull(_cursorIndexOfDeclined) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfColorType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfNumberOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfShouldHideDate) && _cursor.isNull(_cursorIndexOfShouldHideLocation) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStreamMaxCount) && _cursor.isNull(_cursorIndexOfStreamCount) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
              final String _tmpEventId;
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              final String _tmpOriginatingCalendarId;
              _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
              final String _tmpParentId;
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDetails;
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              final String _tmpStartTimezone;
              _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
              final String _tmpEndTimezone;
              _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              final String _tmpActionDate;
              _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
              final String _tmpLastActionType;
              _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
              final boolean _tmpIsAllDay;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
              _tmpIsAllDay = _tmp != 0;
              final String _tmpKind;
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
              final ArrayList<String> _tmpTags;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
              final Integer _tmpGoing;
              if (_cursor.isNull(_cursorIndexOfGoing)) {
                _tmpGoing = null;
              } else {
                _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
              }
              final Integer _tmpDeclined;
              if (_cursor.isNull(_cursorIndexOfDeclined)) {
                _tmpDeclined = null;
              } else {
                _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
              }
              final Integer _tmpPending;
              if (_cursor.isNull(_cursorIndexOfPending)) {
                _tmpPending = null;
              } else {
                _tmpPending = _cursor.getInt(_cursorIndexOfPending);
              }
              final String _tmpColorType;
              _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
              final String _tmpColor;
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
              final List<Attachment> _tmpAttachments;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
              final int _tmpNumberOfLinkedCalendars;
              _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
              final Boolean _tmpShouldHideDate;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
              }
              if (_tmp_3 == null) {
                _tmpShouldHideDate = null;
              } else {
                _tmpShouldHideDate = _tmp_3 != 0;
              }
              final Boolean _tmpShouldHideLocation;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
              }
              if (_tmp_4 == null) {
                _tmpShouldHideLocation = null;
              } else {
                _tmpShouldHideLocation = _tmp_4 != 0;
              }
              final String _tmpOwnerId;
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              final Integer _tmpStreamMaxCount;
              if (_cursor.isNull(_cursorIndexOfStreamMaxCount)) {
                _tmpStreamMaxCount = null;
              } else {
                _tmpStreamMaxCount = _cursor.getInt(_cursorIndexOfStreamMaxCount);
              }
              final Integer _tmpStreamCount;
              if (_cursor.isNull(_cursorIndexOfStreamCount)) {
                _tmpStreamCount = null;
              } else {
                _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
              }
              final Location _tmpLocation;
              if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress)) {
                _tmpLocation = null;
              } else {
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLng;
                if (_cursor.isNull(_cursorIndexOfLng)) {
                  _tmpLng = null;
                } else {
                  _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                }
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
              }
              _tmpEvent = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpStreamMaxCount,_tmpStreamCount);
            } else {
              _tmpEvent = null;
            }
            final Rsvp _tmpRsvp;
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfRsvpEventId) && _cursor.isNull(_cursorIndexOfCalendarId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfAttendanceStatus) && _cursor.isNull(_cursorIndexOfActionDate_1))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpEventId_1;
              _tmpEventId_1 = _cursor.getString(_cursorIndexOfRsvpEventId);
              final Set<String> _tmpCalendarId;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfCalendarId);
              _tmpCalendarId = __rsvpTypeConverters.stringToStringSet(_tmp_5);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpAttendanceStatus;
              _tmpAttendanceStatus = _cursor.getString(_cursorIndexOfAttendanceStatus);
              final String _tmpActionDate_1;
              _tmpActionDate_1 = _cursor.getString(_cursorIndexOfActionDate_1);
              _tmpRsvp = new Rsvp(_tmpId,_tmpEventId_1,_tmpCalendarId,_tmpStatus,_tmpAttendanceStatus,_tmpActionDate_1);
            } else {
              _tmpRsvp = null;
            }
            final TicketStatus _tmpStatus_1;
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfBoughtTicketText) && _cursor.isNull(_cursorIndexOfCalendarId_1) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfBought) && _cursor.isNull(_cursorIndexOfIsPostingLive) && _cursor.isNull(_cursorIndexOfNoOfTicketsForEach) && _cursor.isNull(_cursorIndexOfNoOfTicketsIssued) && _cursor.isNull(_cursorIndexOfPosting) && _cursor.isNull(_cursorIndexOfTicketAmount) && _cursor.isNull(_cursorIndexOfTicketText) && _cursor.isNull(_cursorIndexOfTicketsRemaining) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfUrl))) {
              final String _tmpBoughtTicketText;
              _tmpBoughtTicketText = _cursor.getString(_cursorIndexOfBoughtTicketText);
              final String _tmpCalendarId_1;
              _tmpCalendarId_1 = _cursor.getString(_cursorIndexOfCalendarId_1);
              final String _tmpEventId_2;
              _tmpEventId_2 = _cursor.getString(_cursorIndexOfEventId_1);
              final boolean _tmpBought;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfBought);
              _tmpBought = _tmp_6 != 0;
              final boolean _tmpIsPostingLive;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsPostingLive);
              _tmpIsPostingLive = _tmp_7 != 0;
              final Integer _tmpNoOfTicketsForEach;
              if (_cursor.isNull(_cursorIndexOfNoOfTicketsForEach)) {
                _tmpNoOfTicketsForEach = null;
              } else {
                _tmpNoOfTicketsForEach = _cursor.getInt(_cursorIndexOfNoOfTicketsForEach);
              }
              final Integer _tmpNoOfTicketsIssued;
              if (_cursor.isNull(_cursorIndexOfNoOfTicketsIssued)) {
                _tmpNoOfTicketsIssued = null;
              } else {
                _tmpNoOfTicketsIssued = _cursor.getInt(_cursorIndexOfNoOfTicketsIssued);
              }
              final String _tmpPosting;
              _tmpPosting = _cursor.getString(_cursorIndexOfPosting);
              final Integer _tmpTicketAmount;
              if (_cursor.isNull(_cursorIndexOfTicketAmount)) {
                _tmpTicketAmount = null;
              } else {
                _tmpTicketAmount = _cursor.getInt(_cursorIndexOfTicketAmount);
              }
              final String _tmpTicketText;
              _tmpTicketText = _cursor.getString(_cursorIndexOfTicketText);
              final int _tmpTicketsRemaining;
              _tmpTicketsRemaining = _cursor.getInt(_cursorIndexOfTicketsRemaining);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final ArrayList<String> _tmpLinkedCalendars;
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfLinkedCalendars);
              _tmpLinkedCalendars = __ticketStatusTypeConverters.fromString(_tmp_8);
              final String _tmpUrl;
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              _tmpStatus_1 = new TicketStatus(_tmpBoughtTicketText,_tmpCalendarId_1,_tmpEventId_2,_tmpBought,_tmpIsPostingLive,_tmpNoOfTicketsForEach,_tmpNoOfTicketsIssued,_tmpPosting,_tmpTicketAmount,_tmpTicketText,_tmpTicketsRemaining,_tmpType,_tmpLinkedCalendars,_tmpUrl,null);
              _tmpStatus_1.setId(_cursor.getLong(_cursorIndexOfId_1));
            } else {
              _tmpStatus_1 = null;
            }
            ArrayList<Reminder> _tmpRemindersCollection_1 = _collectionReminders.get(_cursor.getString(_cursorIndexOfEventId));
            if (_tmpRemindersCollection_1 == null) {
              _tmpRemindersCollection_1 = new ArrayList<Reminder>();
            }
            final ArrayList<Reminder> _tmpReminders = _tmpRemindersCollection_1;
            // The combined object takes the event and its optional rsvp and ticket status, with
            // reminders attached after construction.
            _result = new DetailedEvent(_tmpEvent,_tmpRsvp,_tmpStatus_1);
            _result.setReminders(_tmpReminders);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public NotificationDetailedEvent getNotificationDetailedEvent(final String eventId) {
    // Both joins are inner joins, so a row appears only when the event is linked to a calendar
    // that also has a calendar_links row. GROUP BY gives one row per such calendar, and with no
    // ORDER BY the one used below is whichever SQLite returns first. For example, an event linked
    // to two such calendars yields two rows.
    final String _sql = "SELECT events.*,\n                            calendar_links.calendar_id\n                    FROM events\n                    INNER JOIN event_links ON event_links.event_id = events.event_id\n                    INNER JOIN calendar_links ON calendar_links.calendar_id = event_links.calendar_id\n                    WHERE events.event_id = ?\n                    GROUP BY calendar_links.calendar_id\n                ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    // This blocking read also walks the cursor twice for reminders, hence the true flag.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final int _cursorIndexOfOriginatingCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "originating_calendar_id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfStartTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimezone");
      final int _cursorIndexOfEndTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimezone");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_date");
      final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "last_action_type");
      final int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_all_day");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfGoing = CursorUtil.getColumnIndexOrThrow(_cursor, "going");
      final int _cursorIndexOfDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "declined");
      final int _cursorIndexOfPending = CursorUtil.getColumnIndexOrThrow(_cursor, "pending");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "color_type");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNumberOfLinkedCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLinkedCalendars");
      final int _cursorIndexOfShouldHideDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideDate");
      final int _cursorIndexOfShouldHideLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldHideLocation");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfStreamMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_max_count");
      final int _cursorIndexOfStreamCount = CursorUtil.getColumnIndexOrThrow(_cursor, "livestream_count");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      // events has no calendar_id column of its own, so this name resolves to the joined
      // calendar_links.calendar_id.
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_id");
      final ArrayMap<String, ArrayList<Reminder>> _collectionReminders = new ArrayMap<String, ArrayList<Reminder>>();
      while(_cursor.moveToNext()) {
        // Rows with a NULL event_id are skipped when collecting keys, so the helper never binds a
        // NULL id from this method.
        if (!_cursor.isNull(_cursorIndexOfEventId)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfEventId);
          ArrayList<Reminder> _tmpRemindersCollection = _collectionReminders.get(_tmpKey);
          if (_tmpRemindersCollection == null) {
            _tmpRemindersCollection = new ArrayList<Reminder>();
            _collectionReminders.put(_tmpKey, _tmpRemindersCollection);
          }
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipremindersAscomCalravexCalravexEventsModelDbReminder(_collectionReminders);
      final NotificationDetailedEvent _result;
      // Only the first row is mapped. Any further rows for other linked calendars are read in the
      // key pass and then ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpCalendarId;
        // The calendar id comes from the join, not from the event's originating_calendar_id.
        _tmpCalendarId = _cursor.getString(_cursorIndexOfCalendarId);
        final Event _tmpEvent;
        if (! (_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfOriginatingCalendarId) && _cursor.isNull(_cursorIndexOfParentId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfStartTimezone) && _cursor.isNull(_cursorIndexOfEndTimezone) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfActionDate) && _cursor.isNull(_cursorIndexOfLastActionType) && _cursor.isNull(_cursorIndexOfIsAllDay) && _cursor.isNull(_cursorIndexOfKind) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfGoing) && _cursor.isNull(_cursorIndexOfDeclined) && _cursor.isNull(_cursorIndexOfPending) && _cursor.isNull(_cursorIndexOfColorType) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfNumberOfLinkedCalendars) && _cursor.isNull(_cursorIndexOfShouldHideDate) && _cursor.isNull(_cursorIndexOfShouldHideLocation) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfStreamMaxCount) && _cursor.isNull(_cursorIndexOfStreamCount) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress))) {
          final String _tmpEventId;
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          final String _tmpOriginatingCalendarId;
          _tmpOriginatingCalendarId = _cursor.getString(_cursorIndexOfOriginatingCalendarId);
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpDetails;
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
          final String _tmpStartTimezone;
          _tmpStartTimezone = _cursor.getString(_cursorIndexOfStartTimezone);
          final String _tmpEndTimezone;
          _tmpEndTimezone = _cursor.getString(_cursorIndexOfEndTimezone);
          final String _tmpStartDate;
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
          final String _tmpEndDate;
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
          final String _tmpActionDate;
          _tmpActionDate = _cursor.getString(_cursorIndexOfActionDate);
          final String _tmpLastActionType;
          _tmpLastActionType = _cursor.getString(_cursorIndexOfLastActionType);
          final boolean _tmpIsAllDay;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAllDay);
          _tmpIsAllDay = _tmp != 0;
          final String _tmpKind;
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
          final ArrayList<String> _tmpTags;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
          _tmpTags = __eventsTypeConverters.fromString(_tmp_1);
          final Integer _tmpGoing;
          if (_cursor.isNull(_cursorIndexOfGoing)) {
            _tmpGoing = null;
          } else {
            _tmpGoing = _cursor.getInt(_cursorIndexOfGoing);
          }
          final Integer _tmpDeclined;
          if (_cursor.isNull(_cursorIndexOfDeclined)) {
            _tmpDeclined = null;
          } else {
            _tmpDeclined = _cursor.getInt(_cursorIndexOfDeclined);
          }
          final Integer _tmpPending;
          if (_cursor.isNull(_cursorIndexOfPending)) {
            _tmpPending = null;
          } else {
            _tmpPending = _cursor.getInt(_cursorIndexOfPending);
          }
          final String _tmpColorType;
          _tmpColorType = _cursor.getString(_cursorIndexOfColorType);
          final String _tmpColor;
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
          final List<Attachment> _tmpAttachments;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
          _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp_2);
          final int _tmpNumberOfLinkedCalendars;
          _tmpNumberOfLinkedCalendars = _cursor.getInt(_cursorIndexOfNumberOfLinkedCalendars);
          final Boolean _tmpShouldHideDate;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfShouldHideDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfShouldHideDate);
          }
          if (_tmp_3 == null) {
            _tmpShouldHideDate = null;
          } else {
            _tmpShouldHideDate = _tmp_3 != 0;
          }
          final Boolean _tmpShouldHideLocation;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfShouldHideLocation)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfShouldHideLocation);
          }
          if (_tmp_4 == null) {
            _tmpShouldHideLocation = null;
          } else {
            _tmpShouldHideLocation = _tmp_4 != 0;
          }
          final String _tmpOwnerId;
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          final Integer _tmpStreamMaxCount;
          if (_cursor.isNull(_cursorIndexOfStreamMaxCount)) {
            _tmpStreamMaxCount = null;
          } else {
            _tmpStreamMaxCount = _cursor.getInt(_cursorIndexOfStreamMaxCount);
          }
          final Integer _tmpStreamCount;
          if (_cursor.isNull(_cursorIndexOfStreamCount)) {
            _tmpStreamCount = null;
          } else {
            _tmpStreamCount = _cursor.getInt(_cursorIndexOfStreamCount);
          }
          final Location _tmpLocation;
          if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfAddress)) {
            _tmpLocation = null;
          } else {
            final Double _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            }
            final Double _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            }
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            _tmpLocation = new Location(_tmpLat,_tmpLng,_tmpName_1,_tmpAddress);
          }
          _tmpEvent = new Event(_tmpEventId,_tmpOriginatingCalendarId,_tmpParentId,_tmpName,_tmpDetails,_tmpStartTimezone,_tmpEndTimezone,_tmpStartDate,_tmpEndDate,_tmpActionDate,_tmpLastActionType,_tmpIsAllDay,_tmpLocation,_tmpKind,_tmpTags,_tmpGoing,_tmpDeclined,_tmpPending,_tmpColorType,_tmpColor,_tmpAttachments,_tmpNumberOfLinkedCalendars,_tmpShouldHideDate,_tmpShouldHideLocation,_tmpOwnerId,_tmpStreamMaxCount,_tmpStreamCount);
        } else {
          _tmpEvent = null;
        }
        // A NULL event_id skips the map lookup and falls through to an empty list.
        ArrayList<Reminder> _tmpRemindersCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpRemindersCollection_1 = _collectionReminders.get(_cursor.getString(_cursorIndexOfEventId));
        }
        if (_tmpRemindersCollection_1 == null) {
          _tmpRemindersCollection_1 = new ArrayList<Reminder>();
        }
        final ArrayList<Reminder> _tmpReminders = _tmpRemindersCollection_1;
        // With no linked calendar, the inner joins return no rows and the method returns null.
        _result = new NotificationDetailedEvent(_tmpCalendarId,_tmpEvent);
        _result.setReminders(_tmpReminders);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the earliest fire_date strictly after date among non-personal reminders, then returns
  // the non-personal reminders at exactly that fire_date; personal reminders are skipped.
  // A reminder whose fire_date equals date is excluded. Several reminders sharing the next
  // fire_date are all returned.
  @Override
  public List<Reminder> getNextNonPersonalReminders(final String date) {
    // Dates are compared as text. For example, with non-personal fire_dates a, b, b and c and date
    // a, the subquery yields b and both b reminders are returned; date c yields an empty list.
    final String _sql = "\n" +
    "            SELECT *\n" +
    "            FROM reminders\n" +
    "            WHERE fire_date IN (\n" +
    "                SELECT fire_date\n" +
    "                FROM reminders\n" +
    "                WHERE fire_date > ? AND is_personal = 0\n" +
    "                ORDER BY fire_date ASC\n" +
    "                LIMIT 1\n" +
    "            ) AND is_personal = 0\n" +
    "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and fire_date > NULL is never true, so the result is empty.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_date");
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_id");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_personal");
      final int _cursorIndexOfFireInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_interval");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
      final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reminder _item;
        final String _tmpReminderId;
        _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
        final boolean _tmpIsPersonal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
        _tmpIsPersonal = _tmp != 0;
        final int _tmpFireInterval;
        _tmpFireInterval = _cursor.getInt(_cursorIndexOfFireInterval);
        final String _tmpEventId;
        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        // fire_date is not a constructor parameter and is assigned to the public field after
        // construction.
        _item = new Reminder(_tmpReminderId,_tmpIsPersonal,_tmpFireInterval,_tmpEventId);
        final String _tmpFireDate;
        _tmpFireDate = _cursor.getString(_cursorIndexOfFireDate);
        _item.fireDate = _tmpFireDate;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills the lists stored in _map with the reminders whose event_id is one of the map keys. It
  // returns nothing; callers read the results through their own references to the same lists. A
  // key with no reminders keeps its empty list.
  private void __fetchRelationshipremindersAscomCalravexCalravexEventsModelDbReminder(
      final ArrayMap<String, ArrayList<Reminder>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty key set would produce an invalid IN () clause, so it returns before building SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most the bind limit. For example, with the limit at 999, a map of 2100
      // keys runs as chunks of 999, 999 and 102.
      ArrayMap<String, ArrayList<Reminder>> _tmpInnerMap = new ArrayMap<String, ArrayList<Reminder>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the same list objects as _map, so reminders added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // Every chunk is within the limit, so the recursive call skips this branch and runs one
          // query directly.
          __fetchRelationshipremindersAscomCalravexCalravexEventsModelDbReminder(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Reminder>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipremindersAscomCalravexCalravexEventsModelDbReminder(_tmpInnerMap);
      }
      // Returns so that the oversized map itself never reaches the single-query path below.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `fire_date`,`reminder_id`,`is_personal`,`fire_interval`,`event_id` FROM `reminders` WHERE `event_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated placeholder per key; three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order. Order does not matter for IN, but the count must equal the
    // number of placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This is a plain query with no LiveData of its own; changes to reminders reach the caller
    // because the detailed reads list reminders among their observed tables.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_id");
      // If the result has no event_id column, reminders cannot be matched to keys, so all lists
      // stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFireDate = CursorUtil.getColumnIndex(_cursor, "fire_date");
      final int _cursorIndexOfReminderId = CursorUtil.getColumnIndex(_cursor, "reminder_id");
      final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndex(_cursor, "is_personal");
      final int _cursorIndexOfFireInterval = CursorUtil.getColumnIndex(_cursor, "fire_interval");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndex(_cursor, "event_id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose key is not in the map is skipped rather than added to a new list.
        final ArrayList<Reminder> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Reminder _item_1;
          final String _tmpReminderId;
          // Columns are looked up with getColumnIndex instead of the throwing variant. A missing
          // column gives -1 and a default value: null for strings, false and 0 for primitives.
          if (_cursorIndexOfReminderId == -1) {
            _tmpReminderId = null;
          } else {
            _tmpReminderId = _cursor.getString(_cursorIndexOfReminderId);
          }
          final boolean _tmpIsPersonal;
          if (_cursorIndexOfIsPersonal == -1) {
            _tmpIsPersonal = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp != 0;
          }
          final int _tmpFireInterval;
          if (_cursorIndexOfFireInterval == -1) {
            _tmpFireInterval = 0;
          } else {
            _tmpFireInterval = _cursor.getInt(_cursorIndexOfFireInterval);
          }
          final String _tmpEventId;
          if (_cursorIndexOfEventId == -1) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          _item_1 = new Reminder(_tmpReminderId,_tmpIsPersonal,_tmpFireInterval,_tmpEventId);
          // fireDate is set only when its column exists; otherwise the field keeps the value the
          // constructor left.
          if (_cursorIndexOfFireDate != -1) {
            final String _tmpFireDate;
            _tmpFireDate = _cursor.getString(_cursorIndexOfFireDate);
            _item_1.fireDate = _tmpFireDate;
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here. The pooled query is not released in this finally block,
      // unlike the public blocking reads.
      _cursor.close();
    }
  }
}
