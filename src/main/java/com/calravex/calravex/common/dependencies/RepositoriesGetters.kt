/*
 * Each function below reads its repository var when called, so callers see whatever value the var
 * holds at that moment.
 */
package com.calravex.calravex.common.dependencies

// Java-style getters of the vars in Repositories.kt (own file: see RoutesGetters.kt).
fun getUserRepository() = userRepository
/**
 * Return types are inferred from the vars, so changing a var's declared type also changes what
 * these getters return.
 */
fun getCalendarRepository() = calendarRepository
fun getEventRepository() = eventRepository
fun getChatRepository() = chatRepository
fun getMemberRepository() = memberRepository
fun getRsvpRepository() = rsvpRepository
fun getStreamRepository() = streamRepository
fun getTicketsRepository() = ticketsRepository
fun getOrganisationRepository() = organisationRepository
fun getNotificationsRepository() = notificationsRepository
fun getLocationRepository() = locationRepository
fun getSharedPreferencesRepository() = sharedPreferencesRepository
