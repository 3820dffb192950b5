package com.calravex.calravex.chat.ui

/**
 * The chat screen's two sides: the model decides what the web view does, the view does it.
 */
interface ChatContract {

    interface Model {
        var lastLoadedUrl: String
        fun interceptUpdatedHistory(url: String)
        fun canGoBack(currentUrl: String?): Boolean
        fun goBack(currentUrl: String?)
        fun loadConversationList(path: String)
    }

    interface View {
        fun webViewGoBack()
        fun webViewCanGoBack(): Boolean
        fun webViewLoadUrl(url: String)
        fun navigateToCalendarDetailsScreen(calendarId: String)
        fun navigateToPeopleScreen(calendarId: String)
    }
}
