package com.calravex.calravex.events.data

/**
 * What a ticket button press leads to.
 */
sealed class TicketActionState {
    object Idle : TicketActionState()
    data class NavigateToLogin(val navData: EventNavData) : TicketActionState()
    data class OpenChromeTab(val url: String) : TicketActionState()
    data class Error(val code: Int?) : TicketActionState()
}
