/*
 * Runs an invite-people screen: it loads one calendar, searches users with a debounced query,
 * keeps a list of selected contacts and sends invites for them. initialize must be called first,
 * because searchUsers, addToInviteList and inviteSelected return early while the calendar is null.
 * Search results and the selection reach the view through two LiveData objects, and
 * ObservableFields carry the name, count, loading and selection state. Coroutines run on the main
 * dispatcher under one Job, and each catch block passes its exception to handleException.
 */
package com.calravex.calravex.calendar.invite.ui.model

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.calendar.invite.data.usercase.InviteUserSortingUseCase
import com.calravex.calravex.calendar.invite.data.usercase.InviteUsersUseCase
import com.calravex.calravex.calendar.invite.data.usercase.SearchUserUseCase
import com.calravex.calravex.calendar.invite.ui.ErrorTypes
import com.calravex.calravex.calendar.invite.ui.InvitePeopleContract
import com.calravex.calravex.calendar.model.db.Calendar
import com.calravex.calravex.calendar.usecases.GetCalendarUseCase
import com.calravex.calravex.common.dependencies.getCalendarRepository
import com.calravex.calravex.common.dependencies.getMemberRepository
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.common.utils.extensions.plusAssign
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class InvitePeopleViewModel(app: Application) : AndroidViewModel(app),
  InvitePeopleContract.Model {

  private val viewModelJob = Job()
  /**
   * Main dispatcher lets coroutines assign LiveData.value directly, and cancelling viewModelJob
   * cancels every coroutine launched here.
   */
  private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

  internal val selectedUsersLiveData = MutableLiveData<List<Contact>>()
  /**
   * Typed Any because the sort use case may return non-Contact items, which addToInviteList
   * filters out.
   */
  internal val resultLiveData = MutableLiveData<List<Any>>()

  private val calendarUseCase = GetCalendarUseCase(getCalendarRepository())
  private val searchUserUsecase = SearchUserUseCase(getUserRepository())
  private val inviteUserUsecase = InviteUsersUseCase(getMemberRepository())
  internal val sortUseCase = InviteUserSortingUseCase(getMemberRepository())
  private var searchQuery = ""
  /**
   * Holds the latest search so a new query can cancel a pending one.
   */
  private var searchingJob: Job? = null

  private var view: InvitePeopleContract.View? = null
  private var calendar: Calendar? = null

  private val calendarName = ObservableField<String>()
  private val userCount = ObservableField<String>()
  private val hasInviting = ObservableField<Boolean>(false)
  private val loading = ObservableField<Boolean>(false)
  private val invitingCount = ObservableField<Int>(0)

  override fun getCalendarName() = calendarName

  override fun getUserCount() = userCount

  override fun getHasInviting() = hasInviting

  override fun isLoading() = loading

  override fun getInvitingCount() = invitingCount

  override fun initialize(view: InvitePeopleContract.View, calendarId: String) {
    this.view = view
    uiScope.launch {
      try {
        val calendar = calendarUseCase.execute(calendarId) as Calendar
        calendarName.set(calendar.name)
        userCount.set(calendar.usersCount?.toString())
        // Stored only after a successful load, so a failed load leaves the other actions as
        // no-ops.
        this@InvitePeopleViewModel.calendar = calendar
      } catch (e: Exception) {
        handleException(e)
      }
    }
    // Runs before the calendar has loaded, since launch does not wait for its coroutine.
    view.showResults(resultLiveData)
    view.showSelectedUsers(selectedUsersLiveData)
  }

  override fun searchUsers(searchQuery: String) {
    val calendar = calendar ?: return
    // Typing "a" then "ab" within 350 ms cancels the first job during its delay, so only "ab" is
    // searched.
    this.searchingJob?.cancel()
    this.searchQuery = searchQuery
    searchingJob = uiScope.launch {
      loading.plusAssign(true)
      // Debounce typing before searching
      delay(350)
      try {
        // The current selection goes to the sort use case together with the fresh results.
        val inviteList = selectedUsersLiveData.value ?: emptyList()
        val result = searchUserUsecase.execute(searchQuery)
        val sortResult = sortUseCase.execute(Triple(calendar.calendarId, result, inviteList))
        resultLiveData.value = sortResult
      } catch (e: Exception) {
        handleException(e)
      } finally {
        loading.plusAssign(false)
      }
    }
  }

  override fun inviteSelected() {
    val calendar = calendar ?: return
    val inviteUsers = selectedUsersLiveData.value ?: return
    uiScope.launch {
      loading.plusAssign(true)
      try {
        inviteUserUsecase.execute(Pair(calendar, inviteUsers))
        // Loading is cleared before close on success, and after the error is shown on failure.
        loading.plusAssign(false)
        view?.close(inviteUsers.size)
      } catch (e: Exception) {
        handleException(e)
        loading.plusAssign(false)
      }
    }
  }

  override fun addToInviteList(contact: Contact) {
    val calendar = calendar ?: return
    uiScope.launch {
      loading.plusAssign(true)
      try {
        // Returns when no search has produced results yet, and the finally block still clears
        // loading.
        val currentResult = resultLiveData.value ?: return@launch
        val currentResultUsers = currentResult.filterIsInstance<Contact>()

        // Reuses the current list if it is mutable; otherwise it starts an empty list.
        val selected = (selectedUsersLiveData.value as? MutableList<Contact>) ?: mutableListOf()
        // Removing by id before adding keeps one entry per contact, and a re-added contact moves
        // to the end.
        selected.removeAll { it.id == contact.id }
        selected += contact
        selectedUsersLiveData.value = selected

        // Only Contact items from the current results are re-sorted against the new selection.
        val sortResult = sortUseCase.execute(Triple(calendar.calendarId, currentResultUsers, selected))
        resultLiveData.value = sortResult

        hasInviting.plusAssign(selected.isNotEmpty())
        invitingCount.plusAssign(selected.size)
      } catch (e: Exception) {
        handleException(e)
      } finally {
        loading.plusAssign(false)
      }
    }
  }

  override fun removeFromInviteList(id: String) {
    try {
      loading.plusAssign(true)
      // With no selection it returns, but the finally block still resets loading.
      val selected = selectedUsersLiveData.value as MutableList<Contact>? ?: return
      selected.removeAll { it.id == id }
      selectedUsersLiveData.value = selected
      hasInviting.plusAssign(selected.isNotEmpty())
      invitingCount.plusAssign(selected.size)
      // Repeats the last query so the results reflect the removal; this does nothing until the
      // calendar has loaded.
      searchUsers(searchQuery)
    } catch (e: Exception) {
      handleException(e)
    } finally {
      loading.plusAssign(false)
    }
  }

  public override fun onCleared() {
    // Once view is null, coroutines that finish late call nothing on it.
    viewModelJob.cancel()
    view = null
  }

  /**
   * HTTP 429 shows InviteLimitReached, other HTTP codes show no error, and cancellations are
   * ignored. Connection and unknown-host failures show Network, and anything else shows Other.
   */
  internal fun handleException(e: Exception) {
    Timber.w(e, "Exception in invite people screen!")
    when (e) {
      is HttpException -> {
        if (e.code() == 429) {
          view?.showError(ErrorTypes.InviteLimitReached)
        }
      }
      is CancellationException -> return
      is ConnectException, is UnknownHostException -> view?.showError(ErrorTypes.Network)
      else -> view?.showError(ErrorTypes.Other)
    }
  }
}
