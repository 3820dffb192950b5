/*
 * Converts stored advanced-description elements into list items, carrying each element's id over
 * so the adapter's diff can match rows across updates.
 */
package com.calravex.calravex.events.edit.ui.adapter

import com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem
import com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem
import com.calravex.calravex.events.edit.ui.adapter.eventdetails.EventDetailsItem
import com.calravex.calravex.events.edit.ui.adapter.photo.PhotoItem
import com.calravex.calravex.events.edit.ui.adapter.text.TextItem
import com.calravex.calravex.events.edit.ui.adapter.twitter.TwitterItem
import com.calravex.calravex.events.edit.ui.adapter.video.VideoItem
import com.calravex.calravex.events.edit.ui.model.AdvancedDescriptionElement
import com.calravex.calravex.events.edit.ui.model.Button
import com.calravex.calravex.events.edit.ui.model.Document
import com.calravex.calravex.events.edit.ui.model.Photo
import com.calravex.calravex.events.edit.ui.model.Text
import com.calravex.calravex.events.edit.ui.model.Twitter
import com.calravex.calravex.events.edit.ui.model.Video

fun List<AdvancedDescriptionElement>.toUI(): List<EditAdvancedDescriptionViewType> {
    // map keeps size and order, so three elements give three items in the same order.
    return map {
        // Photos and videos are marked UPLOADED, and a video's preview URL reuses its thumbnail
        // URL. Any other element type becomes an EventDetailsItem built only from its defaults,
        // with nothing taken from the element.
        when (it) {
            is Photo -> PhotoItem(id = it.id, url = it.url, state = PhotoItem.UploadState.UPLOADED)
            is Text -> TextItem(it.id, it.text)
            is Document -> DocumentItem(it.id, it.title, it.description, it.fileName, it.url)
            is Video -> VideoItem(
                    id = it.id,
                    videoUrl = it.url,
                    thumbnailUrl = it.thumbnailUrl,
                    previewUrl = it.thumbnailUrl,
                    state = VideoItem.UploadState.UPLOADED
            )
            is Button -> ButtonItem(it.id, it.text, it.url, it.color)
            is Twitter -> TwitterItem(it.id, it.embeddedCode)
            else -> EventDetailsItem()
        }
    }
}
