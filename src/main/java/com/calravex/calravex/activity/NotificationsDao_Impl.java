/*
 * Stores and reads Notification rows in the SQLite table notifications through Room. Writes bind a
 * Notification's fields to an INSERT OR REPLACE statement, or run one of several reusable UPDATE
 * and DELETE statements built once in the constructor. Each write runs inside its own transaction
 * that is begun and ended here. Reads return a paged source of rows filtered by status, or simple
 * counts. The nested Payload and LiveStreamApiModel values are flattened into columns 23 to 26
 * when written and rebuilt from them on read, while Sender, DisplayProperties and stream lists
 * pass through converter instances as strings.
 */
package com.calravex.calravex.activity;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calravex.calravex.activity.model.api.DisplayProperties;
import com.calravex.calravex.activity.model.db.DisplayPropertiesTypeConverters;
import com.calravex.calravex.activity.model.db.Notification;
import com.calravex.calravex.activity.model.db.Payload;
import com.calravex.calravex.activity.model.db.Sender;
import com.calravex.calravex.activity.model.db.SenderTypeConverters;
import com.calravex.calravex.events.model.api.LiveStreamApiModel;
import com.calravex.calravex.events.model.api.LiveStreamTypeConverters;
import com.calravex.calravex.events.model.api.StreamApiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database handle plus statements and converters shared by every call on this instance,
 * so the converter method used on write and its counterpart used on read always come from the same
 * objects.
 */
@SuppressWarnings("unchecked")
public final class NotificationsDao_Impl implements NotificationsDao {
  private final RoomDatabase __db;

  /**
   * Binds one Notification per row; because the SQL is INSERT OR REPLACE, a row that conflicts on
   * a unique key is replaced rather than causing the insert to fail.
   */
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  /**
   * senderToString is used when binding and stringToSender when reading rows back, so the two must
   * stay inverse for a Sender to survive a round trip.
   */
  private final SenderTypeConverters __senderTypeConverters = new SenderTypeConverters();

  private final DisplayPropertiesTypeConverters __displayPropertiesTypeConverters = new DisplayPropertiesTypeConverters();

  private final LiveStreamTypeConverters __liveStreamTypeConverters = new LiveStreamTypeConverters();

