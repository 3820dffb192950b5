/*
 * Gson shape of one page of events, their originating calendars and metadata holding the next page
 * token, exposed through PagedModel so paging code can read the token and items.
 */
package com.calravex.calravex.events.model.api

import com.calravex.calravex.calendar.model.api.CalendarApiModel
import com.calravex.calravex.common.data.model.PagedModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventsListApiModel(
        @Expose @SerializedName("metadata") val metaData: EventsMetaData,
        @Expose @SerializedName("items") val items: List<EventApiModel>,
        @Expose @SerializedName("originatingCalendars") val calendars: List<CalendarApiModel>
) : PagedModel<String, EventApiModel> {

    override fun getPageToken(): String {
        return metaData.pageToken
    }

    override val itemList: List<EventApiModel>
        get() = items

    fun getOriginatingCalendars(): List<CalendarApiModel> {
        return calendars
    }

    /**
     * results is read as sent and is never compared with items.size.
     */
    data class EventsMetaData(
            @Expose @SerializedName("pageToken") val pageToken: String,
            @Expose @SerializedName("results") val results: Int
    )
}
