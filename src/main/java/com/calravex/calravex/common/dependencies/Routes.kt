/*
 * Sets up app-wide navigation by creating one Router and registering a route for each screen it
 * can open. Routes to MainActivity and CalendarDetailsFragment carry flag-driven auth rules and
 * prerequisite steps. Those rules read booleans and strings from the passed data, such as
 * joinEventFlow or calendarId. The other routes only name a target and, for some, a navigator.
 */
package com.calravex.calravex.common.dependencies

import com.calravex.calravex.activity.ui.ActivityListFragment
import com.calravex.calravex.calendar.activities.CalendarDetailsActivity
import com.calravex.calravex.calendar.detail.fragment.CalendarDetailsFragment
import com.calravex.calravex.calendar.fragments.CalendarFoldersFragment
import com.calravex.calravex.calendar.people.ui.activity.PeopleActivity
import com.calravex.calravex.chat.ui.fragment.ChatFragment
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.navigation.RoutePathBuilder
import com.calravex.calravex.common.navigation.Router
import com.calravex.calravex.common.utils.extensions.onTrue
import com.calravex.calravex.events.activities.EventDetailsActivity
import com.calravex.calravex.main.activities.GuestActivity
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.OnboardingActivity
import com.calravex.calravex.organisations.OrganisationsActivity
import com.calravex.calravex.profile.others.ui.OtherUserProfileActivity
import kotlin.properties.Delegates

/**
 * Delegates.notNull throws IllegalStateException if this is read before initRouter assigns it, so
 * initRouter must run first.
 */
var router by Delegates.notNull<Router>()

fun initRouter(application: BaseApp) {
    // Every later register call goes to this new instance, so calling initRouter again starts from
    // an empty Router.
    router = Router(application, GuestActivity::class)

    // Auth is required when any of the four flags is true: data holding only NAVIGATED_FROM_SPLASH
    // gives false, while data holding redirectToChatFlow gives true.
    router.register(
            path = RoutePathBuilder()
                    .target(MainActivity::class)
                    .authRequired { it.getBoolean("joinEventFlow", false) || it.getBoolean("getEventTicketFlow", false)
                            || it.getBoolean("setOrganization", false) || it.getBoolean("redirectToChatFlow", false) }
                    .prerequisites { data ->
                        onTrue (data.getBoolean("continuedFromAuth", false) ||
                                data.getBoolean("NAVIGATED_FROM_SPLASH", false)) {
                            // The guards below are checked independently rather than as
                            // alternatives, so data with both joinEventFlow and getEventTicketFlow
                            // set calls fetchMyCalendars twice.
                            initializePusher()
                            fetchOrganisations()
                            fetchNotifications()
                        }
                        onTrue (data.getBoolean("joinEventFlow", false)) {
                            fetchMyCalendars()
                            // joinRsvp receives the whole data object, and clearOptions comes
                            // after it in this block.
                            joinRsvp(data)
                            clearOptions()
                        }
                        onTrue (data.getBoolean("getEventTicketFlow", false)) {
                            fetchMyCalendars()
                        }

                        onTrue(data.getBoolean("setOrganization")){
                            // When setOrganization is true, organizationId must be present,
                            // because the !! throws NullPointerException if it is missing.
                            setOrganization(data.getString("organizationId")!!)
                            fetchOrganisations()
                        }

                    }
                    .build()
    )

    // Opens CalendarDetailsFragment through MainActivity, requiring auth only when follow is true.
    router.register(
            path = RoutePathBuilder()
                .authRequired { it.getBoolean("follow", false) }
                .navigator(MainActivity::class)
                .target(CalendarDetailsFragment::class)
                .prerequisites { data ->
                    onTrue(data.getBoolean("follow", false)) {
                        fetchMyCalendars()
                        // When follow is true, calendarId must be present, because the !! throws
                        // NullPointerException if it is missing; fetchMyCalendars runs before the
                        // follow.
                        followCalendar(data.getString("calendarId")!!)
                    }
                }
                .build()
    )

    // This route and the next three set MainActivity as navigator with no auth rule or
    // prerequisites.
    router.register(
            path = RoutePathBuilder()
                    .navigator(MainActivity::class)
                    .target(ChatFragment::class)
                    .build()
    )

    router.register(
            path = RoutePathBuilder()
                    .navigator(MainActivity::class)
                    .target(ActivityListFragment::class)
                    .build()
    )

    router.register(
        path = RoutePathBuilder()
            .navigator(MainActivity::class)
            .target(EventDetailsActivity::class)
            .build()
    )

    router.register(
        path = RoutePathBuilder()
            .navigator(MainActivity::class)
            .target(CalendarFoldersFragment::class)
            .build()
    )

    // These last five routes set only a target, with no navigator, auth rule or prerequisites.
    router.register(
        path = RoutePathBuilder()
            .target(PeopleActivity::class)
            .build()
    )
    router.register(
        path = RoutePathBuilder()
            .target(CalendarDetailsActivity::class)
            .build()
    )

    router.register(
        path = RoutePathBuilder()
            .target(OnboardingActivity::class)
            .build()
    )

    router.register(
        path = RoutePathBuilder()
            .target(OrganisationsActivity::class)
            .build()
    )

    router.register(
            path = RoutePathBuilder()
                    .target(OtherUserProfileActivity::class)
                    .build()
    )
}
