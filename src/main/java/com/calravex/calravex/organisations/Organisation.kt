package com.calravex.calravex.organisations

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An organisation the user belongs to; at most one is selected at a time.
 */
@Entity(tableName = "organisations")
data class Organisation(
    @PrimaryKey
    @ColumnInfo(name = "organisation_id") val organisationId: String,
    @ColumnInfo(name = "name") val name: String?,
    @ColumnInfo(name = "visibility") val visibility: String?,
    @ColumnInfo(name = "short_name") val shortName: String?,
    @ColumnInfo(name = "logo_url") val logoURL: String?,
    @ColumnInfo(name = "selected") val selected: Boolean?,
    @ColumnInfo(name = "should_prompt_info") val shouldPromptInfo: Boolean?,
    @ColumnInfo(name = "should_hide_explore") val hideExplore: Boolean
)
