/*
 * Checks SearchHintUseCase over a SearchHintRepository backed by the app's AppDatabase. Three
 * hints are stored, "jazz" twice with the later date on its second add. Querying "jazz" must
 * return each hint text once, newest first. The database is opened before each test and destroyed
 * after it, so no stored hints carry over from one test to the next.
 */
package com.calravex.calravex.calendar.search

import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.calendar.search.db.SearchHint
import com.calravex.calravex.calendar.search.db.SearchHintRepository
import com.calravex.calravex.calendar.search.usecases.SearchHintUseCase
import com.calravex.calravex.common.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hints' rule (J25), through the app's SearchHintRepository on AppDatabase: a word searched
 * again is one hint, newest first. (The search screen's job is in CalendarJobsTest.)
 */
@RunWith(RobolectricTestRunner::class)
class SearchHintTest {

    private lateinit var db: AppDatabase
    private lateinit var repository: SearchHintRepository

    @Before
    fun open() {
        db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        repository = SearchHintRepository(db)
    }

    @After
    fun close() = db.destroy()

    @Test
    fun theSameWordSearchedAgainIsOneHintNewestFirst() = runBlocking {
        // This first "jazz" is older than both hints that follow; the use case drops it as a
        // repeat.
        repository.add(SearchHint(hint = "jazz", date = "2026-01-01T10:00:00.000Z"))
        repository.add(SearchHint(hint = "jazz night", date = "2026-01-02T10:00:00.000Z"))
        repository.add(SearchHint(hint = "jazz", date = "2026-01-03T10:00:00.000Z"))

        // Only the hint texts are compared, not their dates.
        val hints = SearchHintUseCase(searchHintRepository = repository).execute("jazz").map { it.hint }

        // Trace: the third add is the newest "jazz" and the second add is "jazz night", so newest
        // first gives "jazz", then "jazz night". The first "jazz" does not appear twice.
        assertEquals(listOf("jazz", "jazz night"), hints)
    }
}
