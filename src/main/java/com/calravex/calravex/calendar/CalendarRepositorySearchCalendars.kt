package com.calravex.calravex.calendar

import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.calendar.model.CalendarsMapper
import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.dependencies.gson
import com.calravex.calravex.common.utils.extensions.trimToRange
import com.calravex.calravex.events.model.db.SearchCalendarItem
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend fun CalendarRepository.searchCalendarsFor(
    coroutineScope: CoroutineScope,
    query: String,
    trimRange: IntRange?
): List<SearchCalendarItem> {
    // Throws NullPointerException if the application reference has already been cleared.
    val appContext = weakApp.get()!!
    // With no session the id is empty, so the followed-calendar query runs with an empty user id.
    val userId = SessionManager.getInstance(appContext).accountUserId.orEmpty()

    // 1. Calendars we follow, read from the local DB.
    val searchResults = mutableListOf<SearchCalendarItem>()
    // The query is wrapped in % on both sides, so it matches anywhere in the field.
    val followedCalendars = db.calendarLinkDao()
        .getAllFollowedCalendarsList(userId, "%$query%").trimToRange(trimRange)
    // Followed calendars go in first, so the later distinctBy keeps their entry over org or public
    // duplicates.
    searchResults += followedCalendars.map { SearchCalendarItem(query, it) }

    // 2. Org + public calendars — cloud first, local fallback when offline.
    val selectedOrg = db.organisationDao().getSelectedOrganisation()
    // With no selected organisation, Explore results are always included.
    val hideExplore = selectedOrg?.hideExplore ?: false

    if (!appContext.isConnected()) {
        // Offline: fall back to LIKE-query on the local Calendar cache.
        if (selectedOrg != null) {
            val orgCalendars = db.calendarDao().searchOrganizationCalendars("%$query%").trimToRange(trimRange)
            searchResults += orgCalendars.map { SearchCalendarItem(query, it) }
        }
        if (!hideExplore) {
            val publicCalendars = db.calendarDao().searchPublicCalendars("%$query%").trimToRange(trimRange)
            searchResults += publicCalendars.map { SearchCalendarItem(query, it) }
        }
    } else {
        // Online: one cloud request per ORG (if selected) + one for Explore.
        // The organisation id, if any, is sent as a URL-encoded JSON array.
        fun publicCalendarsRemotely(orgId: String?): Deferred<List<CalendarApiModel>> =
            calendarApiService.getPublicCalendarsDeferred(
                0,
                10,
                orgId?.let { URLEncoder.encode(gson.toJson(arrayListOf(it)), "utf-8") },
                query
            )

        // Each request starts only when called, so the org request finishes before the Explore one
        // begins.
        if (selectedOrg != null) {
            // If await throws, the exception leaves this function and no results are returned.
            val orgCalendars = publicCalendarsRemotely(selectedOrg.organisationId).await().trimToRange(trimRange)
            searchResults += orgCalendars.map { SearchCalendarItem(query, it.toDbModel()) }
        }
        if (!hideExplore) {
            val publicCalendars = publicCalendarsRemotely(null).await().trimToRange(trimRange)
            searchResults += publicCalendars.map { SearchCalendarItem(query, it.toDbModel()) }
        }
    }

    // De-dupe by calendarId (cheap and guarantees no double-list when
    // the same calendar matches in two buckets). Then run each calendar
    // through the domain mapper, each item carrying the mapped calendar.
    return searchResults
        .distinctBy { it.calendar.calendarId }
        .map {
            it.copy(calendar = CalendarsMapper.dbToDomain(it.calendar))
        }
}
