/*
 * Stores one recent search as a Room row that can also be passed as a Parcelable. Each hint text
 * is unique, and the date string is used to order results.
 */
package com.calravex.calravex.calendar.search.db

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "search_hints", indices = [Index(unique = true, value = ["hint"])])
data class SearchHint(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "key") val key: Int = 0,
    @ColumnInfo(name = "hint") val hint: String,
    @ColumnInfo(name = "date") val date: String
) : Parcelable
