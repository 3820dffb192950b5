/*
 * Reads the event and calendar ids from the intent and hands them to EventLinkingViewModel. It
 * then sets up the toolbar and a list whose adapter gets EventLinkingActions for row taps, and
 * refreshes that list from calendarLinkItems. init is called on every onCreate, including after a
 * rotation, with the same extras.
 */
package com.calravex.calravex.events.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calravex.calravex.R
import com.calravex.calravex.events.adapter.EventLinkingAdapter
import com.calravex.calravex.events.model.EventLinkingViewModel

/**
 * Lists the originating calendar of an event and the user's calendars it can be linked to.
 */
class EventLinkingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_recycler_view)

        val viewModel = ViewModelProvider(this).get(EventLinkingViewModel::class.java)
        // The !! on the current calendar id and the event id makes a launch without them crash
        // here.
        val currentCalendarId = intent.getStringExtra("CURRENT_CALENDAR_ID_EXTRA")!!
        viewModel.init(
            intent.getStringExtra("EVENT_ID_EXTRA")!!,
            intent.getStringExtra("EVENT_TITLE_EXTRA") ?: "",
            currentCalendarId,
            // An event without a known origin is treated as coming from the current calendar.
            intent.getStringExtra("ORIGINATING_CALENDAR_ID_EXTRA") ?: currentCalendarId
        )

        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // The title is read after init, which is given the event title first.
        toolbar.title = viewModel.getActionBarTitleFromEventTitle()
        toolbar.navigationIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_back, theme)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val adapter = EventLinkingAdapter()
        adapter.setActions(EventLinkingActions())
        findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = LinearLayoutManager(this@EventLinkingActivity)
            this.adapter = adapter
        }

        // Each emission replaces the adapter's whole list.
        viewModel.calendarLinkItems.observe(this, Observer { adapter.updateCalendarLinkList(it) })
    }
}
