/*
 * Holds the state for a calendar's detail screen: setId writes calendarId, and two switchMaps
 * reload the calendar resource and the user's link to it whenever the id changes. Mediators
 * combine both sources into the chat flag and a DetailedCalendar resource. Maps turn link
 * permissions, follow state and the calendar's public flag into button toggles. setFollow calls
 * the repository and, on success, writes the follow state directly, which recomputes the
 * follow-based toggles. Rating, auth token, login and settings calls go straight to the repository
 * or to use cases.
 */
package com.calravex.calravex.calendar.detail

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.calravex.calravex.calendar.link.model.db.CalendarLink
import com.calravex.calravex.calendar.link.model.db.isFollowed
import com.calravex.calravex.calendar.model.CalendarSettings
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.data.livedata.AbsentLiveData
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.data.resource.Status.SUCCESS
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.main.usecases.GetAuthTokenUseCase
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import com.calravex.calravex.main.usecases.IsUserLoggedInUseCase
import kotlinx.coroutines.runBlocking

class CalendarDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Single input for the whole graph: every switchMap below reloads when setId writes a new
     * value, and rate and setFollow read it back.
     */
    internal val calendarId = MutableLiveData<String>()

    private val getAccountUserIDUC = GetMemoryUserIdUseCase(userRepository)
    private val getAuthTokenUC = GetAuthTokenUseCase(userRepository)
    private val isUserLoggedInUC = IsUserLoggedInUseCase(userRepository)
    private val updateCalendarSettingsUC = UpdateCalendarSettingsUseCase(calendarRepository)

    /**
     * An empty id, or an application that is not a BaseApp, gives AbsentLiveData instead of a
     * repository query.
     */
    internal val calendar: LiveData<Resource<Calendar>> =
        Transformations.switchMap(calendarId) { input ->
            if (input.isNotEmpty() && application is BaseApp) calendarRepository.getCalendarObservable(input)
            else AbsentLiveData.create()
        }

    internal val calendarLink: LiveData<CalendarLink> =
        Transformations.switchMap(calendarId) {
            // runBlocking waits on the calling thread until the suspend repository call hands back
            // the LiveData that switchMap then follows.
            runBlocking {
                calendarRepository.getCalendarLinkLiveData(it)
            }
        }

    /**
     * Recomputed when either source emits, using the other source's latest value, so it may first
     * be evaluated with a null link or calendar.
     */
    val shouldDisplayChat = MediatorLiveData<Boolean>().apply {
        addSource(calendar) { value = shouldDisplayChat(it?.data, calendarLink.value) }
        addSource(calendarLink) { value = shouldDisplayChat(calendar.value?.data, it) }
    }

    /**
     * Any calendar status other than SUCCESS, including a null resource, becomes an error with no
     * data; the chat flag is folded in from the current link.
     */
    val detailedCalendar = MediatorLiveData<Resource<DetailedCalendar>>().apply {
        addSource(calendar) {
            value = when {
                it?.status == SUCCESS -> Resource.success(DetailedCalendar(it.data, shouldDisplayChat(it.data, calendarLink.value)))
                else -> Resource.error("db calendar error.", null)
            }
        }
        addSource(calendarLink) { calendarLinkVal ->
            value = when {
                calendar.value?.status == SUCCESS -> Resource.success(DetailedCalendar(calendar.value?.data, shouldDisplayChat(calendar.value?.data, calendarLinkVal)))
                else -> Resource.error("db calendar error.", null)
            }
        }
    }

    /**
     * A null link counts as not followed. setFollow casts this map to MutableLiveData to push
     * results; Transformations.map returns a MediatorLiveData, so the cast holds, and the next
     * link emission recomputes the value.
     */
    private val isFollowed = Transformations.map(calendarLink) {
        it?.isFollowed() ?: false
    }

    /**
     * Needs the user to follow the calendar and to hold both canView and canShare on the link.
     */
    val managePeopleEnabled = Transformations.map(isFollowed) { isFollowed ->
        isFollowed && isMemberPeopleVisible()
    }
    val createEventEnabled = Transformations.map(calendarLink) {
        it?.permissions?.canAdd
    }
    val socialShareEnabled = Transformations.map(calendar) {
        it?.data?.isPublic ?: false
    }
    val editCalendarEnabled = Transformations.map(calendarLink) {
        it?.permissions?.canEdit
    }
    /**
     * Follow shows for a calendar the user has no link to (one found in Explore); unfollow needs
     * isOwner to be exactly false. calendarLink is read when isFollowed emits.
     */
    val followEnabled = Transformations.map(isFollowed) { isFollowed ->
        !isFollowed && calendarLink.value?.isOwner != true
    }
    /**
     * Owner links never show unfollow; a null isOwner also hides it.
     */
    val unfollowEnabled = Transformations.map(isFollowed) { isFollowed ->
        isFollowed && calendarLink.value?.isOwner == false
    }

    private fun isMemberPeopleVisible(): Boolean {
        val permissions = calendarLink.value?.permissions

        return permissions != null
            && permissions.canView == true
            && permissions.canShare == true
    }

    fun rate(
        rating : Float
    ) {
        // Requires setId to have been called first.
        val calendarId = calendarId.value!!
        calendarRepository.updateRatingById(calendarId, rating)
    }

    fun setId(id: String) {
        calendarId.value = id
    }

    fun getAuthToken() = getAuthTokenUC.execute()

    /**
     * Does nothing until an id is set. Results are observed on the given owner, so they stop with
     * its lifecycle.
     */
    fun setFollow(lifeCycleOwner: LifecycleOwner, followed: Boolean) {
        val calendarId = calendarId.value ?: return
        val currentAccountUserId = getAccountUserIDUC.execute()
        if (followed) {
            val willBeFollowed = calendarRepository.followCalendar(calendarId, currentAccountUserId)
            willBeFollowed.observe(lifeCycleOwner, Observer {
                val status = it?.status
                if (status == SUCCESS) {
                    (isFollowed as MutableLiveData<Boolean>).value = true
                }
            })
        } else {
            val willUnfollowCalendar = calendarRepository.unfollowCalendar(
                calendarId, currentAccountUserId
            )
            willUnfollowCalendar.observe(lifeCycleOwner, Observer {
                val status = it?.status
                // On a successful unfollow the owner must be a Fragment; its activity is sent back
                // after isFollowed flips to false.
                if (status == SUCCESS) {
                    (isFollowed as MutableLiveData<Boolean>).value = false
                    (lifeCycleOwner as Fragment).activity?.onBackPressed()
                }
            })
        }
    }

    suspend fun isUserLoggedIn(): Boolean {
        return isUserLoggedInUC.execute()
    }

    /**
     * Example: an owner with no chatId gets true, since owners are never members; a link with only
     * canView and no chatId gets false, because plain members need an existing chat.
     */
    fun shouldDisplayChat(calendar: Calendar?, calendarLink: CalendarLink?): Boolean {
        val calendarHasChat = !calendar?.chatId.isNullOrEmpty()

        val calendarLinkIsOwner = calendarLink?.isOwner ?: false
        val permissions = calendarLink?.permissions

        val canAdd = permissions?.canAdd ?: false
        val canView = permissions?.canView ?: false
        val canShare = permissions?.canShare ?: false
        val canEdit = permissions?.canEdit ?: false

        val isAdmin = canAdd && canView && canShare && canEdit
        val isModerator = canAdd && canView && canShare
        // isAdmin implies isModerator, so a member is a non-owner with neither canEdit nor all of
        // canAdd, canView and canShare.
        val isMember = !calendarLinkIsOwner && !isModerator && !isAdmin && !canEdit

        val hasAccessToChat = calendarLinkIsOwner || canView

        return hasAccessToChat && (calendarHasChat || !isMember)
    }

    /**
     * Passes straight through to the settings use case; callers must run it in a coroutine.
     */
    suspend fun onCalendarSettingsChange(calendarId: String, settings: CalendarSettings) {
        updateCalendarSettingsUC.execute(calendarId, settings)
    }
}
