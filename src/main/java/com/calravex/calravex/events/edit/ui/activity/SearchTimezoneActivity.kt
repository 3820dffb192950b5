/*
 * Shows a searchable list of timezones and returns the chosen zone to the calling screen. onCreate
 * sets up the toolbar, binds the view model, installs the adapter with its click actions, passes
 * the preselected zone id to the view model and observes its state. Each ready state rebuilds the
 * list as headed recents followed by all timezones. A click marks the zone in both the adapter and
 * the view model, and the save action sends that zone back as a result before finishing.
 */
package com.calravex.calravex.events.edit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.calravex.calravex.R
import com.calravex.calravex.common.activity.SearchToolbarActivity
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.common.ui.AnimatedActionMenuController
import com.calravex.calravex.databinding.ActivitySearchTimezoneBinding
import com.calravex.calravex.events.edit.ui.model.TimezonesUiState
import com.calravex.calravex.events.edit.ui.model.TimezonesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.joda.time.DateTimeZone
import kotlin.coroutines.CoroutineContext

class SearchTimezoneActivity : SearchToolbarActivity() {

    companion object {

        /**
         * Result code sent back on save; the two request codes let a caller tell a start-zone pick
         * from an end-zone pick.
         */
        const val SELECT_TIMEZONE_RESULT_CODE = 291

        const val SELECT_START_TIMEZONE_REQUEST_CODE = 306

        const val SELECT_END_TIMEZONE_REQUEST_CODE = 307

        const val BUNDLE_KEY_SELECTED_TIMEZONE = "bundle_key_selected_timezone"

        const val BUNDLE_KEY_SELECTED_TIMEZONE_ID = "bundle_key_selected_timezone_id"
    }

    override val contentLayoutId = R.layout.activity_search_timezone

    /**
     * Its menuItem is only set in onCreateOptionsMenu, so save handling reads its pending state
     * after the menu exists.
     */
    private val actionButtonController by lazy { AnimatedActionMenuController(R.drawable.avd_anim_saved_finish) }

    internal val viewModel: TimezonesViewModel by lazy {
        ViewModelProviders.of(this)[TimezonesViewModel::class.java]
    }

    private val binding: ActivitySearchTimezoneBinding by lazy {
        dataBinding as ActivitySearchTimezoneBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setClearOnSetup(true)
        setSearchExpandable(true)
        setSearchExpanded(false)
        setNavIconAsUp()
        setToolbarTitle(R.string.select_timezone)

        // Null when the caller passed no id; it goes to onViewReady as it is.
        val selectedId = intent.getStringExtra(BUNDLE_KEY_SELECTED_TIMEZONE_ID)
        binding.viewModel = viewModel

        binding.recyclerViewTimezones.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewTimezones.adapter = TimezoneAdapter().apply {
            actions = TimezoneRecyclerActions()
        }

        viewModel.onViewReady(selectedId)

        viewModel.uiState.observe(this, Observer { uiState ->
            when (uiState) {
                is TimezonesUiState.TimezonesReady -> updateTimezones(uiState.recents, uiState.items)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_select_timezone, menu)
        // Binds the animated controller to the first menu item, expected to be the save action.
        actionButtonController.menuItem = menu.getItem(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Taps are ignored while the completion animation is pending; the extra may carry a
            // null zone if nothing was selected.
            R.id.save_timezone -> if (!actionButtonController.isCompleteAnimationPending) {
                val data = Intent().apply {
                    putExtra(BUNDLE_KEY_SELECTED_TIMEZONE, viewModel.selectedTimezone.zone)
                }
                setResult(SELECT_TIMEZONE_RESULT_CODE, data)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun query(queryString: String, searchNow: Boolean) {
        // "ab" is ignored, "abc" is searched, and clearing to "" sends the empty query back to the
        // view model.
        if (queryString.length > 2 || queryString.isEmpty()) {
            viewModel.query(queryString)
        }
    }

    private fun updateTimezones(recentTimezones: List<DateTimeZone>, timezones: List<DateTimeZone>) {
        // Mixes String headers with zones: 2 recents and 400 zones give 404 items, with headers at
        // index 0 and 3.
        val list = listOf(getString(R.string.recents)) + recentTimezones +
                listOf(getString(R.string.timezones)) + timezones

        val adapter = binding.recyclerViewTimezones.adapter as TimezoneAdapter
        adapter.updateList(list)
        // Reapplies the highlight after every refresh, so the selection stays marked when a search
        // filters the list.
        viewModel.selectedTimezone.zone?.let { adapter.selectTimezone(it) }
    }

    inner class TimezoneRecyclerActions : GenericRecyclerActions(), CoroutineScope {

        /**
         * Runs coroutines from this scope on the main thread, where views and the adapter may be
         * touched.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main

        fun onClickTimezoneItem(view: View, timezone: DateTimeZone) {
            // Posting defers the selection until the view's message queue runs it.
            view.post {
                (adapter as TimezoneAdapter).run {
                    selectTimezone(timezone)
                    viewModel.setSelected(timezone)
                }
            }
        }
    }
}
