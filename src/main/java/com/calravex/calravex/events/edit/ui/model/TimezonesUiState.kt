/*
 * Timezone picker state: recently used zones plus zones matching the query.
 */
package com.calravex.calravex.events.edit.ui.model

import org.joda.time.DateTimeZone

sealed class TimezonesUiState {
    class TimezonesReady(val recents: List<DateTimeZone>, val items: List<DateTimeZone>) :
        TimezonesUiState()
}
