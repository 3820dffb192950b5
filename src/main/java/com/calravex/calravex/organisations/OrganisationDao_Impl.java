/*
 * Keeps the organisations table in step with a supplied list and tracks which organisation carries
 * the selected flag. Writes upsert a batch, run the interface's default syncOrgs body inside one
 * transaction, set the flag on one row or clear it on every row, and delete each row whose id is
 * missing from a given list. Reads return all rows or the row with selected = 1, either as
 * LiveData that re-queries when the organisations table changes or once on the calling thread.
 * Booleans are stored as 1 or 0. selected and should_prompt_info may also be NULL, and reads keep
 * that as a null Boolean. The selected-row reads return only the first match, so to move the
 * selection a caller clears it with deselectAllOrgs before calling selectOrg(id, true).
 */
package com.calravex.calravex.organisations;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OrganisationDao_Impl implements OrganisationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Organisation> __insertionAdapterOfOrganisation;

  private final SharedSQLiteStatement __preparedStmtOfSelectOrg;

  private final SharedSQLiteStatement __preparedStmtOfDeselectAllOrgs;

  public OrganisationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Eight columns are bound in the order of the INSERT text. An existing row that conflicts on a
    // key or unique constraint is replaced by the incoming one.
    this.__insertionAdapterOfOrganisation = new EntityInsertionAdapter<Organisation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `organisations` (`organisation_id`,`name`,`visibility`,`short_name`,`logo_url`,`selected`,`should_prompt_info`,`should_hide_explore`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Organisation value) {
        if (value.getOrganisationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrganisationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVisibility() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisibility());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
        if (value.getLogoURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogoURL());
        }
        // A nullable Boolean is stored as three states: true binds 1, false binds 0 and null binds
        // NULL. For example, Boolean.FALSE puts 0 in column 6.
        final Integer _tmp;
        if (value.getSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getShouldPromptInfo() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getShouldPromptInfo() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // There is no null check here, so column 8 is always bound as 0 or 1.
        final int _tmp_2;
        _tmp_2 = value.getHideExplore() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
      }
    };
    // Binds two parameters, the flag first and the organisation id second. This order must match
    // the binds in selectOrg.
    this.__preparedStmtOfSelectOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE organisations SET selected = ? WHERE organisation_id = ?";
        return _query;
      }
    };
    // The statement has no WHERE clause, so it writes 0 into the selected column of every row.
    this.__preparedStmtOfDeselectAllOrgs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE organisations SET selected = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertOrganisation(final Iterable<Organisation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole Iterable is upserted in one transaction and rolls back together if any row
      // fails.
      __insertionAdapterOfOrganisation.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncOrgs(final Iterable<Organisation> orgsList) {
    __db.beginTransaction();
    try {
      // The interface's default body runs inside this outer transaction, so the DAO calls it makes
      // commit together or not at all.
      OrganisationDao.DefaultImpls.syncOrgs(this, orgsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void selectOrg(final String organisation_id, final boolean selected) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSelectOrg.acquire();
    int _argIndex = 1;
    final int _tmp;
    // For example, selectOrg("a", true) runs UPDATE organisations SET selected = 1 WHERE
    // organisation_id = 'a'. A null id binds NULL, matches no row, and so updates nothing.
    _tmp = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (organisation_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, organisation_id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSelectOrg.release(_stmt);
    }
  }

  @Override
  public void deselectAllOrgs() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeselectAllOrgs.acquire();
    __db.beginTransaction();
    try {
      // This touches every row, including those whose selected value is NULL, and leaves them all
      // at 0.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeselectAllOrgs.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Organisation>> getOrganisationList() {
    final String _sql = "SELECT * FROM organisations";
    // The query takes no arguments. It lives as long as the LiveData because call() runs again on
    // each change, so it is released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the organisations table and runs call() again while the
    // LiveData is observed. Any insert, update or delete above therefore pushes a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"organisations"}, false, new Callable<List<Organisation>>() {
      @Override
      public List<Organisation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfShouldPromptInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "should_prompt_info");
          final int _cursorIndexOfHideExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "should_hide_explore");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<Organisation> _result = new ArrayList<Organisation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Organisation _item;
            final String _tmpOrganisationId;
            _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpVisibility;
            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            final String _tmpLogoURL;
            _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
            final Boolean _tmpSelected;
            final Integer _tmp;
            // Checking isNull first keeps NULL apart from 0. A stored NULL becomes null, 0 becomes
            // false, and any other integer such as 2 becomes true.
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            _tmpSelected = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpShouldPromptInfo;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShouldPromptInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShouldPromptInfo);
            }
            _tmpShouldPromptInfo = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHideExplore;
            final int _tmp_2;
            // should_hide_explore is read without an isNull check, and any non-zero integer
            // becomes true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfHideExplore);
            _tmpHideExplore = _tmp_2 != 0;
            _item = new Organisation(_tmpOrganisationId,_tmpName,_tmpVisibility,_tmpShortName,_tmpLogoURL,_tmpSelected,_tmpShouldPromptInfo,_tmpHideExplore);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is finalized, after the LiveData
        // that holds it is no longer reachable.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Organisation> getSelectedOrganisationObservable() {
    // The query matches only the literal value 1. A row storing 2 reads as selected in
    // getOrganisationList but is never returned here.
    final String _sql = "SELECT * FROM organisations WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"organisations"}, false, new Callable<Organisation>() {
      @Override
      public Organisation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfShouldPromptInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "should_prompt_info");
          final int _cursorIndexOfHideExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "should_hide_explore");
          final Organisation _result;
          // Only the first matching row is used. When no row is selected, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpOrganisationId;
            _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpVisibility;
            _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            final String _tmpLogoURL;
            _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            _tmpSelected = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpShouldPromptInfo;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShouldPromptInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShouldPromptInfo);
            }
            _tmpShouldPromptInfo = _tmp_1 == null ? null : _tmp_1 != 0;
            final boolean _tmpHideExplore;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHideExplore);
            _tmpHideExplore = _tmp_2 != 0;
            _result = new Organisation(_tmpOrganisationId,_tmpName,_tmpVisibility,_tmpShortName,_tmpLogoURL,_tmpSelected,_tmpShouldPromptInfo,_tmpHideExplore);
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
  public Organisation getSelectedOrganisation() {
    // This runs the same query as the observable version, but once, on the calling thread.
    final String _sql = "SELECT * FROM organisations WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in the finally block, even if mapping the row
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrganisationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organisation_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfLogoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfShouldPromptInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "should_prompt_info");
      final int _cursorIndexOfHideExplore = CursorUtil.getColumnIndexOrThrow(_cursor, "should_hide_explore");
      final Organisation _result;
      if(_cursor.moveToFirst()) {
        final String _tmpOrganisationId;
        _tmpOrganisationId = _cursor.getString(_cursorIndexOfOrganisationId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        final String _tmpLogoURL;
        _tmpLogoURL = _cursor.getString(_cursorIndexOfLogoURL);
        final Boolean _tmpSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
        }
        _tmpSelected = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpShouldPromptInfo;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShouldPromptInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShouldPromptInfo);
        }
        _tmpShouldPromptInfo = _tmp_1 == null ? null : _tmp_1 != 0;
        final boolean _tmpHideExplore;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHideExplore);
        _tmpHideExplore = _tmp_2 != 0;
        _result = new Organisation(_tmpOrganisationId,_tmpName,_tmpVisibility,_tmpShortName,_tmpLogoURL,_tmpSelected,_tmpShouldPromptInfo,_tmpHideExplore);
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
  public void deleteOrganisations(final List<String> organisationIds) {
    __db.assertNotSuspendingTransaction();
    // One placeholder is appended per id. For example, ["a","b"] gives `DELETE FROM organisations
    // WHERE organisation_id NOT IN (?,?)`, which removes every other row. A null list throws at
    // size() before any SQL runs.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM organisations WHERE organisation_id NOT IN (");
    final int _inputSize = organisationIds.size();
    // SQLite accepts an empty list, and `NOT IN ()` is true for every row, so passing an empty
    // list deletes every organisation.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because the number of placeholders depends on the
    // list size, so a shared statement cannot be reused here.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : organisationIds) {
      // If any id is null, `NOT IN` evaluates to NULL rather than true for every row, so the call
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The delete runs in its own transaction, and endTransaction rolls it back if
      // executeUpdateDelete throws.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
