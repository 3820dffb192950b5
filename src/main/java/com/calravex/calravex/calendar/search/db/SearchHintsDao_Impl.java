/*
 * Stores and reads rows of the search_hints table through Room. The constructor builds one insert
 * adapter and one delete adapter, and each write runs inside its own transaction. The lookup binds
 * one argument, copies every matching cursor row into a new SearchHint and closes the cursor on
 * every path. None of the three methods may run inside a suspending transaction.
 */
package com.calravex.calravex.calendar.search.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SearchHintsDao_Impl implements SearchHintsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHint> __insertionAdapterOfSearchHint;

  private final EntityDeletionOrUpdateAdapter<SearchHint> __deletionAdapterOfSearchHint;

  public SearchHintsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHint = new EntityInsertionAdapter<SearchHint>(__db) {
      @Override
      public String createQuery() {
        // A key of 0 is sent as NULL through nullif, so a new hint can be passed with key 0. OR
        // REPLACE makes a row whose key already exists overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `search_hints` (`key`,`hint`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHint value) {
        stmt.bindLong(1, value.getKey());
        // A null hint or date is bound as SQL NULL, not as a string.
        if (value.getHint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHint());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfSearchHint = new EntityDeletionOrUpdateAdapter<SearchHint>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on key alone, so the hint and date of the passed object play no part in
        // what gets deleted.
        return "DELETE FROM `search_hints` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHint value) {
        stmt.bindLong(1, value.getKey());
      }
    };
  }

  @Override
  public void insert(final SearchHint searchHint) {
    // The begin/commit/end sequence below makes the write atomic. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHint.insert(searchHint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SearchHint searchHint) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSearchHint.handle(searchHint);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchHint> selectSearchHints(final String hint) {
    // The argument is used verbatim as a LIKE pattern, so callers supply any wildcards: "mee%"
    // matches "meeting", but "mee" matches only "mee". Dates are compared as text, so the largest
    // string comes first.
    final String _sql = "SELECT * FROM search_hints WHERE hint LIKE ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hint == null) {
      // A null pattern binds NULL, and LIKE against NULL matches no row, so the result is an empty
      // list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hint);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<SearchHint> _result = new ArrayList<SearchHint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHint _item;
        final int _tmpKey;
        _tmpKey = _cursor.getInt(_cursorIndexOfKey);
        final String _tmpHint;
        _tmpHint = _cursor.getString(_cursorIndexOfHint);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item = new SearchHint(_tmpKey,_tmpHint,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
