/*
 * Stores and reads rows of the streams table through Room: it upserts a batch of Stream rows,
 * deletes every row for one channel id, and looks up one row by stream id. The constructor builds
 * the insert adapter and the shared delete statement once, against the database it is given. Each
 * write runs inside its own database transaction. The lookup takes a query from a pool, binds it,
 * maps at most one row into a Stream, and then returns the query to the pool.
 */
package com.calravex.calravex.livestream.broadcast.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calravex.calravex.livestream.broadcast.domain.model.db.Stream;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StreamDao_Impl implements StreamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Stream> __insertionAdapterOfStream;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForChannelId;

  public StreamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that an incoming row which clashes with an existing row on a key or
    // unique constraint replaces that row instead of making the insert fail.
    this.__insertionAdapterOfStream = new EntityInsertionAdapter<Stream>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `streams` (`stream_id`,`channel_id`,`stream_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stream value) {
        // A null field is bound as SQL NULL, because bindString cannot take a null. Positions 1 to
        // 3 follow the column order in the INSERT text above.
        if (value.getStreamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStreamId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        if (value.getStreamName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStreamName());
        }
      }
    };
    // The DELETE text is compiled once and reused. acquire and release must be paired on every
    // call so that the statement can be handed out again.
    this.__preparedStmtOfDeleteForChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        DELETE FROM streams\n"
                + "        WHERE channel_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Stream> streams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row in the list is written inside one transaction. If any insert throws,
      // setTransactionSuccessful is never reached and endTransaction rolls back the whole batch.
      __insertionAdapterOfStream.insert(streams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForChannelId(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForChannelId.acquire();
    int _argIndex = 1;
    // A null channelId is bound as NULL. Because `channel_id = NULL` is never true in SQL, a null
    // argument deletes nothing.
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it is never handed out again
      // while it is still running.
      __preparedStmtOfDeleteForChannelId.release(_stmt);
    }
  }

  @Override
  public Stream getStream(final String streamId) {
    final String _sql = "\n"
            + "        SELECT * \n"
            + "        FROM streams\n"
            + "        WHERE stream_id == ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfStreamName = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_name");
      final Stream _result;
      // Only the first matching row is read. When no row matches, the method returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpStreamId;
        _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final String _tmpStreamName;
        _tmpStreamName = _cursor.getString(_cursorIndexOfStreamName);
        _result = new Stream(_tmpStreamId,_tmpChannelId,_tmpStreamName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is returned even if the row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
