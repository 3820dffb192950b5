/*
 * Checks that GetInitialTimezoneUseCase turns a zone id into that named zone and a null id into
 * the device's default zone.
 */
package com.calravex.calravex.events.edit

import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.events.edit.usecases.datetime.GetInitialTimezoneUseCase
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InitialTimezoneTest {

    @Test
    fun eventTimezoneComesFromItsIdAndFallsBackToTheDevice() {
        // Loads Joda's time zone data from the app's resources, which named ids such as
        // "Europe/Paris" need before they can be resolved.
        JodaTimeAndroid.init(ApplicationProvider.getApplicationContext())
        val zone = GetInitialTimezoneUseCase().execute("Europe/Paris")
        // Paris is on summer time on 1 June 2020, so its offset is UTC+2: 2 × 3,600,000 ms =
        // 7,200,000 ms.
        assertEquals(2 * 3600000, zone.getOffset(DateTime(2020, 6, 1, 12, 0, zone)))
        assertEquals(org.joda.time.DateTimeZone.getDefault(), GetInitialTimezoneUseCase().execute(null))
    }
}
