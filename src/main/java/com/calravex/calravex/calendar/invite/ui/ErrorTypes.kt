package com.calravex.calravex.calendar.invite.ui

/**
 * This enum enlists the types of errors that can be shown
 * on the invite people screen
 *
 * */
enum class ErrorTypes {
    Network,
    /**
     * Shown with the limit_hour_share_reached message.
     */
    InviteLimitReached,
    /**
     * Fallback for any failure that is neither a network problem nor the invite limit.
     */
    Other
}