  /**
   * Each shared statement is compiled from createQuery and handed out by acquire; every method
   * that acquires one releases it in a finally block so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsRead;

  private final SharedSQLiteStatement __preparedStmtOfSetHasBeenRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRequiresRsvp;

  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 26 placeholders define the bind indices used below, so adding or
        // reordering a column means changing this string, every index in bind, and the reads in
        // convertRows together.
        return "INSERT OR REPLACE INTO `notifications` (`notification_id`,`details`,`is_read`,`notification_type`,`created_date`,`last_action_type`,`action_date`,`receiver`,`initiator`,`sender`,`notification_action_url`,`status`,`should_show_actions`,`member`,`member_id`,`calendar_id`,`event_id`,`calendar_name`,`event_name`,`rsvp`,`rsvpId`,`displayProperties`,`requiresRsvp`,`live_stream_count`,`live_stream_max`,`live_stream_streams`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        // Each nullable String field binds SQL NULL when null and its text otherwise, so a null
        // field reads back as null, not as an empty string.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDetails());
        }
        // Boolean fields are three-state: null binds NULL, true binds 1, false binds 0. For
        // example, hasBeenRead false stores 0 and is counted by getUnreadCount, while null stores
        // NULL and is not.
        final Integer _tmp;
        if (value.getHasBeenRead() == null) {
          _tmp = null;
        } else {
          _tmp = value.getHasBeenRead() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getNotificationType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotificationType());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedDate());
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActionDate());
        }
        if (value.getReceiver() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReceiver());
        }
        if (value.getInitiator() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInitiator());
        }
        // The converter may return null, in which case the sender column is stored as NULL instead
        // of a string.
        final String _tmp_1 = __senderTypeConverters.senderToString(value.getSender());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        if (value.getNotificationActionUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNotificationActionUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        final Integer _tmp_2;
        if (value.getShouldShowActions() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getShouldShowActions() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        if (value.getMember() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMember());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMemberId());
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCalendarId());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEventId());
        }
        if (value.getCalendarName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCalendarName());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEventName());
        }
        if (value.getRsvp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRsvp());
        }
        if (value.getRsvpId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRsvpId());
        }
        final String _tmp_3 = __displayPropertiesTypeConverters.displayPropertiesToString(value.getDisplayProperties());
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_3);
        }
        // Payload is flattened into the single requiresRsvp column; a missing Payload stores NULL,
        // which convertRows turns back into a null Payload rather than one with requiresRsvp
        // false.
        final Payload _tmpPayload = value.getPayload();
        if (_tmpPayload != null) {
          stmt.bindLong(23, _tmpPayload.getRequiresRsvp() ? 1L : 0L);
        } else {
          stmt.bindNull(23);
        }
        // LiveStreamApiModel is spread over three columns. A null model stores NULL in all three,
        // and convertRows returns null only when all three are NULL, so a model whose count, max
        // and converted stream list are all null reads back as null.
        final LiveStreamApiModel _tmpLiveStream = value.getLiveStreams();
        if (_tmpLiveStream != null) {
          if (_tmpLiveStream.getCount() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpLiveStream.getCount());
          }
          if (_tmpLiveStream.getMax() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpLiveStream.getMax());
          }
          final String _tmp_4 = __liveStreamTypeConverters.streamListToJson(_tmpLiveStream.getStreams());
          if (_tmp_4 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmp_4);
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
      }
    };
    // DELETE without a WHERE clause removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets is_read to 1 on every row, including rows whose is_read is NULL.
        final String _query = "UPDATE notifications SET is_read = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetHasBeenRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new is_read value and placeholder 2 the id; setHasBeenRead binds
        // them in that order.
        final String _query = "UPDATE notifications SET is_read = ? WHERE notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 the id.
        final String _query = "UPDATE notifications SET status = ? WHERE notification_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRequiresRsvp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes requiresRsvp and status in one statement, so the two columns are never left out
        // of step by this update; placeholder order is flag, status, id.
        final String _query = "UPDATE notifications SET requiresRsvp = ?, status = ? WHERE notification_id = ?";
        return _query;
      }
    };
  }

  /**
   * All rows are inserted in one transaction: if any bind or insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row from this call. An
   * empty iterable commits without changing anything.
   */
  @Override
  public void insert(final Iterable<Notification> notificationsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(notificationsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The body comes from the interface's default implementation, called with this DAO. Any DAO
   * writes it makes begin their own transactions, which nest inside this one, so the whole update
   * commits or rolls back together.
   */
  @Override
  public void updateNotifications(final List<Notification> list) {
    __db.beginTransaction();
    try {
      NotificationsDao.DefaultImpls.updateNotifications(NotificationsDao_Impl.this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it is never returned while still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void markAllAsRead() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction, release order as deleteAll; the row count from the update is not
    // returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsRead.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllAsRead.release(_stmt);
    }
  }

  @Override
  public void setHasBeenRead(final String notificationId, final boolean isRead) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetHasBeenRead.acquire();
    // Booleans are bound as 1 or 0 to match how insert stores is_read.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isRead ? 1 : 0);
    _argIndex = 2;
    // A null id binds NULL, and notification_id = NULL is never true in SQL, so the update then
    // changes no row.
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetHasBeenRead.release(_stmt);
    }
  }

  @Override
  public void updateStatus(final String notificationId, final String status) {
    __db.assertNotSuspendingTransaction();
    // Status is bound first because it is placeholder 1 in the UPDATE; a null status writes NULL
    // into the column.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // As in setHasBeenRead, a null id makes the WHERE clause match nothing.
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void updateRequiresRsvp(final String notificationId, final boolean requiresRsvp,
      final String status) {
    __db.assertNotSuspendingTransaction();
    // Binds flag, status and id to placeholders 1, 2 and 3; swapping these would write the id into
    // status.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRequiresRsvp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, requiresRsvp ? 1 : 0);
    _argIndex = 2;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 3;
    if (notificationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRequiresRsvp.release(_stmt);
    }
  }

  @Override
  public DataSource.Factory<Integer, Notification> getNotificationsAsDataSource(final String status) {
    // status is matched with LIKE, so % and _ in the argument act as wildcards; a null argument
    // binds NULL, and LIKE NULL matches no row. Rows come back sorted by action_date descending.
    final String _sql = "SELECT * FROM notifications WHERE status LIKE ? ORDER BY action_date desc";
    // The query is acquired and bound once here and shared by every DataSource the factory
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    return new DataSource.Factory<Integer, Notification>() {
      @Override
      public LimitOffsetDataSource<Notification> create() {
        // Watching the notifications table lets a write to it invalidate this source, after which
        // the paging library calls create again for a fresh one over the same bound query.
        return new LimitOffsetDataSource<Notification>(__db, _statement, false, new String[]{"notifications"}) {
          @Override
          protected List<Notification> convertRows(final Cursor cursor) {
            // Column indexes are looked up by name once per page; getColumnIndexOrThrow throws if
            // a column is missing, for example if the table's schema no longer matches this code.
            final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(cursor, "notification_id");
            final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(cursor, "details");
            final int _cursorIndexOfHasBeenRead = CursorUtil.getColumnIndexOrThrow(cursor, "is_read");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(cursor, "notification_type");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
            final int _cursorIndexOfLastActionType = CursorUtil.getColumnIndexOrThrow(cursor, "last_action_type");
            final int _cursorIndexOfActionDate = CursorUtil.getColumnIndexOrThrow(cursor, "action_date");
            final int _cursorIndexOfReceiver = CursorUtil.getColumnIndexOrThrow(cursor, "receiver");
            final int _cursorIndexOfInitiator = CursorUtil.getColumnIndexOrThrow(cursor, "initiator");
            final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(cursor, "sender");
            final int _cursorIndexOfNotificationActionUrl = CursorUtil.getColumnIndexOrThrow(cursor, "notification_action_url");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfShouldShowActions = CursorUtil.getColumnIndexOrThrow(cursor, "should_show_actions");
            final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(cursor, "member");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "member_id");
            final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "event_id");
            final int _cursorIndexOfCalendarName = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_name");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(cursor, "event_name");
            final int _cursorIndexOfRsvp = CursorUtil.getColumnIndexOrThrow(cursor, "rsvp");
            final int _cursorIndexOfRsvpId = CursorUtil.getColumnIndexOrThrow(cursor, "rsvpId");
            final int _cursorIndexOfDisplayProperties = CursorUtil.getColumnIndexOrThrow(cursor, "displayProperties");
            final int _cursorIndexOfRequiresRsvp = CursorUtil.getColumnIndexOrThrow(cursor, "requiresRsvp");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "live_stream_count");
            final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(cursor, "live_stream_max");
            final int _cursorIndexOfStreams = CursorUtil.getColumnIndexOrThrow(cursor, "live_stream_streams");
            // The list is sized from the cursor's row count, which for a paged query is the number
            // of rows in this page.
            final List<Notification> _result = new ArrayList<Notification>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Notification _item;
              final String _tmpNotificationId;
              _tmpNotificationId = cursor.getString(_cursorIndexOfNotificationId);
              final String _tmpDetails;
              _tmpDetails = cursor.getString(_cursorIndexOfDetails);
              final Boolean _tmpHasBeenRead;
              final Integer _tmp;
              // A NULL is_read becomes a null Boolean; any nonzero integer becomes true and 0
              // becomes false, mirroring the 1 or 0 written by insert.
              if (cursor.isNull(_cursorIndexOfHasBeenRead)) {
                _tmp = null;
              } else {
                _tmp = cursor.getInt(_cursorIndexOfHasBeenRead);
              }
              if (_tmp == null) {
                _tmpHasBeenRead = null;
              } else {
                _tmpHasBeenRead = _tmp != 0;
              }
              final String _tmpNotificationType;
              _tmpNotificationType = cursor.getString(_cursorIndexOfNotificationType);
              final String _tmpCreatedDate;
              _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
              final String _tmpLastActionType;
              _tmpLastActionType = cursor.getString(_cursorIndexOfLastActionType);
              final String _tmpActionDate;
              _tmpActionDate = cursor.getString(_cursorIndexOfActionDate);
              final String _tmpReceiver;
              _tmpReceiver = cursor.getString(_cursorIndexOfReceiver);
              final String _tmpInitiator;
              _tmpInitiator = cursor.getString(_cursorIndexOfInitiator);
              final Sender _tmpSender;
              final String _tmp_1;
              _tmp_1 = cursor.getString(_cursorIndexOfSender);
              // The raw string, possibly null, is handed to the converter; how it treats null is
              // up to stringToSender.
              _tmpSender = __senderTypeConverters.stringToSender(_tmp_1);
              final String _tmpNotificationActionUrl;
              _tmpNotificationActionUrl = cursor.getString(_cursorIndexOfNotificationActionUrl);
              final String _tmpStatus;
              _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              final Boolean _tmpShouldShowActions;
              final Integer _tmp_2;
              // Same three-state Boolean decoding as is_read.
              if (cursor.isNull(_cursorIndexOfShouldShowActions)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getInt(_cursorIndexOfShouldShowActions);
              }
              if (_tmp_2 == null) {
                _tmpShouldShowActions = null;
              } else {
                _tmpShouldShowActions = _tmp_2 != 0;
              }
              final String _tmpMember;
              _tmpMember = cursor.getString(_cursorIndexOfMember);
              final String _tmpMemberId;
              _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
              final String _tmpCalendarId;
              _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
              final String _tmpEventId;
              _tmpEventId = cursor.getString(_cursorIndexOfEventId);
              final String _tmpCalendarName;
              _tmpCalendarName = cursor.getString(_cursorIndexOfCalendarName);
              final String _tmpEventName;
              _tmpEventName = cursor.getString(_cursorIndexOfEventName);
              final String _tmpRsvp;
              _tmpRsvp = cursor.getString(_cursorIndexOfRsvp);
              final String _tmpRsvpId;
              _tmpRsvpId = cursor.getString(_cursorIndexOfRsvpId);
              final DisplayProperties _tmpDisplayProperties;
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfDisplayProperties);
              // DisplayProperties is rebuilt from its stored string by the converter that
              // displayPropertiesToString pairs with.
              _tmpDisplayProperties = __displayPropertiesTypeConverters.stringToDisplayProperties(_tmp_3);
              final Payload _tmpPayload;
              // A Payload is created only when requiresRsvp is not NULL, matching how insert wrote
              // NULL for a missing Payload.
              if (! (cursor.isNull(_cursorIndexOfRequiresRsvp))) {
                final boolean _tmpRequiresRsvp;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfRequiresRsvp);
                _tmpRequiresRsvp = _tmp_4 != 0;
                _tmpPayload = new Payload(_tmpRequiresRsvp);
              }  else  {
                _tmpPayload = null;
              }
              final LiveStreamApiModel _tmpLiveStreams;
              // The model is skipped only when all three live stream columns are NULL. For
              // example, count 3 with max and streams NULL yields a model with count 3, max null,
              // and whatever jsonToStreamList returns for null.
              if ((cursor.isNull(_cursorIndexOfCount) && cursor.isNull(_cursorIndexOfMax) && cursor.isNull(_cursorIndexOfStreams))) {
                _tmpLiveStreams = null;
              } else {
                final Integer _tmpCount;
                if (cursor.isNull(_cursorIndexOfCount)) {
                  _tmpCount = null;
                } else {
                  // The count and max columns are read as nullable Integers so a NULL column stays
                  // null instead of becoming 0.
                  _tmpCount = cursor.getInt(_cursorIndexOfCount);
                }
                final Integer _tmpMax;
                if (cursor.isNull(_cursorIndexOfMax)) {
                  _tmpMax = null;
                } else {
                  _tmpMax = cursor.getInt(_cursorIndexOfMax);
                }
                final String _tmp_5;
                _tmp_5 = cursor.getString(_cursorIndexOfStreams);
                final List<StreamApiModel> _tmpStreams;
                _tmpStreams = __liveStreamTypeConverters.jsonToStreamList(_tmp_5);
                _tmpLiveStreams = new LiveStreamApiModel(_tmpCount,_tmpMax,_tmpStreams);
              }
              // The constructor takes its arguments in a different order from the columns: payload
              // comes before rsvp and rsvpId, and displayProperties and liveStreams come last.
              _item = new Notification(_tmpNotificationId,_tmpDetails,_tmpHasBeenRead,_tmpNotificationType,_tmpCreatedDate,_tmpLastActionType,_tmpActionDate,_tmpReceiver,_tmpInitiator,_tmpSender,_tmpNotificationActionUrl,_tmpStatus,_tmpShouldShowActions,_tmpMember,_tmpMemberId,_tmpCalendarId,_tmpEventId,_tmpCalendarName,_tmpEventName,_tmpPayload,_tmpRsvp,_tmpRsvpId,_tmpDisplayProperties,_tmpLiveStreams);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public int count() {
    // COUNT(*) with no filter counts every row, giving 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table; the fallback of 0 covers a cursor with no
      // rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally so both are freed even when
      // reading the result throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getUnreadCount() {
    // Only rows whose is_read is exactly 0 are counted; rows with NULL in is_read are left out.
    final String _sql = "SELECT COUNT(*) FROM notifications WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // As in count, a cursor with no rows falls back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
