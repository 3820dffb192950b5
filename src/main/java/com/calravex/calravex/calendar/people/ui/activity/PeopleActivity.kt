/*
 * Runs the screen that manages the members of one calendar, identified by the calendar id passed
 * in the launching intent. onCreate binds the layout, sets up a paged member list and hands the
 * activity to PeopleViewModel. The view model then calls back through showMembers, setActionCount,
 * onActionCompleted and showError. The list's selection for removal or ownership change lives in
 * the view model. The activity acts as the action-mode callback, so each check change invalidates
 * the mode and recolors its menu items, and per-member permission toggles run in coroutines whose
 * TaskResult becomes a snackbar.
 */
package com.calravex.calravex.calendar.people.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub

import androidx.appcompat.view.ActionMode
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.calravex.calravex.R
import com.calravex.calravex.calendar.invite.ui.activity.InvitePeopleActivity
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.ui.ErrorStatus
import com.calravex.calravex.calendar.people.ui.PeopleContract
import com.calravex.calravex.calendar.people.ui.model.MemberItemViewModel
import com.calravex.calravex.calendar.people.ui.model.PeopleViewModel
import com.calravex.calravex.calendar.people.usecases.model.VolatileMember
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.activity.SearchToolbarActivity
import com.calravex.calravex.common.adapter.base.GenericRecyclerActions
import com.calravex.calravex.common.behavior.ScrollAwareFabBehavior
import com.calravex.calravex.common.behavior.hideByCoordinatedTranslateY
import com.calravex.calravex.common.behavior.showByCoordinatedTranslateY
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.getRouter
import com.calravex.calravex.common.ui.ActionModeBuilder
import com.calravex.calravex.common.ui.OnActionItemClickListener
import com.calravex.calravex.common.ui.OnActionsVisibleListener
import com.calravex.calravex.common.ui.SimpleActionModeCallback
import com.calravex.calravex.common.ui.SpacingItemDecoration
import com.calravex.calravex.common.ui.TaskResult
import com.calravex.calravex.common.utils.extensions.getView
import com.calravex.calravex.common.utils.extensions.internetConnectionLost
import com.calravex.calravex.common.utils.extensions.makeLongSnackbar
import com.calravex.calravex.common.utils.extensions.makeShortSnackbar
import com.calravex.calravex.common.utils.extensions.makeSnackbar
import com.calravex.calravex.common.utils.extensions.setItemTextColor
import com.calravex.calravex.common.utils.extensions.showConfirmationDialog
import com.calravex.calravex.databinding.ActivityManagePeopleBinding
import com.calravex.calravex.profile.others.ui.OtherUserProfileActivity
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.launch

