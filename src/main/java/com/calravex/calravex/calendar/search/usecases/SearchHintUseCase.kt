/*
 * Looks up stored search hints by wrapping the text in percent signs, the LIKE wildcard form for a
 * contains match.
 */
package com.calravex.calravex.calendar.search.usecases

import com.calravex.calravex.calendar.search.db.ISearchHintRepository

class SearchHintUseCase(
    private val searchHintRepository: ISearchHintRepository
) {
    suspend fun execute(hint: String) = searchHintRepository.searchHint("%$hint%")
}
