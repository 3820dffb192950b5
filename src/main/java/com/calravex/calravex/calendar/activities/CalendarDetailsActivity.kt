/*
 * Hosts the details screen for one calendar: on creation it inflates the main layout and puts a
 * non-preview CalendarDetailsFragment into the content frame.
 */
package com.calravex.calravex.calendar.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calravex.calravex.R
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment

class CalendarDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        showCalendarDetailsFragment()
    }

    private fun showCalendarDetailsFragment() {
        // The launching intent must carry a "calendarId" string extra, because the !! throws at
        // startup when it is absent.
        val calendarId = intent.getStringExtra("calendarId")!!
        val details = CalendarDetailsFragment.newInstance(calendarId, isPreview = false)
        supportFragmentManager.beginTransaction().replace(
            R.id.content_frame, details
        ).commit()
    }
}
