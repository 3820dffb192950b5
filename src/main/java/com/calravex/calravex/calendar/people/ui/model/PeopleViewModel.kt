/*
 * Runs the people screen of one calendar. initialise stores the calendar id and loads the
 * calendar's name, user count and link. bindView hands the view a paged list of members from the
 * repository, and refresh pulls members from the server while networkState and isLoading report
 * progress. Members picked in action mode collect in removeIds, and removeCalendarMembers and
 * changeCalendarOwner check that selection against the link and the signed-in user before calling
 * the repository. initialise must run before bindView, because the list is built for the
 * calendarId it sets, and every coroutine stops when onCleared cancels viewModelJob.
 */
package com.calravex.calravex.calendar.people.ui.model

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.people.data.entity.Member
import com.calravex.calravex.calendar.people.ui.ErrorStatus
import com.calravex.calravex.calendar.people.ui.PeopleContract
import com.calravex.calravex.calendar.people.usecases.model.VolatileMember
import com.calravex.calravex.common.data.paging.helper.NetworkState
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.memberRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * The members of one calendar, with removal and owner change for members picked in action mode.
 */
class PeopleViewModel : ViewModel(), PeopleContract.Model {

    override var calendarName = ObservableField<String>()
    /**
     * Becomes true only when the link's canShare is exactly true, so a missing link or null
     * permissions leave invites off.
     */
    override val isInviteEnabled = ObservableField(false)
    /**
     * The calendar's usersCount as text; it is null when the calendar is not found in the
     * database.
     */
    override var followersCount = ObservableField<String>()
    override val isLoading = ObservableField(false)

    /**
     * Parent job of uiScope; cancelling it in onCleared stops every coroutine this model launched.
     */
    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    /**
     * Given to the view with each paged list; refresh sets LOADING, then either LOADED or an error
     * holding the exception message.
     */
    private val networkState = MutableLiveData<NetworkState>()
    /**
     * Members picked in action mode, used by both removal and owner change; addToRemoveIdsList
     * keeps it free of duplicates by equality.
     */
    private val removeIds = mutableListOf<VolatileMember>()
    private val getMemoryUserIdUseCase = GetMemoryUserIdUseCase(userRepository)

    private var view: PeopleContract.View? = null
    /**
     * Empty until initialise runs, so a list built before then queries members for an empty id.
     */
    private var calendarId = ""
    /**
     * Last filter passed to setupPageList, reused by bindView on rebinding and by refresh.
     */
    private var filter: String? = null
    /**
     * Loaded asynchronously; while it is null, arePeopleEditable is false and changeCalendarOwner
     * reports NotCalendarOwner.
     */
    private var link: CalendarLink? = null

    override fun initialise(calendarId: String) {
        this.calendarId = calendarId
        uiScope.launch {
            // Only the database read moves to Dispatchers.IO; the fields below are set back on the
            // main thread.
            val calendar = withContext(Dispatchers.IO) { calendarRepository.getDbCalendar(calendarId) }
            link = calendarRepository.getCalendarLink(calendarId)
            calendarName.set(calendar?.name)
            followersCount.set(calendar?.usersCount?.toString())
            isInviteEnabled.set(link?.permissions?.canShare == true)
        }
    }

    override fun bindView(view: PeopleContract.View) {
        this.view = view
        setupPageList(filter)
    }

    override fun setupPageList(filter: String?) {
        this.filter = filter
        val pagedList: LiveData<PagedList<Member>> =
            LivePagedListBuilder(memberRepository.getMembersDataSource(calendarId, filter), PAGE_SIZE).build()
        view?.showMembers(pagedList, networkState)
        // Only a non-empty filter starts a server fetch here; a null or empty one shows what the
        // database already holds.
        if (!filter.isNullOrEmpty()) refresh()
    }

    /**
     * Fetches the members (of the current filter) from the server into the database.
     */
    override fun refresh() {
        uiScope.launch {
            // LOADING is set before the call, and the finally block clears isLoading whether the
            // fetch succeeds or throws.
            networkState.value = NetworkState.LOADING
            isLoading.set(true)
            try {
                memberRepository.refreshMembers(calendarId, filter)
                // The link is read again so later permission checks use the rights as they stand
                // after the fetch.
                link = calendarRepository.getCalendarLink(calendarId)
                networkState.value = NetworkState.LOADED
            } catch (e: Exception) {
                networkState.value = NetworkState.error(e.message)
                handleException(e)
            } finally {
                isLoading.set(false)
            }
        }
    }

