/*
 * Drives a chat WebView by turning URLs into WebViewState events, which observers of webViewState
 * act on. Each loaded URL is built from the chat host plus auth token and user id query
 * parameters, and is remembered in lastLoadedUrl. Back handling treats a path of /conversations/
 * followed by a 24-character lowercase alphanumeric id as an open conversation, and returns to the
 * conversation list instead of doing a plain back. setDependencies must be called before
 * interceptUpdatedHistory, because the use case is lateinit.
 */
package com.calravex.calravex.chat.ui.model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calravex.calravex.BuildConfig
import com.calravex.calravex.chat.ui.ChatContract
import com.calravex.calravex.chat.usecases.InterceptUpdateHistoryUseCase
import com.calravex.calravex.chat.usecases.UpdateHistoryUseCaseResult
import com.calravex.calravex.common.dependencies.getUserRepository
import com.calravex.calravex.main.usecases.GetAuthTokenUseCase
import com.calravex.calravex.main.usecases.GetMemoryUserIdUseCase
import kotlinx.coroutines.launch

class ChatViewModel: ViewModel(), ChatContract.Model {

    /**
     * This is assigned only through setDependencies, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interceptUpdateHistoryUseCase: InterceptUpdateHistoryUseCase

    fun setDependencies(
            interceptUpdateHistoryUseCase: InterceptUpdateHistoryUseCase
    ) {
        this.interceptUpdateHistoryUseCase = interceptUpdateHistoryUseCase
    }

    private val getUserIDUseCase = GetMemoryUserIdUseCase(getUserRepository())
    private val getAuthTokenUseCase = GetAuthTokenUseCase(getUserRepository())

    /**
     * For example, "/conversations/5f1a2b3c4d5e6f7a8b9c0d1e" matches, but a trailing slash or
     * uppercase letters do not, because matchEntire needs the whole path to match.
     */
    private val inConversationRegex = "/conversations/([a-z0-9]{24})".toRegex()

    override var lastLoadedUrl: String = ""

    private val mWebViewState = MutableLiveData<WebViewState>()
    val webViewState: LiveData<WebViewState> = mWebViewState


    override fun interceptUpdatedHistory(url: String) {
        viewModelScope.launch {
            val (result, calendarId) = interceptUpdateHistoryUseCase.execute(url)

            // A navigation result that comes without a calendar id emits nothing.
            when (result) {
                UpdateHistoryUseCaseResult.NAVIGATE_TO_PEOPLE -> {
                    if (calendarId != null) {
                        mWebViewState.value = WebViewState.NavigateToPeopleScreen(calendarId)
                    }
                }
                UpdateHistoryUseCaseResult.NAVIGATE_TO_CALENDAR_DETAILS -> {
                    if (calendarId != null) {
                        mWebViewState.value = WebViewState.NavigateToCalendarDetails(calendarId)
                    }
                }
                UpdateHistoryUseCaseResult.NOTHING -> {}
            }
        }
    }

    override fun canGoBack(currentUrl: String?): Boolean {
        val path = currentUrl?.let {
            value ->
            Uri.parse(value).path
        }

        // A null URL, or a URL whose parsed path is null, never counts as going back here.
        return path != null && isValidConversation(path)
    }

    override fun goBack(currentUrl: String?) {
        val path = currentUrl?.let {
            value ->
            Uri.parse(value).path
        }

        path?.let {
            if (isValidConversation(it)) {
                // Inside a conversation, back reloads the list at the host root with an empty path
                // rather than popping the WebView history.
                loadConversationList("")
            } else {
                mWebViewState.value = WebViewState.GoBack
            }
        }
    }

    private fun isValidConversation(path: String): Boolean {
        val value = inConversationRegex.matchEntire(path)?.groups?.get(1)?.value

        return !value.isNullOrBlank()
    }

    override fun loadConversationList(path: String) {
        lastLoadedUrl = "${BuildConfig.chat_webapp_host_name}${path}?" +
                "loginToken=${getAuthTokenUseCase.execute()}" +
                "&userId=${getUserIDUseCase.execute()}"
        // Setting value directly must happen on the main thread.
        mWebViewState.value = WebViewState.LoadUrl(lastLoadedUrl)
    }
}
