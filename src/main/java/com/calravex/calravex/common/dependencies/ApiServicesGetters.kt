package com.calravex.calravex.common.dependencies

// Java-style getters of the vars in Api_services.kt (own file: see RoutesGetters.kt).
fun getUserApi() = userApi
fun getCalendarApi() = calendarApi
