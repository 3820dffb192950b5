/*
 * Builds the calendar linking list for one event. init feeds the event id, the current and
 * originating calendar ids, and switchMaps then look up the originating calendar and the ids the
 * event is already linked to. A mediator rebuilds the whole list whenever those change or the
 * linkable calendars change. The list holds an explanation item, the originating calendar section,
 * then the linkable calendars, each flagged with whether the event is linked to it. It stays empty
 * until all three sources have data.
 */
package com.calravex.calravex.events.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.calravex.calravex.R
import com.calravex.calravex.common.adapter.base.TypedRecyclerItem
import com.calravex.calravex.common.dependencies.calendarRepository
import com.calravex.calravex.common.dependencies.eventRepository
import com.calravex.calravex.common.utils.extensions.getString
import com.calravex.calravex.events.adapter.ExplanationLinkListingItem
import com.calravex.calravex.events.adapter.HeaderLinkListingItem
import com.calravex.calravex.events.adapter.LinkableCalendarLinkListingItem
import com.calravex.calravex.events.adapter.OriginatingCalendarLinkListingItem

class EventLinkingViewModel(application: Application):AndroidViewModel(application) {
    /**
     * Plain field, not LiveData; it is only read for the action bar title, so init must set it
     * before that title is requested.
     */
    private var eventTitle: String = ""
    private val eventId = MutableLiveData<String>()
    private val currentCalendarId = MutableLiveData<String>()
    private val originatingCalendarId = MutableLiveData<String>()

    /**
     * Queried once at construction, independent of the ids passed to init.
     */
    private val linkableCalendars = calendarRepository.getLinkableDbCalendars()
    private val originatingCalendar = Transformations.switchMap(originatingCalendarId,
        calendarRepository::getDbCalendarObservable)
    private val linkedCalendarIds = Transformations.switchMap(eventId,
        eventRepository::getCalendarIdsForEvent)

    /**
     * Declared after its three sources, which must already be initialised when addSource receives
     * them.
     */
    val calendarLinkItems = getMediatedCalendarLinkList()

    fun init(eventId: String, eventTitle: String,currentCalendarId: String, originatingCalendarId: String) {
        this.eventId.value = eventId
        this.eventTitle = eventTitle
        this.currentCalendarId.value = currentCalendarId
        this.originatingCalendarId.value = originatingCalendarId
    }

    fun getActionBarTitleFromEventTitle():String {
        return getString(R.string.event_linking_title,eventTitle)
    }

    /**
     * Returns a list combining 3 sources:
     * 1) Informative text
     * 2) Header for originating calendar + originating calendar
     * 3) Header for linkable calendars + checkbox linkable calendars
     */
    private fun getMediatedCalendarLinkList(): MediatorLiveData<List<TypedRecyclerItem>> {
        val mediatedCalendarList = MediatorLiveData<List<TypedRecyclerItem>>()

        // Every source triggers a full rebuild from the current values of all three.
        mediatedCalendarList.addSource(originatingCalendar) {
            mediatedCalendarList.value = getLatestItems()
        }

        mediatedCalendarList.addSource(linkableCalendars) {
            mediatedCalendarList.value = getLatestItems()
        }

        mediatedCalendarList.addSource(linkedCalendarIds) {
            mediatedCalendarList.value = getLatestItems()
        }

        return mediatedCalendarList
    }

    private fun getLatestItems(): List<TypedRecyclerItem> {
        val originatingCalendar = originatingCalendar.value
        // An empty list is emitted while any source lacks data, so the screen shows nothing until
        // all three have loaded.
        if(originatingCalendar?.data == null) {
            return listOf()
        }

        val linkableCalendars = linkableCalendars.value
        if(linkableCalendars?.data == null) {
            return listOf()
        }

        val linkedCalendarIds =  linkedCalendarIds.value
        if(linkedCalendarIds?.data == null) {
            return listOf()
        }

        val calendarLinkingItems = mutableListOf<TypedRecyclerItem>()

        //Add informational text item
        calendarLinkingItems.add(ExplanationLinkListingItem())

        //Add originating calendar section
        calendarLinkingItems.addAll(getOriginatingCalendarSection())

        //Add linkable calendar section
        calendarLinkingItems.addAll(getLinkableCalendarsSection())

        return calendarLinkingItems
    }

    /**
     * The originating calendar must have a name, or this throws; a missing cropped cover URL is "".
     */
    private fun getOriginatingCalendarSection(): Collection<TypedRecyclerItem> {
        // All three ids come from init, and the list throws if init was not called.
        return listOf(
               HeaderLinkListingItem(getString(R.string.originating_calendar_header)),
                OriginatingCalendarLinkListingItem(
                    eventId.value!!,
                    currentCalendarId.value!!,
                    originatingCalendarId.value!!,
                    originatingCalendar.value?.data?.calendarId!!,
                    originatingCalendar.value?.data?.name!!,
                    originatingCalendar.value?.data?.coverPhoto?.croppedUrl ?: ""
                ))
    }

    private fun getLinkableCalendarsSection(): Collection<TypedRecyclerItem> {
        // Non-null here because getLatestItems returns early when this data is missing.
        val linkableCalendarNames = linkableCalendars.value?.data!!
        // With no linkable calendars the header is left out too; if the only linkable calendar is
        // the originating one, the header still shows with no entries below it.
        if (linkableCalendarNames.isEmpty()) {
            return emptyList()
        }

        val linkableCalendarsList = mutableListOf<TypedRecyclerItem>()
        linkableCalendarsList.add(HeaderLinkListingItem(getString(R.string.linkable_calendars_header)))

        linkableCalendarNames.forEach { linkableCalendar ->
            //We do not need to show the originating calendar in the linkable section
            if (linkableCalendar.calendarId != originatingCalendarId.value) {
                // The checked state comes from linkedCalendarIds, whose data getLatestItems has
                // already checked; a linkable calendar without a name throws.
                linkableCalendarsList.add(
                    LinkableCalendarLinkListingItem(
                        eventId.value!!,
                        currentCalendarId.value!!,
                        originatingCalendarId.value!!,
                        linkableCalendar.calendarId,
                        linkableCalendar.name!!,
                        linkableCalendar.coverPhoto?.croppedUrl ?: "",
                        linkedCalendarIds.value?.data?.contains(linkableCalendar.calendarId)!!
                    )
                )
            }
        }
        return linkableCalendarsList
    }
}
