package com.calravex.calravex.common.dependencies

// Java-style getters of the vars in ResourceHelpers.kt (own file: see RoutesGetters.kt).
fun getAppResources() = appResources
fun getAnalyticsTracker() = analyticsTracker
