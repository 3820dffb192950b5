package com.calravex.calravex.calendar.search.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchHintsDao {

    /**
     * The query string is passed to LIKE unchanged, so callers must add any % wildcards. Results
     * are sorted by the date text, newest first.
     */
    @Query("SELECT * FROM search_hints WHERE hint LIKE :queryString ORDER BY date DESC")
    fun selectSearchHints(queryString: String): List<SearchHint>

    @Delete
    fun delete(hint: SearchHint)

    /**
     * Because hint is unique, inserting an existing text replaces the old row and refreshes its
     * date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(hint: SearchHint)

}
