/*
 * Loads another user's profile by id once in onCreate and keeps that id for reports. The profile
 * reaches the screen through profile, and load failures and report outcomes through screenState.
 * Chat ids are fetched on demand in the caller's coroutine.
 */
package com.calravex.calravex.profile.others.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.common.dependencies.getChatRepository
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.profile.others.GetConversationIdForUsersChatUseCase
import com.calravex.calravex.profile.others.GetUserProfileUseCase
import com.calravex.calravex.profile.others.usecases.ReportUserUseCase
import com.calravex.calravex.user.AccountDeletedError
import com.calravex.calravex.user.ReportAlreadySubmittedError
import kotlinx.coroutines.launch

class OtherUserProfileViewModel : ViewModel() {

    private val getUserProfileUseCase = GetUserProfileUseCase(getUserRepository())
    private val reportUserUseCase = ReportUserUseCase(getUserRepository())
    private val getConversationIdUseCase = GetConversationIdForUsersChatUseCase(getChatRepository())

    /**
     * Set by onCreate; a report sent before that is ignored.
     */
    private var userId: String? = null

    private val mProfile = MutableLiveData<OtherUserProfileUIModel>()
    val profile: LiveData<OtherUserProfileUIModel> = mProfile

    private val mScreenState = MutableLiveData<ScreenState>()
    val screenState: LiveData<ScreenState> = mScreenState

    fun onCreate(userId: String) {
        this.userId = userId
        viewModelScope.launch {
            try {
                mProfile.value = getUserProfileUseCase.execute(userId).toUIModel()
            } catch (t: Throwable) {
                // A deleted account gets its own state; every other error is a general load
                // failure.
                mScreenState.value = if (t is AccountDeletedError) ScreenState.AccountDeleted else ScreenState.GetUserFailed
            }
        }
    }

    /**
     * False until the profile has loaded, and when the server forbids a chat (e.g. a blocked user).
     */
    fun canStartChat() = mProfile.value?.canCreateChat == true

    /**
     * Suspends in the caller's scope, so its errors reach the caller rather than screenState.
     */
    suspend fun onOpenChatClick(userId: String): String = getConversationIdUseCase.execute(userId)

    fun onSubmitReportClick(reason: String) {
        val id = userId ?: return
        viewModelScope.launch {
            mScreenState.value = try {
                reportUserUseCase.execute(id, reason)
                ScreenState.ReportFinished
            } catch (t: Throwable) {
                // A repeated report is told apart from other failures.
                if (t is ReportAlreadySubmittedError) ScreenState.ReportAlreadySubmitted else ScreenState.ReportFailed
            }
        }
    }
}
