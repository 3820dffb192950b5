/*
 * Forwards hint lookups and inserts to the Room DAO. Each call runs on Dispatchers.Default, so the
 * blocking database work stays off the calling coroutine's thread.
 */
package com.calravex.calravex.calendar.search.db

import com.calravex.calravex.common.db.AppDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchHintRepository(val db: AppDatabase) : ISearchHintRepository {

    override suspend fun searchHint(query: String): List<SearchHint> {
        return withContext(Dispatchers.Default) {
            db.searchHintsDao().selectSearchHints(query);
        }
    }

    override suspend fun add(hint: SearchHint) {
        withContext(Dispatchers.Default) {
            db.searchHintsDao().insert(hint)
        }
    }

}