class PeopleActivity : SearchToolbarActivity(), PeopleContract.View, OnActionsVisibleListener,
        OnActionItemClickListener, ActionModeBuilder {

    companion object {
        const val CALENDAR_ID_INTENT_KEY = "calendar_id_intent_key"
    }

    /**
     * Created on first access, which happens in onCreate when an id is present, so every later use
     * shares the same view model instance.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(PeopleViewModel::class.java) }

    /**
     * The activity registers itself for all three action-mode hooks, so visibility changes, item
     * clicks and menu preparation all come back to the overrides below.
     */
    val actionMode = SimpleActionModeCallback().apply {
        setOnActionsVisibleListener(this@PeopleActivity)
        setOnActionItemClickListener(this@PeopleActivity)
        setActionModeBuilder(this@PeopleActivity)
    }

    /**
     * Null until onCreateOptionsMenu runs; showMembers writes its visibility through a safe call,
     * so list updates arriving before the menu exists change nothing.
     */
    private var editMenuItem: MenuItem? = null

    /**
     * Without a calendar id in the intent, none of the list setup, view model initialisation or
     * view binding happens and the screen only shows its toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSearchExpandable(true)
        setSearchExpanded(false)

        setNavIconAsUp()
        setToolbarTitle(R.string.manage_people_title)

        val calendarId = intent.getStringExtra(CALENDAR_ID_INTENT_KEY)
        if (calendarId != null) {
            // dataBinding is assigned in onCreateContentView, so it must already be bound when
            // this cast runs.
            val binding = dataBinding as ActivityManagePeopleBinding
            binding.view = this@PeopleActivity
            binding.viewModel = viewModel

            binding.recyclerViewMembers.layoutManager =
                    LinearLayoutManager(this@PeopleActivity)
            binding.recyclerViewMembers.adapter =
                    MembersAdapter().apply { actions = MemberRecyclerActions() }

            val spacing = resources.getDimensionPixelSize(R.dimen.people_vertical_spacing)
            binding.recyclerViewMembers.addItemDecoration(SpacingItemDecoration(spacing))

            val fabParams = binding.fab.layoutParams as CoordinatorLayout.LayoutParams
            fabParams.behavior = ScrollAwareFabBehavior()

            // The id is given to the view model before the optional refresh and before bindView,
            // so both act on this calendar.
            viewModel.initialise(calendarId)
            // A refresh is only requested while the app reports a connection; offline, the view
            // model is still bound but nothing is refreshed here.
            if ((application as BaseApp).isConnected) {
                viewModel.refresh()
            }

            viewModel.bindView(this@PeopleActivity)
        }
    }

    override fun onCreateContentView(stub: ViewStub, contentView: View) {
        dataBinding = DataBindingUtil.bind<ActivityManagePeopleBinding>(contentView)
    }

    override val contentLayoutId: Int get() {
        return R.layout.activity_manage_people
    }

    /**
     * Keeps the edit item so its visibility can follow arePeopleEditable whenever a new page list
     * arrives.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_edit_people, menu)
        editMenuItem = menu.findItem(R.id.edit_people)
    }

    /**
     * The edit item starts selection mode, which startActionMode allows only for editable people;
     * every item, handled or not, still goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.edit_people -> startActionMode()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only an OK result with request code INVITE_PEOPLE_REQUEST_ID that carries data is handled;
     * the snackbar appears only when the invite count is above zero, and a missing count counts as
     * zero.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let {
            // Result of the invite screen
            if (resultCode == Activity.RESULT_OK && requestCode == InvitePeopleActivity.INVITE_PEOPLE_REQUEST_ID) {
                // If the binding has no root view, a successful invite result is dropped without a
                // message.
                dataBinding?.root?.let {
                    val invites = data.getIntExtra("invite_nr_key", 0)

                    if (invites > 0) {
                        val message = getString(R.string.invited_d_people, invites)
                        makeSnackbar(it, message, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Both items stay clickable whatever their color; a dimmed item's click is rejected again in
     * onActionItemClick, which shows an error instead of a confirmation dialog.
     */
    override fun onPrepareActionMenu(mode: ActionMode, menu: Menu): Boolean {
        val isRemovalColor =
                if (viewModel.isRemovalEnabled()) R.color.white else R.color.translucent_white

        val isChangeOwnerColor =
                if (viewModel.isChangeOwnerEnabled()) R.color.white else R.color.translucent_white

        setItemTextColor(menu, this@PeopleActivity, R.id.remove_member, isRemovalColor)
        setItemTextColor(menu, this@PeopleActivity, R.id.change_owner, isChangeOwnerColor)

        return true
    }

    /**
     * Runs both when the mode opens and when it closes, so the selection is cleared either way and
     * a new mode always starts empty.
     */
    override fun onActionVisibilityChange(visible: Boolean) {
        val binding = dataBinding as ActivityManagePeopleBinding

        val adapter = binding.recyclerViewMembers.adapter as MembersAdapter
        adapter.setInActionMode(visible)
        viewModel.clearRemoveIdsList()

        // The FAB's scroll behavior is disabled while the mode is visible and enabled when it
        // ends, alongside hiding or showing the FAB itself.
        val fabParams = binding.fab.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = fabParams.behavior
        if (behavior is ScrollAwareFabBehavior) {
            behavior.setEnabled(!visible)
        }

        with(binding.fab) { if (visible) hideByCoordinatedTranslateY() else showByCoordinatedTranslateY() }
    }

    /**
     * Each action is confirmed through a dialog before the view model acts; if the action is not
     * allowed, a fitting error snackbar appears instead.
     */
    override fun onActionItemClick(item: MenuItem) {
        when (item.itemId) {
            R.id.change_owner -> {
                if (viewModel.isChangeOwnerEnabled()) {
                    showConfirmationDialog(this@PeopleActivity,
                            R.string.calendar_people_change_owner_confirmation_dialog_message,
                            DialogInterface.OnClickListener { _, _ -> viewModel.changeCalendarOwner() })
                } else {
                    showError(ErrorStatus.MemberLimitReached)
                }
            }
            R.id.remove_member -> {
                if (viewModel.isRemovalEnabled()) {
                    showConfirmationDialog(this@PeopleActivity,
                            R.string.calendar_people_remove_confirmation_dialog_message,
                            DialogInterface.OnClickListener { _, _ -> viewModel.removeCalendarMembers() })
                } else {
                    showError(ErrorStatus.NoMembersSelected)
                }
            }
        }
    }

    /**
     * Searches start at three characters, while an empty string reloads the list unfiltered; for
     * example "ab" is ignored and "abc" searches. searchNow is not used.
     */
    override fun query(queryString: String, searchNow: Boolean) {
        if (queryString.length > 2 || queryString.isEmpty()) {
            viewModel.setupPageList(queryString)
        }
    }

    override fun onInviteClick() {
        // The id is read again from the intent rather than kept from onCreate; with no id the
        // invite screen is not opened.
        val calendarId = intent.getStringExtra(CALENDAR_ID_INTENT_KEY)
        if (calendarId != null) {
            InvitePeopleActivity.startActivity(this@PeopleActivity, calendarId)
        }
    }

    /**
     * The first value tells the two outcomes apart: true means members were removed and the second
     * value is how many, anything else is an ownership change. Both paths close the search,
     * refresh the list and end the action mode before the snackbar.
     */
    override fun onActionCompleted(actionResult: Pair<Any?, Any?>) {
        setSearchExpanded(false)
        if (actionResult.first as Boolean) {
            val removedMembers = actionResult.second as Int
            viewModel.refresh()
            actionMode.finishActionMode()
            dataBinding?.root?.let { view ->
                val message = getString(R.string.removed_d_members, removedMembers)
                makeSnackbar(view, message, Snackbar.LENGTH_LONG)?.show()
            }
        } else {
            viewModel.refresh()
            actionMode.finishActionMode()
            dataBinding?.root?.let { view ->
                val message = getString(R.string.member_was_set_as_owner)
                makeSnackbar(view, message, Snackbar.LENGTH_LONG)?.show()
            }
        }
    }

    /**
     * A count of zero or less clears the title instead of showing "0 selected".
     */
    override fun setActionCount(count: Int) {
        if (count > 0) {
            actionMode.setTitle(getString(R.string.d_selected, count))
        } else {
            actionMode.setTitle(null)
        }
    }

    /**
     * Each new page list re-evaluates whether the edit menu item is shown, then goes to the
     * adapter; if the adapter is not a MembersAdapter, neither LiveData is observed. Network state
     * is observed with an empty observer.
     */
    override fun showMembers(pagedList: LiveData<PagedList<Member>>,
            networkState: LiveData<NetworkState>) {
        val binding = dataBinding as ActivityManagePeopleBinding
        val adapter = binding.recyclerViewMembers.adapter as? MembersAdapter
        if (adapter != null) {
            pagedList.observe(this@PeopleActivity, Observer {
                editMenuItem?.isVisible = viewModel.arePeopleEditable()
                adapter.submitList(it)
            })
            networkState.observe(this@PeopleActivity, Observer {})
        }
    }

    /**
     * The search is collapsed before any message; if the binding has no root view, the error is
     * not shown at all. Both permission statuses share one message.
     */
    override fun showError(status: ErrorStatus) {
        dataBinding?.root?.let { view ->
            setSearchExpanded(false)
            when (status) {
                ErrorStatus.EditPermissionNotFound,
                ErrorStatus.NotEnoughPermissions ->
                    makeSnackbar(view, getString(R.string.not_enough_permissions), Snackbar.LENGTH_LONG).show()
                ErrorStatus.MemberLimitReached ->
                    makeSnackbar(view, getString(R.string.please_select_only_one_to_set_owner), Snackbar.LENGTH_LONG).show()
                ErrorStatus.NotCalendarOwner ->
                    makeSnackbar(view, getString(R.string.cant_change_owner_of_unowned_calendar), Snackbar.LENGTH_LONG).show()
                ErrorStatus.InvitationNotConfirmed ->
                    makeSnackbar(view, getString(R.string.member_did_not_accept_invitation), Snackbar.LENGTH_LONG).show()
                ErrorStatus.NoMembersSelected ->
                    makeSnackbar(view, getString(R.string.please_select_a_member_to_remove), Snackbar.LENGTH_LONG).show()
                ErrorStatus.CantRemoveYourself ->
                    makeSnackbar(view, getString(R.string.user_cant_remove_himself_from_calendar), Snackbar.LENGTH_LONG).show()
                ErrorStatus.UserWithoutFullPermissions ->
                    makeSnackbar(view, getString(R.string.ownership_needs_full_permissions), Snackbar.LENGTH_LONG).show()
                ErrorStatus.IsPersonalCalendar ->
                    makeSnackbar(view, getString(R.string.cant_change_owner_of_personal_calendar), Snackbar.LENGTH_LONG).show()
                ErrorStatus.NetworkError ->
                    makeSnackbar(view, getString(R.string.action_needs_network_connection), Snackbar.LENGTH_LONG).show()
                ErrorStatus.InternalServerError ->
                    makeSnackbar(view, getString(R.string.action_couldnt_be_completed), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Called from the menu and from list long presses alike; nothing happens unless the view model
     * reports people as editable.
     */
    fun startActionMode() {
        if (viewModel.arePeopleEditable()) {
            actionMode.startActionMode(this@PeopleActivity, R.menu.menu_action_mode_manage_people)
        }
    }

    /**
     * Callbacks for member list items; as an inner class it reaches the activity's view model,
     * action mode and binding directly.
     */
    inner class MemberRecyclerActions : GenericRecyclerActions() {

        /**
         * After each add or delete the mode is invalidated, so onPrepareActionMenu recomputes
         * which action items look enabled for the new selection.
         */
        fun onCheckedMemberId(member: VolatileMember, checked: Boolean) {
            if (checked) {
                viewModel.addToRemoveIdsList(member)
                actionMode.invalidateMode()
            } else {
                viewModel.deleteFromRemoveIdsList(member)
                actionMode.invalidateMode()
            }
        }

        /**
         * Always returns true, whether or not action mode actually started.
         */
        fun toggleActionMode(): Boolean {
            startActionMode()
            return true
        }

        fun toggleView(model: MemberItemViewModel) {
            // The work runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed before the toggle returns.
            lifecycleScope.launch {
                val result = model.toggleView()
                processResult(result)
            }
        }

        fun toggleAdd(model: MemberItemViewModel) {
            lifecycleScope.launch {
                val result = model.toggleAdd()
                processResult(result)
            }
        }

        fun toggleShare(model: MemberItemViewModel) {
            lifecycleScope.launch {
                val result = model.toggleShare()
                processResult(result)
            }
        }

        fun toggleEdit(model: MemberItemViewModel) {
            lifecycleScope.launch {
                val result = model.toggleEdit()
                processResult(result)
            }
        }

        /**
         * Checks run in order: no id shows "not registered", then lost connectivity shows the
         * network message, then an id accepted by isUserValid takes no action, and only the
         * remaining case opens the profile screen with the id under "userId".
         */
        fun openUserProfile(userId: String?) {
            when {
                userId.isNullOrEmpty() -> {
                    makeLongSnackbar(this@PeopleActivity,
                            getString(R.string.person_not_registered)).show()
                }
                this@PeopleActivity.getView().internetConnectionLost() -> {
                    makeLongSnackbar(this@PeopleActivity,
                            getString(R.string.action_needs_network_connection)).show()
                }
                viewModel.isUserValid(userId) -> {
                }
                else -> {
                    getRouter().push(
                            this@PeopleActivity,
                            OtherUserProfileActivity::class) {
                        putString("userId", userId)
                    }
                }
            }
        }

        /**
         * An Ignore result, a null message and a blank message all show nothing; only a non-blank
         * message closes the search and appears as a short snackbar on the binding's rootParent.
         */
        private fun processResult(result: TaskResult) {
            val message = result.message
            val binding = dataBinding as ActivityManagePeopleBinding
            when {
                result == TaskResult.Ignore -> {
                }
                !message.isNullOrBlank() -> {
                    setSearchExpanded(false)
                    makeShortSnackbar(binding.rootParent, message).show()
                }
            }
        }
    }
}
