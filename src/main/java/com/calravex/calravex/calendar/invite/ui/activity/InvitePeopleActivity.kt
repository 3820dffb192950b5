/*
 * Hosts the invite screen. It binds the view model into the layout, attaches a list adapter whose
 * add action forwards to the model, and then passes itself to the model through initialize. The
 * model calls showSelectedUsers and showResults with LiveData, which the activity observes to
 * rebuild the chips and submit search results. A toolbar search sets a flag so the next result
 * list scrolls to the top. close returns the invite count to the caller only when it is positive.
 */
package com.calravex.calravex.calendar.invite.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import com.calravex.calravex.R
import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.calendar.invite.ui.ErrorTypes
import com.calravex.calravex.calendar.invite.ui.InvitePeopleContract
import com.calravex.calravex.calendar.invite.ui.model.InvitePeopleViewModel
import com.calravex.calravex.common.activity.SearchToolbarActivity
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.databinding.ActivityInvitePeopleBinding
import com.google.android.material.chip.Chip

class InvitePeopleActivity : SearchToolbarActivity(), InvitePeopleContract.View {

    companion object {

        const val INVITE_PEOPLE_REQUEST_ID = 18

        const val CALENDAR_ID = "calendar_id"

        const val INVITE_COUNT_KEY = "invite_nr_key"

        /**
         * Launched for a result with INVITE_PEOPLE_REQUEST_ID, so the caller can read
         * INVITE_COUNT_KEY from the result intent.
         */
        fun startActivity(context: Activity, calendarId: String) {
            val intent = Intent(context, InvitePeopleActivity::class.java)
            intent.putExtra(CALENDAR_ID, calendarId)
            context.startActivityForResult(intent, INVITE_PEOPLE_REQUEST_ID)
        }
    }

    /**
     * Set by query and cleared on the next result delivery, so only results that follow a search
     * scroll to the top.
     */
    var shouldScroll = false

    /**
     * Lazy, so the provider is asked only once the activity exists; ViewModelProviders keeps the
     * same instance across configuration changes.
     */
    private val viewModel: InvitePeopleContract.Model by lazy {
        ViewModelProviders.of(this).get(InvitePeopleViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.invite_people)
        setSearchHint(getString(R.string.enter_name_email_or_phone_number_to_invite_people))
        setNavIconAsUp()

        val binding = (getDataBinding() as ActivityInvitePeopleBinding)
        binding.viewModel = viewModel

        val peopleAdapter = PeopleAdapter()
        peopleAdapter.setActions(object : InviteRecyclerActions() {
            override fun addToInviteList(contact: Contact) {
                viewModel.addToInviteList(contact)
            }
        })
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.people_vertical_spacing)
            )
        )
        recyclerView.adapter = peopleAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The !! throws if the activity is started without CALENDAR_ID; startActivity always
        // supplies it.
        val calendarId = intent.getStringExtra(CALENDAR_ID)!!
        // This comes after the adapter is attached, because showResults casts recyclerView.adapter
        // to PeopleAdapter and that cast would fail before then.
        viewModel.initialize(this, calendarId)
    }

    override fun showError(errorTypes: ErrorTypes) {
        when (errorTypes) {
            ErrorTypes.Network -> makeShortSnackbar(
                this,
                getString(R.string.action_needs_network_connection)
            ).show()
            ErrorTypes.Other -> makeShortSnackbar(
                this,
                getString(R.string.action_couldnt_be_completed)
            ).show()
            ErrorTypes.InviteLimitReached -> makeShortSnackbar(
                this,
                getString(R.string.limit_hour_share_reached)
            ).show()
        }
    }

    /**
     * searchNow is ignored, so every query goes straight to the model.
     */
    override fun query(queryString: String, searchNow: Boolean) {
        shouldScroll = true
        viewModel.searchUsers(queryString)
    }


    override fun showSelectedUsers(selectedUsers: LiveData<List<Contact>>) {
        (getDataBinding() as? ActivityInvitePeopleBinding)?.run {
            // Each call adds a new observer; on every emission the chip group is cleared and
            // rebuilt from the full list, so chip order matches list order.
            selectedUsers.observe(this@InvitePeopleActivity, Observer { userList ->
                val chipGroup = inviteChipGroup
                chipGroup.removeAllViews()
                userList?.forEachIndexed { index, contact ->
                    val chip = Chip(this@InvitePeopleActivity)
                    // The tag holds the contact id, so the close icon removes the chip's contact
                    // by id rather than by position.
                    chip.tag = contact.id
                    chip.text = contact.name
                    chip.isCloseIconVisible = true
                    chip.setOnCloseIconClickListener {
                        this@InvitePeopleActivity.viewModel.removeFromInviteList(chip.tag.toString())
                    }
                    chipGroup.addView(chip, index)
                }
            })
        }
    }

    override fun showResults(resultLiveData: LiveData<List<Any>>) {
        (getDataBinding() as? ActivityInvitePeopleBinding)?.run {
            val recyclerView = recyclerView
            val adapter = recyclerView.adapter as PeopleAdapter
            // SNAP_TO_START aligns the top of the target item with the top of the list.
            val smoothScroller = object : LinearSmoothScroller(this@InvitePeopleActivity) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            resultLiveData.observe(this@InvitePeopleActivity, Observer {
                adapter.submitList(it)
                if (shouldScroll) {
                    // Scrolls to position 0 400 ms after the list is submitted. The flag is reset
                    // at once, so later emissions without a new query leave the scroll position
                    // alone.
                    recyclerView.postDelayed({
                        smoothScroller.targetPosition = 0
                        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                    }, 400)
                    shouldScroll = false
                }
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base back handling, if the search view is no longer expanded, an empty query
        // is sent so the model can reset the results.
        if (!isSearchExpanded()) viewModel.searchUsers("")
    }

    override fun close(count: Int) {
        // With a count of zero no result is set, so the caller receives the default
        // RESULT_CANCELED.
        if (count > 0) {
            val intent = Intent()
            intent.putExtra(INVITE_COUNT_KEY, count)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    /**
     * This is the layout whose binding is cast to ActivityInvitePeopleBinding above.
     */
    override val contentLayoutId = R.layout.activity_invite_people
}
