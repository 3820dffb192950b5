/*
 * Loads matching search hints and stores new ones.
 */
package com.calravex.calravex.calendar.search.db

interface ISearchHintRepository {

    suspend fun searchHint(query: String): List<SearchHint>

    suspend fun add(hint: SearchHint)

}
