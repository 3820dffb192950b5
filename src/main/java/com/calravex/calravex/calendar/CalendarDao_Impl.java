/*
 * Implements CalendarDao on a RoomDatabase with bound SQLite statements and cursor reads. Writes
 * go through three entity adapters (insert-or-replace, insert-or-ignore, delete by id) or through
 * shared precompiled statements, and each write runs in its own transaction. Each read acquires a
 * pooled RoomSQLiteQuery, binds its arguments in placeholder order and releases the query in
 * finally. Every full-row read goes through one cursor converter, which maps the flat columns back
 * into a Calendar with its four embedded groups. The column list of the insert SQL, the bind
 * indexes and the converter's column names must stay in step, or values land in the wrong columns.
 */
package com.calravex.calravex.calendar;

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

/**
 * Silences unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarDao_Impl implements CalendarDao {
  // The database that every statement and query here runs against; it also owns the transaction
  // that each write opens and closes.
  private final RoomDatabase __db;

  // Binds a whole Calendar into INSERT OR REPLACE; only insert(List) uses it.
  private final EntityInsertionAdapter<Calendar> __insertionAdapterOfCalendar;

  // Binds a whole Calendar into INSERT OR IGNORE; only insertIgnore uses it, so a row already
  // stored is kept over the one passed in.
  private final EntityInsertionAdapter<Calendar> __insertionAdapterOfCalendar_1;

  // Deletes by calendar_id; only delete(List) uses it.
  private final EntityDeletionOrUpdateAdapter<Calendar> __deletionAdapterOfCalendar;

  // Turns the attachment list into the single text column attachments, and back again when
  // reading.
  private final AttachmentTypeConverters __attachmentTypeConverters = new AttachmentTypeConverters();

  // Turns the filters list into JSON text for the filters column, and back again when reading.
  private final CalendarTypeConverters __calendarTypeConverters = new CalendarTypeConverters();

  // Each SharedSQLiteStatement compiles its SQL once and hands out the same statement again after
  // it is released, so each of these fields serves exactly one DAO method.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteIfUnused;

  private final SharedSQLiteStatement __preparedStmtOfInvalidateDiscoverOrders;

  private final SharedSQLiteStatement __preparedStmtOfInvalidateOrgOrders;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePastPageToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFuturePageToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastInitialDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMyRating;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOverallRating;

  // Builds only the adapters and statement holders. No SQL is compiled until a statement is first
  // acquired or an adapter first inserts.
  public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendar = new EntityInsertionAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // 35 columns and 35 placeholders. Placeholder n takes the value bound at index n in bind
        // below, so adding a column means changing this list, both bind methods and the cursor
        // converter.
        return "INSERT OR REPLACE INTO `calendars` (`discover_order`,`org_order`,`calendar_id`,`name`,`details`,`color`,`visibility`,`attachments`,`users_count`,`is_followed`,`is_owner`,`filters`,`last_action_type`,`action_date`,`past_page_token`,`future_page_token`,`last_initial_date`,`rsvp_max_action_date`,`chat_id`,`cropped_url`,`url`,`rank`,`activity`,`rating`,`is_recommended`,`position`,`my_rating`,`default_permission_can_add`,`default_permission_can_edit`,`default_permission_can_share`,`default_permission_can_view`,`order`,`enable_chat_push_notifications`,`enable_eta`,`enable_notices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        // Index 1 is discover_order. A null order is stored as NULL, which keeps the row out of
        // the explore list because NULL >= 0 is never true.
        if (value.getDiscoverOrder() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDiscoverOrder());
        }
        // Index 2 is org_order, and the same NULL rule applies to the organisation list.
        if (value.getOrgOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgOrder());
        }
        // calendar_id; a null id is bound as NULL and is written as given.
        if (value.getCalendarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCalendarId());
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
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVisibility());
        }
        // The attachment list is stored as one string. If the converter returns null, the column
        // is NULL.
        final String _tmp;
        _tmp = __attachmentTypeConverters.attachmentToString(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUsersCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUsersCount());
        }
        // isFollowed and isOwner are plain booleans here, so they are stored as 1 or 0 and never
        // as NULL.
        final int _tmp_1;
        _tmp_1 = value.isFollowed() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOwner() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        // The filters are stored as JSON text; a null result from the converter leaves the column
        // NULL.
        final String _tmp_3;
        _tmp_3 = __calendarTypeConverters.filterArrayToJson(value.getFilters());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionDate());
        }
        if (value.getPastPageToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPastPageToken());
        }
        if (value.getFuturePageToken() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFuturePageToken());
        }
        if (value.getLastInitialDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastInitialDate());
        }
        // getRsvpMaxDate fills the column rsvp_max_action_date. The getter and the column have
        // different names, so they are matched by index 18 and not by name.
        if (value.getRsvpMaxDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRsvpMaxDate());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getChatId());
        }
        // CoverPhoto is flattened into cropped_url and url. A null CoverPhoto writes NULL to both
        // columns, which the converter reads back as a null CoverPhoto.
        final CoverPhoto _tmpCoverPhoto = value.getCoverPhoto();
        if(_tmpCoverPhoto != null) {
          if (_tmpCoverPhoto.getCroppedUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCoverPhoto.getCroppedUrl());
          }
          if (_tmpCoverPhoto.getUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCoverPhoto.getUrl());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // Ranking fills indexes 22 to 27. rank and rating are bound as doubles, activity and
        // position as integers.
        final Ranking _tmpRanking = value.getRanking();
        if(_tmpRanking != null) {
          if (_tmpRanking.getRank() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpRanking.getRank());
          }
          if (_tmpRanking.getActivity() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpRanking.getActivity());
          }
          if (_tmpRanking.getRating() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _tmpRanking.getRating());
          }
          // A nullable Boolean has three stored forms: null stays NULL, true becomes 1 and false
          // becomes 0. The permission and settings flags below follow the same pattern.
          final Integer _tmp_4;
          if (_tmpRanking.isRecommended() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpRanking.isRecommended() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_4);
          }
          if (_tmpRanking.getPosition() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpRanking.getPosition());
          }
          // myRating is bound with no null check, so a non-null Ranking always writes a number
          // here. On read, that number alone makes the Ranking non-null, even when its other five
          // fields are null.
          stmt.bindLong(27, _tmpRanking.getMyRating());
        } else {
          // A null Ranking writes NULL to all six columns, my_rating included, so it reads back as
          // a null Ranking.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        // The default permissions fill indexes 28 to 31, with one nullable flag each for add,
        // edit, share and view.
        final Permissions _tmpDefaultPermissions = value.getDefaultPermissions();
        if(_tmpDefaultPermissions != null) {
          final Integer _tmp_5;
          if (_tmpDefaultPermissions.getCanAdd() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpDefaultPermissions.getCanAdd() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpDefaultPermissions.getCanEdit() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpDefaultPermissions.getCanEdit() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpDefaultPermissions.getCanShare() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpDefaultPermissions.getCanShare() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpDefaultPermissions.getCanView() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpDefaultPermissions.getCanView() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_8);
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        // The calendar settings fill indexes 32 to 35: the order, then three nullable flags.
        final CalendarSettings _tmpCalendarSettings = value.getCalendarSettings();
        if(_tmpCalendarSettings != null) {
          if (_tmpCalendarSettings.getOrder() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpCalendarSettings.getOrder());
          }
          final Integer _tmp_9;
          if (_tmpCalendarSettings.getEnableChatPushNotifications() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCalendarSettings.getEnableChatPushNotifications() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_9);
          }
          final Integer _tmp_10;
          if (_tmpCalendarSettings.getEnableETA() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpCalendarSettings.getEnableETA() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_10);
          }
          final Integer _tmp_11;
          if (_tmpCalendarSettings.getEnableNotices() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpCalendarSettings.getEnableNotices() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_11);
          }
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Binding identical to the replace adapter; only the conflict clause in its SQL differs.
    this.__insertionAdapterOfCalendar_1 = new EntityInsertionAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a conflicting row stays as stored, the new values are dropped, and no error
        // is raised.
        return "INSERT OR IGNORE INTO `calendars` (`discover_order`,`org_order`,`calendar_id`,`name`,`details`,`color`,`visibility`,`attachments`,`users_count`,`is_followed`,`is_owner`,`filters`,`last_action_type`,`action_date`,`past_page_token`,`future_page_token`,`last_initial_date`,`rsvp_max_action_date`,`chat_id`,`cropped_url`,`url`,`rank`,`activity`,`rating`,`is_recommended`,`position`,`my_rating`,`default_permission_can_add`,`default_permission_can_edit`,`default_permission_can_share`,`default_permission_can_view`,`order`,`enable_chat_push_notifications`,`enable_eta`,`enable_notices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Writes the same 35 values at the same indexes as the replace adapter's bind. A change to
      // one bind must be made in the other, or insertIgnore would write values into shifted
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        if (value.getDiscoverOrder() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDiscoverOrder());
        }
        if (value.getOrgOrder() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgOrder());
        }
        if (value.getCalendarId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCalendarId());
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
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVisibility());
        }
        final String _tmp;
        _tmp = __attachmentTypeConverters.attachmentToString(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getUsersCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUsersCount());
        }
        // As in the replace adapter, the followed and owner flags are always stored as 1 or 0.
        final int _tmp_1;
        _tmp_1 = value.isFollowed() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOwner() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __calendarTypeConverters.filterArrayToJson(value.getFilters());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        if (value.getLastActionType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLastActionType());
        }
        if (value.getActionDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getActionDate());
        }
        if (value.getPastPageToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPastPageToken());
        }
        if (value.getFuturePageToken() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFuturePageToken());
        }
        if (value.getLastInitialDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLastInitialDate());
        }
        if (value.getRsvpMaxDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRsvpMaxDate());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getChatId());
        }
        final CoverPhoto _tmpCoverPhoto = value.getCoverPhoto();
        if(_tmpCoverPhoto != null) {
          if (_tmpCoverPhoto.getCroppedUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpCoverPhoto.getCroppedUrl());
          }
          if (_tmpCoverPhoto.getUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpCoverPhoto.getUrl());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final Ranking _tmpRanking = value.getRanking();
        if(_tmpRanking != null) {
          if (_tmpRanking.getRank() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpRanking.getRank());
          }
          if (_tmpRanking.getActivity() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpRanking.getActivity());
          }
          if (_tmpRanking.getRating() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _tmpRanking.getRating());
          }
          final Integer _tmp_4;
          if (_tmpRanking.isRecommended() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpRanking.isRecommended() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmp_4);
          }
          if (_tmpRanking.getPosition() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpRanking.getPosition());
          }
          // The same unconditional my_rating write, so a Ranking inserted through this adapter
          // also reads back as non-null.
          stmt.bindLong(27, _tmpRanking.getMyRating());
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
        }
        final Permissions _tmpDefaultPermissions = value.getDefaultPermissions();
        if(_tmpDefaultPermissions != null) {
          final Integer _tmp_5;
          if (_tmpDefaultPermissions.getCanAdd() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpDefaultPermissions.getCanAdd() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmp_5);
          }
          final Integer _tmp_6;
          if (_tmpDefaultPermissions.getCanEdit() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpDefaultPermissions.getCanEdit() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_6);
          }
          final Integer _tmp_7;
          if (_tmpDefaultPermissions.getCanShare() == null) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _tmpDefaultPermissions.getCanShare() ? 1 : 0;
          }
          if (_tmp_7 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_7);
          }
          final Integer _tmp_8;
          if (_tmpDefaultPermissions.getCanView() == null) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _tmpDefaultPermissions.getCanView() ? 1 : 0;
          }
          if (_tmp_8 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_8);
          }
        } else {
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
        }
        final CalendarSettings _tmpCalendarSettings = value.getCalendarSettings();
        if(_tmpCalendarSettings != null) {
          if (_tmpCalendarSettings.getOrder() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpCalendarSettings.getOrder());
          }
          final Integer _tmp_9;
          if (_tmpCalendarSettings.getEnableChatPushNotifications() == null) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _tmpCalendarSettings.getEnableChatPushNotifications() ? 1 : 0;
          }
          if (_tmp_9 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmp_9);
          }
          final Integer _tmp_10;
          if (_tmpCalendarSettings.getEnableETA() == null) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _tmpCalendarSettings.getEnableETA() ? 1 : 0;
          }
          if (_tmp_10 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_10);
          }
          final Integer _tmp_11;
          if (_tmpCalendarSettings.getEnableNotices() == null) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _tmpCalendarSettings.getEnableNotices() ? 1 : 0;
          }
          if (_tmp_11 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_11);
          }
        } else {
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Binds only calendar_id, so the delete matches by id whatever the other fields of the passed
    // Calendar hold.
    this.__deletionAdapterOfCalendar = new EntityDeletionOrUpdateAdapter<Calendar>(__db) {
      @Override
      public String createQuery() {
        // Exactly one placeholder, filled from each entity's id in turn.
        return "DELETE FROM `calendars` WHERE `calendar_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Calendar value) {
        if (value.getCalendarId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCalendarId());
        }
      }
    };
    // Serves delete(String); its single placeholder is the id.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendars WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIfUnused = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The newlines and indentation inside the text do not change how SQLite runs the
        // statement.
        final String _query = "\n        DELETE FROM calendars\n        WHERE calendar_id = ?\n        AND IFNULL(discover_order, -1) < 0\n        AND IFNULL(org_order, -1) < 0";
        return _query;
      }
    };
    this.__preparedStmtOfInvalidateDiscoverOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is set to -1, including rows whose discover_order
        // was NULL.
        final String _query = "UPDATE calendars SET discover_order = -1";
        return _query;
      }
    };
    this.__preparedStmtOfInvalidateOrgOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets the organisation order of every row in the same way.
        final String _query = "UPDATE calendars SET org_order = -1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePastPageToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the token and placeholder 2 the id. updatePastPageToken binds them in
        // that order even though its parameters put the id first.
        final String _query = "UPDATE calendars SET past_page_token = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFuturePageToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE calendars SET future_page_token = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastInitialDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE calendars SET last_initial_date = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMyRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE calendars SET my_rating = ? WHERE calendar_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOverallRating = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE calendars SET rating = ? WHERE calendar_id = ?";
        return _query;
      }
    };
  }

  // Returns a factory without touching the database. The query object is acquired once here and
  // shared by every data source the factory creates, and it is not released in this method.
  @Override
  public DataSource.Factory<Integer, Calendar> getPublicCalendars() {
    final String _sql = "SELECT * FROM calendars WHERE discover_order >= 0 ORDER BY discover_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Calendar>() {
      @Override
      public LimitOffsetDataSource<Calendar> create() {
        // LimitOffsetDataSource pages the query with LIMIT and OFFSET and is invalidated when the
        // calendars table changes; the factory then creates a fresh source. false means the count
        // and page queries run outside a transaction.
        return new LimitOffsetDataSource<Calendar>(__db, _statement, false, new String[]{"calendars"}) {
          @Override
          protected List<Calendar> convertRows(final Cursor cursor) {
            // Converts only the rows of the current page, sizing the list to the cursor's row
            // count first.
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
  public DataSource.Factory<Integer, Calendar> getOrganizationCalendars() {
    final String _sql = "SELECT * FROM calendars WHERE org_order >= 0 ORDER BY org_order ASC";
    // Same sharing as getPublicCalendars: one query object serves every data source this factory
    // creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, Calendar>() {
      @Override
      public LimitOffsetDataSource<Calendar> create() {
        // Pages the organisation list the same way and is invalidated by the same table.
        return new LimitOffsetDataSource<Calendar>(__db, _statement, false, new String[]{"calendars"}) {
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

  // Blocking: runs on the calling thread and returns the first matching row, or null.
  @Override
  public Calendar getCalendar(final String calendarId) {
    final String _sql = "SELECT * FROM calendars WHERE calendar_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // Room's check that this blocking call is not made from inside one of its suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory; null means no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Calendar _result;
      // moveToFirst is false on an empty result, which gives null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns without touching the database. The Callable runs when the LiveData becomes active and
  // again each time the calendars table is invalidated, so a change to any calendar, not just this
  // one, reruns the query.
  @Override
  public LiveData<Calendar> getCalendarObservable(final String calendarId) {
    final String _sql = "SELECT * FROM calendars WHERE calendar_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    // The id is bound once, before the LiveData exists, and every rerun uses that same binding.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calendars"}, false, new Callable<Calendar>() {
      @Override
      public Calendar call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Calendar _result;
          // With no matching row, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays bound for the next rerun.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when the Callable is garbage collected,
      // because every rerun needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds the SQL for each call, because the number of placeholders depends on the list size.
  @Override
  public List<Calendar> selectAllWithIds(final List<String> calendarIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM calendars WHERE calendar_id IN (");
    // size() is read directly, so a null list throws NullPointerException before any SQL runs.
    final int _inputSizecalendarIds = calendarIds.size();
    // Adds one ?, comma separated, per id: three ids give IN (?,?,?), and an empty list adds none.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizecalendarIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizecalendarIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids at 1, 2, 3 and so on, in list order. A null element is bound as NULL, which
    // matches no row.
    for (String _item : calendarIds) {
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
      // There is no ORDER BY, so the result follows SQLite's row order and not the order of
      // calendarIds.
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

  // searchQuery is bound as it is, so any wildcards must already be in it. A null query binds
  // NULL, and LIKE NULL matches no row.
  @Override
  public List<Calendar> searchOrganizationCalendars(final String searchQuery) {
    final String _sql = "SELECT * FROM calendars WHERE org_order >= 0 AND name LIKE ? ORDER BY org_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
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

  // Same binding as searchOrganizationCalendars, filtered and sorted on discover_order instead.
  @Override
  public List<Calendar> searchPublicCalendars(final String searchQuery) {
    final String _sql = "SELECT * FROM calendars WHERE discover_order >= 0 AND name LIKE ? ORDER BY discover_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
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

  // An aggregate with no GROUP BY gives exactly one row, so the 0 fallback only covers an empty
  // cursor. MAX skips NULLs: orders 0, 2 and NULL give 3. An empty table, or one holding only
  // NULLs, gives IFNULL(NULL, -1) + 1 = 0.
  @Override
  public int getNextOrgOrder() {
    final String _sql = "SELECT IFNULL(MAX(org_order), -1) + 1 FROM calendars";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The sum is read as an int from column 0.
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

  // Right after invalidateDiscoverOrders every value is -1, so this returns -1 + 1 = 0.
  @Override
  public int getNextDiscoverOrder() {
    final String _sql = "SELECT IFNULL(MAX(discover_order), -1) + 1 FROM calendars";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Returns null both when no row has the id and when the stored token is NULL, so callers cannot
  // tell these two cases apart.
  @Override
  public String getPastPageToken(final String calendarId) {
    final String _sql = "SELECT past_page_token FROM calendars WHERE calendar_id = ?";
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
      if(_cursor.moveToFirst()) {
        // The isNull check turns SQL NULL into a Java null.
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
  public String getFuturePageToken(final String calendarId) {
    final String _sql = "SELECT future_page_token FROM calendars WHERE calendar_id = ?";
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

  // Same shape as getPastPageToken, reading the visibility text.
  @Override
  public String getVisibility(final String calendarId) {
    final String _sql = "SELECT visibility FROM calendars WHERE calendar_id = ?";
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

  // Returns the date string exactly as updateLastInitialDate or an insert stored it.
  @Override
  public String getLastInitialDate(final String calendarId) {
    final String _sql = "SELECT last_initial_date FROM calendars WHERE calendar_id = ?";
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

  // The return type is Integer, so both a NULL column and a missing row give null rather than 0.
  @Override
  public Integer getOrder(final String calendarId) {
    // order is backquoted because ORDER is an SQL keyword.
    final String _sql = "SELECT `order` FROM calendars WHERE calendar_id = ?";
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
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  // The flag is read as an integer: NULL gives null, 0 gives false, and any other value gives
  // true, so 2 reads as true.
  @Override
  public Boolean getEnableChatPushNotifications(final String calendarId) {
    final String _sql = "SELECT enable_chat_push_notifications FROM calendars WHERE calendar_id = ?";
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
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same three-way read as getEnableChatPushNotifications, for enable_eta.
  @Override
  public Boolean getEnableETA(final String calendarId) {
    final String _sql = "SELECT enable_eta FROM calendars WHERE calendar_id = ?";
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
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same three-way read, for enable_notices.
  @Override
  public Boolean getEnableNotices(final String calendarId) {
    final String _sql = "SELECT enable_notices FROM calendars WHERE calendar_id = ?";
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
      final Boolean _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp == null ? null : _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the whole list in one transaction. If any row throws, endTransaction runs without
  // setTransactionSuccessful, and the rows already written are rolled back.
  @Override
  public void insert(final List<Calendar> calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under REPLACE, SQLite deletes the conflicting row and inserts the new one, so nothing is
      // merged: a null field in the new Calendar overwrites a stored value.
      __insertionAdapterOfCalendar.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Ignored conflicts are not errors, so the transaction commits even when every row was skipped.
  @Override
  public void insertIgnore(final Calendar... calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendar_1.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple binds and runs the delete once for each Calendar. Ids with no stored row are
  // passed over quietly, all inside one transaction.
  @Override
  public void delete(final List<Calendar> calendars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCalendar.handleMultiple(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by a bare id through the shared statement, with no entity needed.
  @Override
  public void delete(final String calendarId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement. Binding happens before the transaction opens, and
    // the release in finally frees the statement for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      // A count of zero affected rows is not checked, so an unknown id simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // The usage condition lives in the SQL; this method only binds the id and runs it.
  @Override
  public void deleteIfUnused(final String calendarId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIfUnused.acquire();
    int _argIndex = 1;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIfUnused.release(_stmt);
    }
  }

  // Changes every row. When the transaction ends, Room invalidates the calendars table, so the
  // paged lists and LiveData built on it refresh.
  @Override
  public void invalidateDiscoverOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateDiscoverOrders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInvalidateDiscoverOrders.release(_stmt);
    }
  }

  // Same flow as invalidateDiscoverOrders, for org_order.
  @Override
  public void invalidateOrgOrders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateOrgOrders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInvalidateOrgOrders.release(_stmt);
    }
  }

  // Binds the token first, then the id, to match the placeholder order in the SQL.
  @Override
  public void updatePastPageToken(final String calendarId, final String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePastPageToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    // Index 2 is the WHERE placeholder, which is why calendarId is bound second even though it
    // comes first in the parameter list.
    _argIndex = 2;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePastPageToken.release(_stmt);
    }
  }

  @Override
  public void updateFuturePageToken(final String calendarId, final String token) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFuturePageToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFuturePageToken.release(_stmt);
    }
  }

  // Same binding order as the page-token updates: date first, id second.
  @Override
  public void updateLastInitialDate(final String calendarId, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastInitialDate.acquire();
    int _argIndex = 1;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastInitialDate.release(_stmt);
    }
  }

  // The float rating is widened to a double for binding; the row's other ranking columns are left
  // as they are.
  @Override
  public void updateMyRating(final String calendarId, final float rating) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMyRating.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, rating);
    _argIndex = 2;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMyRating.release(_stmt);
    }
  }

  // Same flow as updateMyRating, writing the rating column instead.
  @Override
  public void updateOverallRating(final String calendarId, final float rating) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOverallRating.acquire();
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, rating);
    _argIndex = 2;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOverallRating.release(_stmt);
    }
  }


  // Maps the current cursor row into a Calendar. It finds each column by name, so it works with
  // SELECT * whatever the table's column order, and it throws if a name is missing.
  private Calendar __entityCursorConverter_comCalravexCalravexCalendarModelDbCalendar(Cursor cursor) {
    final Calendar _entity;
    // The indexes are looked up again for each row, because list reads call this method once per
    // row.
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
    // Text columns are read with getString with no isNull branch, so their values go to the
    // constructor as they are.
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
    // The stored string, possibly null, goes to the converter, which builds the attachment list.
    _tmpAttachments = __attachmentTypeConverters.stringToAttachment(_tmp);
    final Integer _tmpUsersCount;
    if (cursor.isNull(_cursorIndexOfUsersCount)) {
      _tmpUsersCount = null;
    } else {
      _tmpUsersCount = cursor.getInt(_cursorIndexOfUsersCount);
    }
    final boolean _tmpIsFollowed;
    final int _tmp_1;
    // is_followed is read as an int, and any non-zero value counts as true.
    _tmp_1 = cursor.getInt(_cursorIndexOfIsFollowed);
    _tmpIsFollowed = _tmp_1 != 0;
    final boolean _tmpIsOwner;
    final int _tmp_2;
    _tmp_2 = cursor.getInt(_cursorIndexOfIsOwner);
    _tmpIsOwner = _tmp_2 != 0;
    final ArrayList<Filter> _tmpFilters;
    final String _tmp_3;
    _tmp_3 = cursor.getString(_cursorIndexOfFilters);
    // The filters JSON is turned back into an ArrayList by the same converter class that wrote it.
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
    // rsvp_max_action_date feeds the constructor argument that the insert side reads through
    // getRsvpMaxDate.
    _tmpRsvpMaxActionDate = cursor.getString(_cursorIndexOfRsvpMaxActionDate);
    final String _tmpChatId;
    _tmpChatId = cursor.getString(_cursorIndexOfChatId);
    final CoverPhoto _tmpCoverPhoto;
    // A CoverPhoto is built when either URL column is non-NULL. With both NULL the field is null,
    // which matches what a null CoverPhoto wrote.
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
    // Ranking exists unless all six columns are NULL. Because my_rating is always written for a
    // non-null Ranking, a stored Ranking reads back non-null.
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
        // rating is read as a float and rank as a double, matching the types Ranking's constructor
        // takes here.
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
      // my_rating is read as a plain int with no null branch, because Ranking takes a non-null int
      // here.
      _tmpMyRating = cursor.getInt(_cursorIndexOfMyRating);
      _tmpRanking = new Ranking(_tmpRank,_tmpActivity,_tmpRating,_tmpIsRecommended,_tmpPosition,_tmpMyRating);
    }  else {
      _tmpRanking = null;
    }
    final Permissions _tmpDefaultPermissions;
    // Permissions are built when any of the four flags is non-NULL. For example, only can_view = 1
    // gives Permissions(null, null, null, true).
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
    // Settings are built when any of the four columns is non-NULL. For example, order 2 with the
    // flags NULL gives CalendarSettings(2, null, null, null).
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
    // The constructor takes 21 values in its own order, which differs from the column order. The
    // two list orders are not among them and are set afterwards.
    _entity = new Calendar(_tmpCalendarId,_tmpName,_tmpDetails,_tmpColor,_tmpVisibility,_tmpCoverPhoto,_tmpAttachments,_tmpUsersCount,_tmpRanking,_tmpDefaultPermissions,_tmpIsFollowed,_tmpIsOwner,_tmpFilters,_tmpLastActionType,_tmpActionDate,_tmpCalendarSettings,_tmpPastPageToken,_tmpFuturePageToken,_tmpLastInitialDate,_tmpRsvpMaxActionDate,_tmpChatId);
    final Integer _tmpDiscoverOrder;
    if (cursor.isNull(_cursorIndexOfDiscoverOrder)) {
      _tmpDiscoverOrder = null;
    } else {
      _tmpDiscoverOrder = cursor.getInt(_cursorIndexOfDiscoverOrder);
    }
    // A NULL discover_order stays null rather than 0, so if the entity is written back, the row
    // still stays out of the explore list.
    _entity.setDiscoverOrder(_tmpDiscoverOrder);
    final Integer _tmpOrgOrder;
    if (cursor.isNull(_cursorIndexOfOrgOrder)) {
      _tmpOrgOrder = null;
    } else {
      _tmpOrgOrder = cursor.getInt(_cursorIndexOfOrgOrder);
    }
    // org_order is restored the same way, keeping NULL distinct from position 0.
    _entity.setOrgOrder(_tmpOrgOrder);
    return _entity;
  }
}
