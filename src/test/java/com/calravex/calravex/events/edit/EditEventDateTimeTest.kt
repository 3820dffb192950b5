/*
 * Checks the edit screen's date, time and time-zone use cases directly, with no views involved.
 * Each test starts from the same Paris start and end, calls one use case's suspend execute, and
 * checks either the returned start, end or recurrence or the type of error it throws. The local
 * assertThrows runs the call inside runBlocking, so a thrown suspend error can be matched by type.
 * setUp initialises Joda's Android time-zone support through the Robolectric application context
 * before each test.
 */
package com.calravex.calravex.events.edit

import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.events.edit.usecases.datetime.EndDateBeforeStartDateError
import com.calravex.calravex.events.edit.usecases.datetime.InvalidDateTimeInput
import com.calravex.calravex.events.edit.usecases.datetime.SetEndDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetEndTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetEndTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetStartDateUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetStartTimeUseCase
import com.calravex.calravex.events.edit.usecases.datetime.SetStartTimezoneUseCase
import com.calravex.calravex.events.edit.usecases.datetime.StartDateAfterEndDateError
import com.calravex.recurrence.RRuleFormat
import kotlinx.coroutines.runBlocking
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the edit screen's date, time and time-zone pickers.
 */
@RunWith(RobolectricTestRunner::class)
class EditEventDateTimeTest {

    private val paris = DateTimeZone.forID("Europe/Paris")

    // Monday 1 June 2026, 10:00 to 11:30 in Paris
    private val start = DateTime(2026, 6, 1, 10, 0, paris)
    /**
     * The 90-minute gap between start and end is the duration the start-moving tests expect to be
     * kept.
     */
    private val end = DateTime(2026, 6, 1, 11, 30, paris)

    @Before
    fun setUp() {
        // Runs before every test, so each use case call finds Joda's zone data ready.
        JodaTimeAndroid.init(ApplicationProvider.getApplicationContext())
    }

    /**
     * JUnit's assertThrows cannot take a suspend block, so the block is run through runBlocking
     * here.
     */
    private fun assertThrows(type: Class<out Throwable>, block: suspend () -> Unit) {
        try {
            runBlocking { block() }
            fail("expected ${type.simpleName}")
        } catch (e: Throwable) {
            // The AssertionError from fail() is caught too and rethrown, because none of the
            // tested types matches it, so a block that throws nothing still fails.
            if (!type.isInstance(e)) throw e
        }
    }

    @Test
    fun movingTheStartDateKeepsTheDurationAndMovesAWeeklyRuleToTheNewDay() = runBlocking {
        // This rule is parsed with the "RRULE:" prefix and the daily one below without it, so
        // parse takes both forms.
        val weeklyOnMonday = RRuleFormat.parse("RRULE:FREQ=WEEKLY;BYDAY=MO;COUNT=10")

        // to Wednesday 3 June
        val result = SetStartDateUseCase().execute(start, end, 2026, 6, 3, weeklyOnMonday)

        // Moving Monday 1 June to Wednesday 3 June shifts both ends by two days: 10:00–11:30
        // becomes 10:00–11:30 on the 3rd.
        assertEquals(DateTime(2026, 6, 3, 10, 0, paris), result.start)
        assertEquals(DateTime(2026, 6, 3, 11, 30, paris), result.end)
        // BYDAY=MO becomes WE to follow the new day, and COUNT=10 is kept. The recurrence is
        // non-null only when the rule was rewritten.
        assertEquals("RRULE:FREQ=WEEKLY;BYDAY=WE;COUNT=10", RRuleFormat.format(result.recurrence!!))
        // a daily rule needs no change
        assertNull(SetStartDateUseCase().execute(start, end, 2026, 6, 3, RRuleFormat.parse("FREQ=DAILY")).recurrence)
    }

    @Test
    fun movingTheStartTimeKeepsTheDuration() = runBlocking {
        // Start 10:00 becomes 14:00, and the kept 90 minutes put the end at 15:30.
        val result = SetStartTimeUseCase().execute(start, end, 14, 0)
        assertEquals(DateTime(2026, 6, 1, 15, 30, paris), result.end)
    }

    @Test
    fun anEndBeforeTheStartIsRefused() {
        // 31 May falls before the 1 June start date, and 09:00 before the 10:00 start time.
        assertThrows(EndDateBeforeStartDateError::class.java) { SetEndDateUseCase().execute(start, end, 2026, 5, 31) }
        assertThrows(EndDateBeforeStartDateError::class.java) { SetEndTimeUseCase().execute(start, end, 9, 0) }
        // an end equal to the start is refused as well
        assertThrows(EndDateBeforeStartDateError::class.java) { SetEndTimeUseCase().execute(start, end, 10, 0) }
        runBlocking {
            // An accepted date or time is returned as the new end. The 2 June date keeps 11:30,
            // and 12:15 stays on 1 June.
            assertEquals(DateTime(2026, 6, 2, 11, 30, paris), SetEndDateUseCase().execute(start, end, 2026, 6, 2))
            assertEquals(DateTime(2026, 6, 1, 12, 15, paris), SetEndTimeUseCase().execute(start, end, 12, 15))
        }
    }

    @Test
    fun aZoneKeepsTheWallClockTimeAndMayNotPutTheEndBeforeTheStart() {
        val newYork = DateTimeZone.forID("America/New_York")
        runBlocking {
            val endInNewYork = SetEndTimezoneUseCase().execute(start, end, newYork)
            // The end keeps its 11:30 wall-clock time but is read in New York, so the instant
            // moves to 17:30 Paris time. The result carries both the datetime and the zone.
            assertEquals(DateTime(2026, 6, 1, 11, 30, newYork), endInNewYork.resultDateTime)
            assertEquals(newYork, endInNewYork.timezone)
        }
        // 11:30 in Tokyo is 04:30 in Paris, before the 10:00 start
        val tokyo = DateTimeZone.forID("Asia/Tokyo")
        assertThrows(EndDateBeforeStartDateError::class.java) { SetEndTimezoneUseCase().execute(start, end, tokyo) }
        // 10:00 in New York is 16:00 in Paris, after the 11:30 end
        assertThrows(StartDateAfterEndDateError::class.java) { SetStartTimezoneUseCase().execute(start, end, newYork) }
    }

    @Test
    fun aMissingDateOrTimeIsInvalidInput() {
        // A null start or end, or an hour of -1, gives InvalidDateTimeInput instead of another
        // exception; the zone use case checks its start the same way.
        assertThrows(InvalidDateTimeInput::class.java) { SetStartDateUseCase().execute(null, end, 2026, 6, 3) }
        assertThrows(InvalidDateTimeInput::class.java) { SetEndDateUseCase().execute(start, null, 2026, 6, 3) }
        assertThrows(InvalidDateTimeInput::class.java) { SetEndTimeUseCase().execute(start, end, -1, 0) }
        assertThrows(InvalidDateTimeInput::class.java) { SetEndTimezoneUseCase().execute(null, end, paris) }
    }
}
