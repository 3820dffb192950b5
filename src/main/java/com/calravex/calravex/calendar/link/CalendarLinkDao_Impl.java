/*
 * Reads and writes the calendar_links table, whose rows tie a user id to a calendar id with owner
 * and personal flags, a last action type and date, and four permission flags. It also queries the
 * calendars table through those links. Writes run inside database transactions. One-shot reads run
 * on the caller's thread, the LiveData reads re-run whenever a watched table changes, and the
 * paged source reads the followed-calendar query in limit/offset windows. Two private converters
 * map cursor rows to CalendarLink and Calendar, turning 0/1 integers into Booleans and grouping
 * column sets into embedded objects that are null when all their columns are NULL.
 */
package com.calravex.calravex.calendar.link;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calravex.calravex.calendar.CalendarTypeConverters;
import com.calravex.calravex.calendar.link.model.db.CalendarLink;
import com.calravex.calravex.calendar.model.CalendarSettings;
import com.calravex.calravex.calendar.model.CoverPhoto;
import com.calravex.calravex.calendar.model.Filter;
import com.calravex.calravex.calendar.model.Ranking;
import com.calravex.calravex.calendar.model.db.Calendar;
import com.calravex.calravex.common.data.model.Attachment;
import com.calravex.calravex.common.data.model.AttachmentTypeConverters;
import com.calravex.calravex.user.model.api.Permissions;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarLinkDao_Impl implements CalendarLinkDao {
  // Every query, statement and transaction in this class goes through this database.
  private final RoomDatabase __db;

  // This adapter writes whole CalendarLink rows with INSERT OR REPLACE, used by insert.
  private final EntityInsertionAdapter<CalendarLink> __insertionAdapterOfCalendarLink;

  // This adapter deletes a link by its calendar_id and user_id pair, used by both delete
  // overloads.
  private final EntityDeletionOrUpdateAdapter<CalendarLink> __deletionAdapterOfCalendarLink;

  // The attachments converter turns the stored attachments text back into a list, used only by the
  // Calendar converter.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // The calendar converter turns the stored filters JSON back into a filter list, used only by the
  // Calendar converter.
  private final CalendarTypeConverters __calendarTypeConverters = new CalendarTypeConverters();

  // This statement is compiled once and reused; each use acquires it and releases it in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelatedCalendars;

  // The constructor only builds the adapters and statements; nothing touches the database until a
  // method is called.
  public CalendarLinkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendarLink = new EntityInsertionAdapter<CalendarLink>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that hits an existing key or unique constraint replaces the old
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `calendar_links` (`calendar_id`,`user_id`,`is_owner`,`is_personal`,`last_action_type`,`action_date`,`can_add`,`can_edit`,`can_share`,`can_view`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarLink value) {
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
        // A nullable Boolean is stored as 1 for true, 0 for false and NULL for null; the cursor
        // converter reverses this.
        final Integer _tmp;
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
        final Integer _tmp_1;
        if (value.isPersonal() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPersonal() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActionDate());
        }
        // The embedded permissions are flattened into can_add, can_edit, can_share and can_view at
        // positions 7 to 10.
        final Permissions _tmpPermissions = value.getPermissions();
        if(_tmpPermissions != null) {
          final Integer _tmp_2;
          if (_tmpPermissions.getCanAdd() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpPermissions.getCanAdd() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpPermissions.getCanEdit() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPermissions.getCanEdit() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpPermissions.getCanShare() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpPermissions.getCanShare() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpPermissions.getCanView() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpPermissions.getCanView() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_5);
          }
        } else {
          // When the permissions object is null, all four columns are NULL. On reading, all four
          // NULL gives null permissions again, so null round-trips.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfCalendarLink = new EntityDeletionOrUpdateAdapter<CalendarLink>(__db) {
      @Override
      public String createQuery() {
        // Both ids must match. A null id binds NULL, and since "= NULL" is never true in SQL, such
        // a link deletes nothing.
        return "DELETE FROM `calendar_links` WHERE `calendar_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalendarLink value) {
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement empties the whole table, for every user.
        final String _query = "DELETE FROM calendar_links";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelatedCalendars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes the calendars rows linked to the given user; the calendar_links rows
        // themselves are left in place.
        final String _query = "DELETE\n                    FROM calendars\n                    WHERE calendar_id IN (\n                                        SELECT calendar_id\n                                        FROM calendar_links\n                                        WHERE calendar_links.user_id = ?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<CalendarLink> calendarLinks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarLink.insert(calendarLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<CalendarLink> calendarLinks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCalendarLink.handleMultiple(calendarLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CalendarLink getCalendarLink(final String calendarId) {
    // Rows whose last_action_type is "delete" are excluded. So are rows where it is NULL, because
    // a comparison with NULL is never true.
    final String _sql = "\n        SELECT *\n            FROM calendar_links\n            WHERE last_action_type != \"delete\"\n            AND calendar_id = ?";
    // The query takes one argument; the statement comes from Room's pool and goes back to it in
    // the finally block.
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
      final CalendarLink _result;
      // Only the first matching row is turned into a link, and no match gives null. If several
      // users link the same calendar, which row comes first depends on the database, since there
      // is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexCalendarLinkModelDbCalendarLink(_cursor);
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
  public LiveData<CalendarLink> getCalendarLinkLive(final String calendarId) {
    final String _sql = "\n        SELECT *\n            FROM calendar_links\n            WHERE last_action_type != \"delete\"\n            AND calendar_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // The false argument means the query is not wrapped in a transaction; only calendar_links is
    // watched for changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendar_links"}, false, new Callable<CalendarLink>() {
      @Override
      public CalendarLink call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CalendarLink _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comCalravexCalravexCalendarLinkModelDbCalendarLink(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement lives as long as this callable, because each re-run reuses it; it is
      // returned to the pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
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

  @Override
  public String getPersonalCalendarId() {
    // The user is taken from the first row of users. With an empty users table the subquery gives
    // NULL, nothing matches, and the method returns null.
    final String _sql = "\n        SELECT calendar_id\n            FROM calendar_links\n            WHERE calendar_links.user_id = (SELECT user_id FROM users LIMIT 1)\n            AND is_personal = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A matching row whose calendar_id is NULL also gives null, so a null result doesn't prove
        // there is no personal link.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public List<CalendarLink> selectAllWithIds(final List<String> calendarIds) {
    // The IN list gets one placeholder per id. Example: three ids build "IN (?,?,?)" and bind them
    // as arguments 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM calendar_links where calendar_id IN (");
    final int _inputSizecalendarIds = calendarIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizecalendarIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizecalendarIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : calendarIds) {
      // A null id binds NULL, which matches no row in an IN list.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows come back in whatever order the database returns them, since the query has no ORDER
      // BY; ids with no link are simply absent.
      final List<CalendarLink> _result = new ArrayList<CalendarLink>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalendarLink _item;
        _item = __entityCursorConverter_comCalravexCalravexCalendarLinkModelDbCalendarLink(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void upsert(final Iterable<CalendarLink> calendarLinks) {
    __db.beginTransaction();
    try {
      CalendarLinkDao.DefaultImpls.upsert(this, calendarLinks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Calendar>> loadAllLinkableCalendars(final String userId) {
    // Only calendars the user may add to are returned (can_add = 1), so a link with can_add 0 or
    // NULL excludes its calendar; results are sorted by the order column.
    final String _sql = "\n        SELECT *\n        FROM calendars\n        WHERE calendars.calendar_id IN (\n            SELECT calendar_id\n            FROM calendar_links\n            WHERE calendar_links.user_id = ?\n            AND calendar_links.can_add = 1)\n        ORDER BY `order` ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The LiveData re-runs when either calendars or calendar_links changes, because the result
    // depends on both tables.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars","calendar_links"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calendar _item;
            _item = __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(_cursor);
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
  public List<Calendar> getAllFollowedCalendarsList(final String userId, final String searchQuery) {
    // Only followed calendars whose last action was create or update are returned. A constant
    // column named is_followed with value 1 is added to each row. The name is matched with LIKE,
    // so the caller's searchQuery is used as the pattern as given, such as "%work%".
    final String _sql = "\n        SELECT * , 1\n        AS is_followed\n        FROM calendars\n        WHERE calendars.name LIKE ? AND calendars.calendar_id IN (\n            SELECT calendar_id\n            FROM calendar_links\n            WHERE calendar_links.user_id = ?)\n            AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n        ORDER BY `order` ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // LIKE comes before user_id in the text, so searchQuery binds to argument 1 and userId to
    // argument 2.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Calendar _item;
        _item = __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Calendar> getAllFollowedCalendarsDataSource(final String userId) {
    // This is the same followed-calendar query as getAllFollowedCalendarsLiveData, offered as a
    // paging source.
    final String _sql = "\n        SELECT * , 1\n        AS is_followed\n        FROM calendars\n        WHERE calendars.calendar_id IN (\n            SELECT calendar_id\n            FROM calendar_links\n            WHERE calendar_links.user_id = ?)\n        AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n        ORDER BY `order` ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return new DataSource.Factory<Integer, Calendar>() {
      @Override
      public LimitOffsetDataSource<Calendar> create() {
        return new LimitOffsetDataSource<Calendar>(__db, _statement, false, new String[]{"calendars","calendar_links"}) {
          @Override
          protected List<Calendar> convertRows(final Cursor cursor) {
            final List<Calendar> _result = new ArrayList<Calendar>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Calendar _item;
              _item = __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<Calendar>> getAllFollowedCalendarsLiveData(final String userId) {
    final String _sql = "\n        SELECT * , 1\n        AS is_followed\n        FROM calendars\n        WHERE calendars.calendar_id IN (\n            SELECT calendar_id\n            FROM calendar_links\n            WHERE calendar_links.user_id = ?)\n             AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n        ORDER BY `order` ASC\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The list is recomputed and emitted again whenever calendars or calendar_links changes while
    // it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars","calendar_links"}, false, new Callable<List<Calendar>>() {
      @Override
      public List<Calendar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Calendar> _result = new ArrayList<Calendar>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Calendar _item;
            _item = __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(_cursor);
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
  public void invalidateMyCalendars(final String userId) {
    __db.beginTransaction();
    try {
      CalendarLinkDao.DefaultImpls.invalidateMyCalendars(this, userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRelatedCalendars(final String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound with the user id before the transaction starts and is released
    // in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelatedCalendars.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRelatedCalendars.release(_stmt);
    }
  }

  @Override
  public void delete(final CalendarLink... calendarLink) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCalendarLink.handleMultiple(calendarLink);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<String> loadLastActionDate(final String userId) {
    // This gives the latest action_date across the user's calendars whose last action was create
    // or update and the user's own links. "?1" names the same first parameter as "?", so one bound
    // userId serves both halves.
    final String _sql = "SELECT MAX(AD.act_date)\n                    FROM (SELECT calendars.action_date AS act_date\n                            FROM calendars\n                            WHERE calendars.calendar_id IN (SELECT calendar_id\n                                                            FROM calendar_links\n                                                            WHERE calendar_links.user_id = ?)\n                            AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n                          UNION ALL\n                          SELECT calendar_links.action_date AS act_date\n                            FROM calendar_links\n                            WHERE calendar_links.user_id = ?1)\n                            AS AD";
    // Only one argument is declared, because both placeholders refer to parameter 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars","calendar_links"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // MAX over no rows still yields one row holding NULL, so a user with no calendars or
            // links gets null here, not an empty cursor.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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
  public String loadLastActionDateSync(final String userId) {
    // This is the one-shot form of loadLastActionDate. It runs on the caller's thread and returns
    // the same MAX value, or null when the user has nothing.
    final String _sql = "SELECT MAX(AD.act_date)\n                    FROM (SELECT calendars.action_date AS act_date\n                            FROM calendars\n                             WHERE calendars.calendar_id IN (SELECT calendar_id\n                                                             FROM calendar_links\n                                                             WHERE calendar_links.user_id = ?)\n                            AND (calendars.last_action_type == \"create\" OR calendars.last_action_type == \"update\")\n                          UNION ALL\n                          SELECT calendar_links.action_date AS act_date\n                            FROM calendar_links\n                            WHERE calendar_links.user_id = ?1) AS AD";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  // Column indices are looked up by name for each row, so the converter works whatever the column
  // order of SELECT *, and it throws if any named column is missing.
  private CalendarLink __entityCursorConverter_comCalravexCalravexCalendarLinkModelDbCalendarLink(Cursor cursor) {
    final CalendarLink _entity;
    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
    final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "is_owner");
    final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(cursor, "is_personal");
    final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(cursor, "last_action_type");
    final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "action_date");
    final int _cursorIndexOfCanAdd = CursorUtil.getColumnIndexOrThrow(cursor, "can_add");
    final int _cursorIndexOfCanEdit = CursorUtil.getColumnIndexOrThrow(cursor, "can_edit");
    final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(cursor, "can_share");
    final int _cursorIndexOfCanView = CursorUtil.getColumnIndexOrThrow(cursor, "can_view");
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
    // Any non-zero integer reads as true; for example, is_owner 2 gives true, 0 gives false and
    // NULL gives null.
    _tmpIsOwner = _tmp == null ? null : _tmp != 0;
    final Boolean _tmpIsPersonal;
    final Integer _tmp_1;
    if (cursor.isNull(_cursorIndexOfIsPersonal)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getInt(_cursorIndexOfIsPersonal);
    }
    _tmpIsPersonal = _tmp_1 == null ? null : _tmp_1 != 0;
    final String _tmpLastActionType;
    _tmpLastActionType = cursor.getString(_cursorIndexOfLastActionType);
    final String _tmpActionDate;
    _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
    final Permissions _tmpPermissions;
    // Permissions are null only when all four columns are NULL. If any one column has a value, a
    // Permissions object is built, with null for each NULL column.
    if (! (cursor.isNull(_cursorIndexOfCanAdd) && cursor.isNull(_cursorIndexOfCanEdit) && cursor.isNull(_cursorIndexOfCanShare) && cursor.isNull(_cursorIndexOfCanView))) {
      final Boolean _tmpCanAdd;
      final Integer _tmp_2;
      if (cursor.isNull(_cursorIndexOfCanAdd)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_cursorIndexOfCanAdd);
      }
      _tmpCanAdd = _tmp_2 == null ? null : _tmp_2 != 0;
      final Boolean _tmpCanEdit;
      final Integer _tmp_3;
      if (cursor.isNull(_cursorIndexOfCanEdit)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfCanEdit);
      }
      _tmpCanEdit = _tmp_3 == null ? null : _tmp_3 != 0;
      final Boolean _tmpCanShare;
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfCanShare)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfCanShare);
      }
      _tmpCanShare = _tmp_4 == null ? null : _tmp_4 != 0;
      final Boolean _tmpCanView;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfCanView)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfCanView);
      }
      _tmpCanView = _tmp_5 == null ? null : _tmp_5 != 0;
      _tmpPermissions = new Permissions(_tmpCanAdd,_tmpCanEdit,_tmpCanShare,_tmpCanView);
    }  else {
      _tmpPermissions = null;
    }
    _entity = new CalendarLink(_tmpCalendarId,_tmpUserId,_tmpIsOwner,_tmpIsPersonal,_tmpLastActionType,_tmpActionDate,_tmpPermissions);
    return _entity;
  }

  // This builds a Calendar from a calendars row, grouping column sets into CoverPhoto, Ranking,
  // default Permissions and CalendarSettings, each null when all its columns are NULL.
  private Calendar __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(Cursor cursor) {
    final Calendar _entity;
    final int _cursorIndexOfDiscoverOrder = CursorUtil.getColumnIndexOrThrow(cursor, "discover_order");
    final int _cursorIndexOfOrgOrder = CursorUtil.getColumnIndexOrThrow(cursor, "org_order");
    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(cursor, "details");
    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(cursor, "color");
    final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
    final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
    final int _cursorIndexOfUsersCount = CursorUtil.getColumnIndexOrThrow(cursor, "users_count");
    final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(cursor, "is_followed");
    final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "is_owner");
    final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(cursor, "filters");
    final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(cursor, "last_action_type");
    final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "action_date");
    final int _cursorIndexOfPastPageToken = CursorUtil.getColumnIndexOrThrow(cursor, "past_page_token");
    final int _cursorIndexOfFuturePageToken = CursorUtil.getColumnIndexOrThrow(cursor, "future_page_token");
    final int _cursorIndexOfLastInitialDate = CursorUtil.getColumnIndexOrThrow(cursor, "last_initial_date");
    final int _cursorIndexOfRsvpMaxActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp_max_action_date");
    final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(cursor, "chat_id");
    final int _cursorIndexOfCroppedUrl = CursorUtil.getColumnIndexOrThrow(cursor, "cropped_url");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
    final int _cursorIndexOfActivity = CursorUtil.getColumnIndexOrThrow(cursor, "activity");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
    final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(cursor, "is_recommended");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
    final int _cursorIndexOfMyRating = CursorUtil.getColumnIndexOrThrow(cursor, "my_rating");
    final int _cursorIndexOfDefaultPermissionCanAdd = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_add");
    final int _cursorIndexOfDefaultPermissionCanEdit = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_edit");
    final int _cursorIndexOfDefaultPermissionCanShare = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_share");
    final int _cursorIndexOfDefaultPermissionCanView = CursorUtil.getColumnIndexOrThrow(cursor, "default_permission_can_view");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
    final int _cursorIndexOfEnableChatPushNotifications = CursorUtil.getColumnIndexOrThrow(cursor, "enable_chat_push_notifications");
    final int _cursorIndexOfEnableEta = CursorUtil.getColumnIndexOrThrow(cursor, "enable_eta");
    final int _cursorIndexOfEnableNotices = CursorUtil.getColumnIndexOrThrow(cursor, "enable_notices");
    final String _tmpCalendarId;
    _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpDetails;
    _tmpDetails = cursor.getString(_cursorIndexOfDetails);
    final String _tmpColor;
    _tmpColor = cursor.getString(_cursorIndexOfColor);
    final String _tmpVisibility;
    _tmpVisibility = cursor.getString(_cursorIndexOfVisibility);
    final List<Attachment> _tmpAttachments;
    final String _tmp;
    _tmp = cursor.getString(_cursorIndexOfAttachments);
    // Attachments are stored as text and turned back into a list by the attachments converter.
    _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
    final Integer _tmpUsersCount;
    if (cursor.isNull(_cursorIndexOfUsersCount)) {
      _tmpUsersCount = null;
    } else {
      _tmpUsersCount = cursor.getInt(_cursorIndexOfUsersCount);
    }
    final boolean _tmpIsFollowed;
    final int _tmp_1;
    // is_followed and is_owner are read straight into primitive booleans, with no null check.
    _tmp_1 = cursor.getInt(_cursorIndexOfIsFollowed);
    _tmpIsFollowed = _tmp_1 != 0;
    final boolean _tmpIsOwner;
    final int _tmp_2;
    _tmp_2 = cursor.getInt(_cursorIndexOfIsOwner);
    _tmpIsOwner = _tmp_2 != 0;
    final ArrayList<Filter> _tmpFilters;
    final String _tmp_3;
    _tmp_3 = cursor.getString(_cursorIndexOfFilters);
    // Filters are stored as JSON text and turned back into a filter list by the calendar
    // converter.
    _tmpFilters = __calendarTypeConverters.jsonToFilterArray(_tmp_3);
    final String _tmpLastActionType;
    _tmpLastActionType = cursor.getString(_cursorIndexOfLastActionType);
    final String _tmpActionDate;
    _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
    final String _tmpPastPageToken;
    _tmpPastPageToken = cursor.getString(_cursorIndexOfPastPageToken);
    final String _tmpFuturePageToken;
    _tmpFuturePageToken = cursor.getString(_cursorIndexOfFuturePageToken);
    final String _tmpLastInitialDate;
    _tmpLastInitialDate = cursor.getString(_cursorIndexOfLastInitialDate);
    final String _tmpRsvpMaxActionDate;
    _tmpRsvpMaxActionDate = cursor.getString(_cursorIndexOfRsvpMaxActionDate);
    final String _tmpChatId;
    _tmpChatId = cursor.getString(_cursorIndexOfChatId);
    final CoverPhoto _tmpCoverPhoto;
    // A cover photo exists if either cropped_url or url has a value; the other may then be null.
    if (! (cursor.isNull(_cursorIndexOfCroppedUrl) && cursor.isNull(_cursorIndexOfUrl))) {
      final String _tmpCroppedUrl;
      _tmpCroppedUrl = cursor.getString(_cursorIndexOfCroppedUrl);
      final String _tmpUrl;
      _tmpUrl = cursor.getString(_cursorIndexOfUrl);
      _tmpCoverPhoto = new CoverPhoto(_tmpCroppedUrl,_tmpUrl);
    }  else {
      _tmpCoverPhoto = null;
    }
    final Ranking _tmpRanking;
    // A Ranking is built when any of its six columns has a value; each nullable part keeps NULL as
    // null.
    if (! (cursor.isNull(_cursorIndexOfRank) && cursor.isNull(_cursorIndexOfActivity) && cursor.isNull(_cursorIndexOfRating) && cursor.isNull(_cursorIndexOfIsRecommended) && cursor.isNull(_cursorIndexOfPosition) && cursor.isNull(_cursorIndexOfMyRating))) {
      final Double _tmpRank;
      if (cursor.isNull(_cursorIndexOfRank)) {
        _tmpRank = null;
      } else {
        _tmpRank = cursor.getDouble(_cursorIndexOfRank);
      }
      final Integer _tmpActivity;
      if (cursor.isNull(_cursorIndexOfActivity)) {
        _tmpActivity = null;
      } else {
        _tmpActivity = cursor.getInt(_cursorIndexOfActivity);
      }
      final Float _tmpRating;
      if (cursor.isNull(_cursorIndexOfRating)) {
        _tmpRating = null;
      } else {
        _tmpRating = cursor.getFloat(_cursorIndexOfRating);
      }
      final Boolean _tmpIsRecommended;
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfIsRecommended)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfIsRecommended);
      }
      _tmpIsRecommended = _tmp_4 == null ? null : _tmp_4 != 0;
      final Integer _tmpPosition;
      if (cursor.isNull(_cursorIndexOfPosition)) {
        _tmpPosition = null;
      } else {
        _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
      }
      final int _tmpMyRating;
      // my_rating is read without a null check into a primitive int, unlike the other ranking
      // fields.
      _tmpMyRating = cursor.getInt(_cursorIndexOfMyRating);
      _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
    }  else {
      _tmpRanking = null;
    }
    final Permissions _tmpDefaultPermissions;
    // Default permissions follow the same rule as link permissions: all four default_permission
    // columns NULL gives null, and otherwise each NULL column becomes a null flag.
    if (! (cursor.isNull(_cursorIndexOfDefaultPermissionCanAdd) && cursor.isNull(_cursorIndexOfDefaultPermissionCanEdit) && cursor.isNull(_cursorIndexOfDefaultPermissionCanShare) && cursor.isNull(_cursorIndexOfDefaultPermissionCanView))) {
      final Boolean _tmpDefaultPermissionCanAdd;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfDefaultPermissionCanAdd)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfDefaultPermissionCanAdd);
      }
      _tmpDefaultPermissionCanAdd = _tmp_5 == null ? null : _tmp_5 != 0;
      final Boolean _tmpDefaultPermissionCanEdit;
      final Integer _tmp_6;
      if (cursor.isNull(_cursorIndexOfDefaultPermissionCanEdit)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getInt(_cursorIndexOfDefaultPermissionCanEdit);
      }
      _tmpDefaultPermissionCanEdit = _tmp_6 == null ? null : _tmp_6 != 0;
      final Boolean _tmpDefaultPermissionCanShare;
      final Integer _tmp_7;
      if (cursor.isNull(_cursorIndexOfDefaultPermissionCanShare)) {
        _tmp_7 = null;
      } else {
        _tmp_7 = cursor.getInt(_cursorIndexOfDefaultPermissionCanShare);
      }
      _tmpDefaultPermissionCanShare = _tmp_7 == null ? null : _tmp_7 != 0;
      final Boolean _tmpDefaultPermissionCanView;
      final Integer _tmp_8;
      if (cursor.isNull(_cursorIndexOfDefaultPermissionCanView)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getInt(_cursorIndexOfDefaultPermissionCanView);
      }
      _tmpDefaultPermissionCanView = _tmp_8 == null ? null : _tmp_8 != 0;
      _tmpDefaultPermissions = new Permissions(_tmpDefaultPermissionCanAdd,_tmpDefaultPermissionCanEdit,_tmpDefaultPermissionCanShare,_tmpDefaultPermissionCanView);
    }  else {
      _tmpDefaultPermissions = null;
    }
    final CalendarSettings _tmpCalendarSettings;
    // The settings group includes the order column used by the ORDER BY in the followed and
    // linkable queries; it is null only when order and all three enable flags are NULL.
    if (! (cursor.isNull(_cursorIndexOfOrder) && cursor.isNull(_cursorIndexOfEnableChatPushNotifications) && cursor.isNull(_cursorIndexOfEnableEta) && cursor.isNull(_cursorIndexOfEnableNotices))) {
      final Integer _tmpOrder;
      if (cursor.isNull(_cursorIndexOfOrder)) {
        _tmpOrder = null;
      } else {
        _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
      }
      final Boolean _tmpEnableChatPushNotifications;
      final Integer _tmp_9;
      if (cursor.isNull(_cursorIndexOfEnableChatPushNotifications)) {
        _tmp_9 = null;
      } else {
        _tmp_9 = cursor.getInt(_cursorIndexOfEnableChatPushNotifications);
      }
      _tmpEnableChatPushNotifications = _tmp_9 == null ? null : _tmp_9 != 0;
      final Boolean _tmpEnableEta;
      final Integer _tmp_10;
      if (cursor.isNull(_cursorIndexOfEnableEta)) {
        _tmp_10 = null;
      } else {
        _tmp_10 = cursor.getInt(_cursorIndexOfEnableEta);
      }
      _tmpEnableEta = _tmp_10 == null ? null : _tmp_10 != 0;
      final Boolean _tmpEnableNotices;
      final Integer _tmp_11;
      if (cursor.isNull(_cursorIndexOfEnableNotices)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getInt(_cursorIndexOfEnableNotices);
      }
      _tmpEnableNotices = _tmp_11 == null ? null : _tmp_11 != 0;
      _tmpCalendarSettings = new CalendarSettings(_tmpOrder,_tmpEnableChatPushNotifications,_tmpEnableEta,_tmpEnableNotices);
    }  else {
      _tmpCalendarSettings = null;
    }
    // The constructor arguments follow the Calendar constructor's parameter order, not the order
    // of the columns read above.
    _entity = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
    final Integer _tmpDiscoverOrder;
    if (cursor.isNull(_cursorIndexOfDiscoverOrder)) {
      _tmpDiscoverOrder = null;
    } else {
      _tmpDiscoverOrder = cursor.getInt(_cursorIndexOfDiscoverOrder);
    }
    // discover_order and org_order are not constructor parameters, so they are set on the entity
    // after it is built, keeping NULL as null.
    _entity.setDiscoverOrder(_tmpDiscoverOrder);
    final Integer _tmpOrgOrder;
    if (cursor.isNull(_cursorIndexOfOrgOrder)) {
      _tmpOrgOrder = null;
    } else {
      _tmpOrgOrder = cursor.getInt(_cursorIndexOfOrgOrder);
    }
    _entity.setOrgOrder(_tmpOrgOrder);
    return _entity;
  }
}
