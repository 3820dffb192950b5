package com.calravex.calravex.calendar.people.ui

/**
 * Failure reasons handed to PeopleContract.View.showError. Several share their names with the
 * use-case exceptions, such as CantRemoveYourself and EditPermissionNotFound.
 */
enum class ErrorStatus {
    /**
     * The selected user hasn't accepted the invitation to the parent calendar.
     */
    InvitationNotConfirmed,

    /**
     * The parent calendar is a personal calendar, so its owner can't be changed.
     */
    IsPersonalCalendar,

    /**
     * The current member was found not to be the Owner of the parent calendar.
     */
    NotCalendarOwner,

    /**
     * Current operation not permitted due to insufficient permissions
     */
    NotEnoughPermissions,

    /**
     * An Internal Server Error occurred.
     */
    InternalServerError,

    /**
     * A Network Error occurred while trying to fetch a result.
     */
    NetworkError,

    /**
     * An action was performed on calendar members however none were selected.
     */
    NoMembersSelected,

    /**
     * The limit of 1 member for this action was reached but you chose a number of members larger than 1.
     */
    MemberLimitReached,

    /**
     * The current user doesn't have full permissions.
     */
    UserWithoutFullPermissions,

    /**
     * Can't remove myself from a calendar
     */
    CantRemoveYourself,

    /**
     * The current user's calendar link doesn't grant edit permission
     */
    EditPermissionNotFound
}
