/*
 * Builds the app's event resource helper, resource wrapper and analytics tracker in initHelpers
 * and exposes them as package-level properties that throw if read before that call.
 */
package com.calravex.calravex.common.dependencies

import com.calravex.calravex.R
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.utils.ResourcesImpl
import com.calravex.calravex.events.EventResourceHelper
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

import kotlin.properties.Delegates

var eventResourceHelper: EventResourceHelper by Delegates.notNull()
var appResources: ResourcesImpl by Delegates.notNull()
var analyticsTracker: Tracker by Delegates.notNull()

fun initHelpers(app: BaseApp) {
    eventResourceHelper = EventResourceHelper(app)
    appResources = ResourcesImpl(app)
    // The tracker is created from the configuration in the global_tracker XML resource, using the
    // GoogleAnalytics instance for this app.
    analyticsTracker = GoogleAnalytics.getInstance(app).newTracker(R.xml.global_tracker)
}
