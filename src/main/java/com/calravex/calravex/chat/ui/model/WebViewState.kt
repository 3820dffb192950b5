/*
 * Events a chat WebView screen reacts to: going back, loading a URL, or navigating away with a
 * calendar id.
 */
package com.calravex.calravex.chat.ui.model

sealed class WebViewState {
    object GoBack: WebViewState()
    class LoadUrl(val url: String): WebViewState()
    class NavigateToCalendarDetails(val calendarId: String): WebViewState()
    class NavigateToPeopleScreen(val calendarId: String): WebViewState()
}
