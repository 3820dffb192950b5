/*
 * Implements MemberDao on a RoomDatabase for the members table. Inserts flatten each Member into
 * fifteen columns, with its permissions under permissions_ names and its role under role_ names.
 * One private cursor converter rebuilds Member, MemberPermissions and Role for both reads. Every
 * write first asserts it is not inside a suspending transaction, then runs between
 * beginTransaction and endTransaction, so a throw before setTransactionSuccessful rolls it back.
 * getMembers hands out a factory of LimitOffsetDataSource, which pages with LIMIT and OFFSET and
 * is invalidated when the members table changes.
 */
package com.calravex.calravex.calendar.people.data;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calravex.calravex.calendar.people.data.entity.Member;
import com.calravex.calravex.calendar.people.data.entity.MemberPermissions;
import com.calravex.calravex.calendar.people.data.entity.Role;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberDao_Impl implements MemberDao {
  // The database every statement here runs on, and whose transactions wrap the writes.
  private final RoomDatabase __db;

  // Built once in the constructor; it holds the insert SQL and binds one Member per row, and is
  // reused for each item in a list.
  private final EntityInsertionAdapter<Member> __insertionAdapterOfMember;

  // Compiled on first use and lent out through acquire and release, so repeated calls reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForCalendar;

  public MemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMember = new EntityInsertionAdapter<Member>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key has its old row deleted before the new
        // one is written. The column order here fixes bind indexes 1 to 15.
        return "INSERT OR REPLACE INTO `members` (`member_id`,`calendar_id`,`user_id`,`name`,`email`,`image_link`,`is_confirmed`,`created_date`,`permissions_can_add`,`permissions_can_edit`,`permissions_can_share`,`permissions_can_view`,`permissions_is_owner`,`role_role_id`,`role_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        // Each nullable string binds NULL when absent, else its value, at the index of its column
        // in the list above.
        if (value.getMemberId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMemberId());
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
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getImageLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageLink());
        }
        final int _tmp;
        // The non-null Boolean is stored as 1 or 0.
        _tmp = value.isConfirmed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getCreatedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedDate());
        }
        final MemberPermissions _tmpPermissions = value.getPermissions();
        // Each Boolean? keeps three states: true binds 1, false binds 0 and null binds NULL.
        if(_tmpPermissions != null) {
          final Integer _tmp_1;
          if (_tmpPermissions.getCanAdd() == null) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _tmpPermissions.getCanAdd() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpPermissions.getCanEdit() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpPermissions.getCanEdit() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_2);
          }
          final Integer _tmp_3;
          if (_tmpPermissions.getCanShare() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPermissions.getCanShare() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_3);
          }
          final Integer _tmp_4;
          if (_tmpPermissions.getCanView() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _tmpPermissions.getCanView() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_4);
          }
          final Integer _tmp_5;
          if (_tmpPermissions.isOwner() == null) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _tmpPermissions.isOwner() ? 1 : 0;
          }
          if (_tmp_5 == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmp_5);
          }
        } else {
          // A missing permissions object writes five NULLs. Reading turns five NULLs back into
          // null, so a MemberPermissions whose fields are all null also comes back as null.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final Role _tmpRole = value.getRole();
        // Role follows the same rule: a Role with both fields null reads back as null.
        if(_tmpRole != null) {
          if (_tmpRole.getRoleId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpRole.getRoleId());
          }
          if (_tmpRole.getName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpRole.getName());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
      }
    };
    // Has one bound argument, so a single compiled statement serves every call.
    this.__preparedStmtOfDeleteForCalendar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM members WHERE calendar_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Member> members) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failing row leaves none of them written. Called
    // inside refreshMembers' runInTransaction, it joins that outer transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMember.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Member getMember(final String calendarId, final String userId) {
    final String _sql = "SELECT * FROM members WHERE calendar_id = ? AND user_id = ?";
    // Taken from Room's shared query pool with room for two arguments, and released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds NULL, and calendar_id = NULL is never true in SQL, so it finds no row.
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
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
      final Member _result;
      // Only the first row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comCalravexCalravexCalendarPeopleDataEntityMember(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Member> getMembers(final String calendarId, final String nameLike) {
    // nameLike is a LIKE pattern. MemberRepository passes "%filter%", so filter "an" matches
    // "Anna" and "Dan", since SQLite's LIKE ignores ASCII case. Rows whose name is NULL never
    // match.
    final String _sql = "SELECT * FROM members WHERE calendar_id = ? AND name LIKE ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    _argIndex = 2;
    if (nameLike == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameLike);
    }
    // The statement is bound once here and shared by every data source the factory creates; each
    // create() gives a fresh source after an invalidation.
    return new DataSource.Factory<Integer, Member>() {
      @Override
      public LimitOffsetDataSource<Member> create() {
        // false means page queries are not wrapped in a transaction. The table list makes the
        // source invalid on any write to members, so the paged list reloads.
        return new LimitOffsetDataSource<Member>(__db, _statement, false, new String[]{"members"}) {
          @Override
          protected List<Member> convertRows(final Cursor cursor) {
            // Sized to the rows the page cursor holds.
            final List<Member> _result = new ArrayList<Member>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Member _item;
              // Rows are converted in cursor order, which follows ORDER BY name.
              _item = __entityCursorConverter_comCalravexCalravexCalendarPeopleDataEntityMember(cursor);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public void delete(final List<String> memberIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The number of placeholders depends on the call, so the SQL is built anew each time: three
    // ids give IN (?,?,?).
    _stringBuilder.append("DELETE FROM members WHERE member_id IN (");
    final int _inputSizememberIds = memberIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizememberIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled for this call only, not shared like the statement in deleteForCalendar.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in list order from index 1; a null id binds NULL and matches no row.
    for (String _item : memberIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Ids with no row are not an error; they just delete nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForCalendar(final String calendarId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement, which is released in finally only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForCalendar.acquire();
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
      __preparedStmtOfDeleteForCalendar.release(_stmt);
    }
  }


  // Shared by getMember and the paged query. Column indexes are looked up by name on every call,
  // and a missing column throws IllegalArgumentException.
  private Member __entityCursorConverter_comCalravexCalravexCalendarPeopleDataEntityMember(Cursor cursor) {
    final Member _entity;
    final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "member_id");
    final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(cursor, "calendar_id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(cursor, "image_link");
    final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(cursor, "is_confirmed");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "created_date");
    final int _cursorIndexOfPermissionsCanAdd = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_add");
    final int _cursorIndexOfPermissionsCanEdit = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_edit");
    final int _cursorIndexOfPermissionsCanShare = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_share");
    final int _cursorIndexOfPermissionsCanView = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_can_view");
    final int _cursorIndexOfPermissionsIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_is_owner");
    final int _cursorIndexOfRoleRoleId = CursorUtil.getColumnIndexOrThrow(cursor, "role_role_id");
    final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(cursor, "role_name");
    final String _tmpMemberId;
    _tmpMemberId = cursor.getString(_cursorIndexOfMemberId);
    final String _tmpCalendarId;
    _tmpCalendarId = cursor.getString(_cursorIndexOfCalendarId);
    final String _tmpUserId;
    _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final String _tmpName;
    _tmpName = cursor.getString(_cursorIndexOfName);
    final String _tmpEmail;
    _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    final String _tmpImageLink;
    _tmpImageLink = cursor.getString(_cursorIndexOfImageLink);
    final boolean _tmpIsConfirmed;
    final int _tmp;
    // Any non-zero value reads as true.
    _tmp = cursor.getInt(_cursorIndexOfIsConfirmed);
    _tmpIsConfirmed = _tmp != 0;
    final String _tmpCreatedDate;
    _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
    final MemberPermissions _tmpPermissions;
    // Permissions are rebuilt unless all five columns are NULL. One set column is enough: can_view
    // = 1 alone gives MemberPermissions(null, null, null, true, null).
    if (! (cursor.isNull(_cursorIndexOfPermissionsCanAdd) && cursor.isNull(_cursorIndexOfPermissionsCanEdit) && cursor.isNull(_cursorIndexOfPermissionsCanShare) && cursor.isNull(_cursorIndexOfPermissionsCanView) && cursor.isNull(_cursorIndexOfPermissionsIsOwner))) {
      final Boolean _tmpPermissionsCanAdd;
      final Integer _tmp_1;
      if (cursor.isNull(_cursorIndexOfPermissionsCanAdd)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfPermissionsCanAdd);
      }
      // 0 reads as false, any other integer as true, and NULL as null.
      _tmpPermissionsCanAdd = _tmp_1 == null ? null : _tmp_1 != 0;
      final Boolean _tmpPermissionsCanEdit;
      final Integer _tmp_2;
      if (cursor.isNull(_cursorIndexOfPermissionsCanEdit)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getInt(_cursorIndexOfPermissionsCanEdit);
      }
      _tmpPermissionsCanEdit = _tmp_2 == null ? null : _tmp_2 != 0;
      final Boolean _tmpPermissionsCanShare;
      final Integer _tmp_3;
      if (cursor.isNull(_cursorIndexOfPermissionsCanShare)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = cursor.getInt(_cursorIndexOfPermissionsCanShare);
      }
      _tmpPermissionsCanShare = _tmp_3 == null ? null : _tmp_3 != 0;
      final Boolean _tmpPermissionsCanView;
      final Integer _tmp_4;
      if (cursor.isNull(_cursorIndexOfPermissionsCanView)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getInt(_cursorIndexOfPermissionsCanView);
      }
      _tmpPermissionsCanView = _tmp_4 == null ? null : _tmp_4 != 0;
      final Boolean _tmpPermissionsIsOwner;
      final Integer _tmp_5;
      if (cursor.isNull(_cursorIndexOfPermissionsIsOwner)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getInt(_cursorIndexOfPermissionsIsOwner);
      }
      _tmpPermissionsIsOwner = _tmp_5 == null ? null : _tmp_5 != 0;
      _tmpPermissions = new MemberPermissions(_tmpPermissionsCanAdd,_tmpPermissionsCanEdit,_tmpPermissionsCanShare,_tmpPermissionsCanView,_tmpPermissionsIsOwner);
    }  else {
      _tmpPermissions = null;
    }
    final Role _tmpRole;
    // A role is built when either column is set, so a name without an id gives Role(null, name).
    if (! (cursor.isNull(_cursorIndexOfRoleRoleId) && cursor.isNull(_cursorIndexOfRoleName))) {
      final String _tmpRoleRoleId;
      _tmpRoleRoleId = cursor.getString(_cursorIndexOfRoleRoleId);
      final String _tmpRoleName;
      _tmpRoleName = cursor.getString(_cursorIndexOfRoleName);
      _tmpRole = new Role(_tmpRoleRoleId,_tmpRoleName);
    }  else {
      _tmpRole = null;
    }
    // Arguments follow the order of Member's constructor.
    _entity = new Member(_tmpMemberId,_tmpCalendarId,_tmpUserId,_tmpName,_tmpEmail,_tmpImageLink,_tmpIsConfirmed,_tmpCreatedDate,_tmpPermissions,_tmpRole);
    return _entity;
  }
}
