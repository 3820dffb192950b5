/*
 * Room entity for the streams table, with one row per stream keyed by stream_id; the channel and
 * name columns may be null.
 */
package com.calravex.calravex.livestream.broadcast.domain.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "streams")
data class Stream(
    @PrimaryKey @ColumnInfo(name = "stream_id") var streamId: String,
    @ColumnInfo(name = "channel_id") var channelId: String?,
    @ColumnInfo(name = "stream_name") var streamName: String?
)
