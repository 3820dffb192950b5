/*
 * Builds ChatViewModel through the AndroidViewModel factory and immediately injects an
 * InterceptUpdateHistoryUseCase backed by the given calendar repository, so the model's lateinit
 * dependency is set before first use.
 */
package com.calravex.calravex.chat.ui.model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calravex.calravex.calendar.ICalendarRepository
import com.calravex.calravex.chat.usecases.InterceptUpdateHistoryUseCase

class ChatViewModelFactory(
        app: Application,
        private val calendarRepo: ICalendarRepository
) : ViewModelProvider.AndroidViewModelFactory(app) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any failure, including the cast failing for a class other than ChatViewModel, is printed
        // and rethrown as a RuntimeException naming the class.
        return try {
            super.create(modelClass).apply {
                (this as ChatViewModel)
                .setDependencies(
                        InterceptUpdateHistoryUseCase(calendarRepo)
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            throw RuntimeException("Cannot create instance of $modelClass")
        }
    }
}
