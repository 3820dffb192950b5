package com.calravex.calravex.livestream.broadcast.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calravex.calravex.livestream.broadcast.domain.model.db.Stream

/**
 * Methods for interacting with [Stream]s as stored in the local Room instance for persistent
 * storage.
 */
@Dao()
interface StreamDao {

  /**
   * Get the stream with the given unique ID.
   */
  @Query("\n" +
      "        SELECT * \n" +
      "        FROM streams\n" +
      "        WHERE stream_id == :streamId\n" +
      "    ")
  /**
   * This is a blocking, non-suspend call. It returns null when no row matches; if several rows
   * match, Room returns the first. SQLite treats == as =.
   */
  fun getStream(streamId: String): Stream?

  /**
   * Insert a list of streams into the database.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(items: List<Stream>)

  /**
   * Delete all streams belonging to a particular channel from the local database.
   */
  @Query("\n" +
      "        DELETE FROM streams\n" +
      "        WHERE channel_id = :channelId\n" +
      "    ")
  /**
   * This is a blocking call that removes every row for the channel. When no row matches, nothing
   * happens.
   */
  fun deleteForChannelId(channelId: String)
}