    override fun removeCalendarMembers() {
        val currentUserId = getMemoryUserIdUseCase.execute()
        // Checks run in order and only the first failure is shown; for example, a selection
        // holding the signed-in user without the edit right reports CantRemoveYourself.
        when {
            removeIds.isEmpty() -> view?.showError(ErrorStatus.NoMembersSelected)
            removeIds.any { it.userId == currentUserId } -> view?.showError(ErrorStatus.CantRemoveYourself)
            !arePeopleEditable() -> view?.showError(ErrorStatus.NotEnoughPermissions)
            else -> uiScope.launch {
                // Ids are copied before the call, so the count reported afterwards stays correct
                // after removeIds is cleared.
                val memberIds = removeIds.map { it.memberId }
                try {
                    memberRepository.removeMembers(calendarId, memberIds)
                    // Cleared only on success; after a failure the selection stays in place for a
                    // retry.
                    removeIds.clear()
                    // true marks a removal, and the second value is how many members were removed.
                    view?.onActionCompleted(Pair(true, memberIds.size))
                } catch (e: Exception) {
                    handleException(e)
                }
            }
        }
    }

    override fun changeCalendarOwner() {
        // singleOrNull gives null for both no picks and several picks; the isEmpty check runs
        // first, so two picks report MemberLimitReached.
        val member = removeIds.singleOrNull()
        when {
            removeIds.isEmpty() -> view?.showError(ErrorStatus.NoMembersSelected)
            member == null -> view?.showError(ErrorStatus.MemberLimitReached)
            link?.isOwner != true -> view?.showError(ErrorStatus.NotCalendarOwner)
            link?.isPersonal == true -> view?.showError(ErrorStatus.IsPersonalCalendar)
            !member.isConfirmed -> view?.showError(ErrorStatus.InvitationNotConfirmed)
            !member.hasFullPermission -> view?.showError(ErrorStatus.UserWithoutFullPermissions)
            else -> uiScope.launch {
                try {
                    memberRepository.changeOwner(calendarId, member.memberId)
                    removeIds.clear()
                    // Reloads the link so later checks see the rights after the ownership change.
                    link = calendarRepository.getCalendarLink(calendarId)
                    // false marks an owner change, and the second value is the new owner's member
                    // id.
                    view?.onActionCompleted(Pair(false, member.memberId))
                } catch (e: Exception) {
                    handleException(e)
                }
            }
        }
    }

    override fun addToRemoveIdsList(member: VolatileMember) {
        // Picking a member who is already selected changes nothing, but the count is still
        // reported.
        if (member !in removeIds) removeIds += member
        view?.setActionCount(removeIds.size)
    }

    override fun deleteFromRemoveIdsList(member: VolatileMember) {
        removeIds -= member
        view?.setActionCount(removeIds.size)
    }

    override fun clearRemoveIdsList() {
        removeIds.clear()
        view?.setActionCount(0)
    }

    override fun isRemovalEnabled(): Boolean = removeIds.isNotEmpty()

    /**
     * Exactly one pick is required, matching the single member that changeCalendarOwner accepts.
     */
    override fun isChangeOwnerEnabled(): Boolean = removeIds.size == 1

    /**
     * Members can be picked for removal or owner change only with the edit right on the calendar.
     */
    fun arePeopleEditable(): Boolean = link?.permissions?.canEdit == true

    /**
     * True for the signed-in user, whose profile is not opened as another user's.
     */
    fun isUserValid(userId: String?): Boolean = userId == getMemoryUserIdUseCase.execute()

    private fun handleException(e: Exception) {
        Timber.w(e, "People action failed")
        view?.showError(
            when {
                // Only HTTP 403 maps to a permissions error; other HTTP codes and any exception
                // that is not an IOException become InternalServerError.
                e is HttpException && e.code() == 403 -> ErrorStatus.NotEnoughPermissions
                e is IOException -> ErrorStatus.NetworkError
                else -> ErrorStatus.InternalServerError
            }
        )
    }

    public override fun onCleared() {
        viewModelJob.cancel()
        // Drops the reference so the model no longer holds the screen once it is cleared.
        view = null
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
