/*
 * Turns an Attachment into the description list item for its string type, returning null when the
 * type is not one of the listed keys. Each branch fills the item from the attachment's data,
 * except event details, which uses eventData.
 */
package com.calravex.calravex.common.adapter.description

import com.calravex.calravex.calendar.detail.calendarSettings.CalendarSettingsItem
import com.calravex.calravex.common.adapter.description.button.ButtonItem
import com.calravex.calravex.common.adapter.description.chat.ChatButtonItem
import com.calravex.calravex.common.adapter.description.document.DocumentItem
import com.calravex.calravex.common.adapter.description.image.ImageItem
import com.calravex.calravex.common.adapter.description.text.TextItem
import com.calravex.calravex.common.adapter.description.twitter.TwitterItem
import com.calravex.calravex.common.adapter.description.video.VideoItem
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.events.adapter.eventInfo.EventInfoItem

fun Attachment.toUI(): AdvancedDescriptionViewType? {
    return when (this.type) {
        // text and url are required, and a missing data, text or url throws NullPointerException;
        // color may be null.
        AD_TYPE_BUTTON -> ButtonItem(
            id,
            data?.text!!,
            data?.url!!,
            data?.color
        )
        // All settings fields pass through as they are, so any of them may be null.
        AD_TYPE_CALENDAR_SETTINGS -> CalendarSettingsItem(
            id,
            data?.calendarId,
            data?.calendarSettings,
            data?.showChat
        )
        AD_TYPE_TWITTER -> TwitterItem(
            id,
            data?.widgetId!!
        )
        AD_TYPE_TEXT -> TextItem(
            id,
            data?.text!!
        )
        AD_TYPE_IMAGE -> ImageItem(
            id,
            data?.url!!
        )
        // Both the video url and the thumbnail may be null here, unlike the image url.
        AD_TYPE_VIDEO -> VideoItem(
            id,
            data?.url,
            data?.thumbnailUrl
        )
        // Only the description is optional; a missing title, fileName or url throws.
        AD_TYPE_DOCUMENT -> DocumentItem(
            id,
            data?.title!!,
            data?.description,
            data?.fileName!!,
            data?.url!!
        )
        // Reads eventData instead of data, and throws if it is null.
        AD_TYPE_EVENT_DETAILS -> EventInfoItem(
            id,
            this.eventData!!
        )
        AD_TYPE_CHAT_BUTTON -> ChatButtonItem(
            id,
            data?.calendarId!!
        )
        else -> null

    }
}
