/*
 * Looks up the chat id for a calendar on the IO dispatcher, so a suspend caller gets the id or
 * null without blocking the UI.
 */
package com.calravex.calravex.chat.ui.model

import androidx.lifecycle.ViewModel
import com.calravex.calravex.chat.usecases.GetIdForCalendarChatUseCase
import com.calravex.calravex.common.dependencies.getChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatButtonViewModel : ViewModel() {

    private val getIdForCalendarChatUseCase = GetIdForCalendarChatUseCase(getChatRepository())

    /**
     * The repository lookup runs on Dispatchers.IO, so this must be called from a coroutine, and
     * callers must handle a null result.
     */
    suspend fun onChatClick(calendarId: String): String? = withContext(Dispatchers.IO) { getIdForCalendarChatUseCase.execute(calendarId) }
}
