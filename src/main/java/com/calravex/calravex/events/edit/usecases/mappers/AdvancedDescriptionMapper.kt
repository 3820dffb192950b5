package com.calravex.calravex.events.edit.usecases.mappers

import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.AttachmentData
import com.calravex.calravex.common.data.model.ButtonAttachment
import com.calravex.calravex.common.data.model.DocumentAttachment
import com.calravex.calravex.common.data.model.ImageAttachment
import com.calravex.calravex.common.data.model.TextAttachment
import com.calravex.calravex.common.data.model.TwitterAttachment
import com.calravex.calravex.common.data.model.VideoAttachment
import com.calravex.calravex.events.edit.ui.adapter.EditAdvancedDescriptionViewType
import com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem
import com.calravex.calravex.events.edit.ui.adapter.document.DocumentItem
import com.calravex.calravex.events.edit.ui.adapter.photo.PhotoItem
import com.calravex.calravex.events.edit.ui.adapter.text.TextItem
import com.calravex.calravex.events.edit.ui.adapter.twitter.TwitterItem
import com.calravex.calravex.events.edit.ui.adapter.video.VideoItem
import com.calravex.calravex.events.edit.ui.model.AdvancedDescriptionElement
import com.calravex.calravex.events.edit.ui.model.Button
import com.calravex.calravex.events.edit.ui.model.Document
import com.calravex.calravex.events.edit.ui.model.EventDetails
import com.calravex.calravex.events.edit.ui.model.Photo
import com.calravex.calravex.events.edit.ui.model.Text
import com.calravex.calravex.events.edit.ui.model.Twitter
import com.calravex.calravex.events.edit.ui.model.Video

fun List<EditAdvancedDescriptionViewType>.toApi(): List<Attachment> {
    return map {
        when (it) {
            is TextItem -> {
                Attachment().apply {
                    type = "text"
                    data = AttachmentData(text = it.text)
                }
            }
            is PhotoItem -> {
                Attachment().apply {
                    type = "image"
                    // An uploaded awsUrl wins when non-empty. An empty awsUrl falls back to url.
                    data = AttachmentData(url = if (it.awsUrl.isNotEmpty()) it.awsUrl else it.url)
                }
            }
            is ButtonItem -> {
                Attachment().apply {
                    type = "button"
                    data = AttachmentData(
                        url = it.url,
                        text = it.title,
                        colorHex = it.colorHex?.takeLast(6)
                    )
                }
            }
            is DocumentItem -> {
                // The document's url, description, file name and title go into their matching
                // AttachmentData fields.
                Attachment().apply {
                    type = "document"
                    data = AttachmentData(
                        url = it.url,
                        description = it.description,
                        fileName = it.fileName,
                        title = it.title
                    )
                }
            }
            is VideoItem -> {
                // The video's own URL goes in url and its thumbnail in videoThumbnail.
                Attachment().apply {
                    type = "video"
                    data = AttachmentData(
                        url = it.videoUrl,
                        videoThumbnail = it.thumbnailUrl
                    )
                }
            }
            is TwitterItem -> {
                Attachment().apply {
                    type = "twitter"
                    data = AttachmentData(widgetId = it.embeddedCode)
                }
            }
            else -> Attachment().apply {
                type = "details"
                data = AttachmentData()
            }
        }
    }
}

/**
 * Each known type needs a non-null id and an attachmentType of the matching class. Otherwise the
 * `!!` throws a NullPointerException or the `as` cast throws a ClassCastException, ending the
 * whole mapping.
 */
fun List<Attachment>.toDomain(): List<AdvancedDescriptionElement> {
    return map {
        when (it.type) {
            "button" -> {
                // The button's color is passed through as stored, without restoring the "#" prefix
                // that toApi can strip.
                val buttonAttachment = it.attachmentType as ButtonAttachment
                Button(
                    id = it.id!!,
                    url = buttonAttachment.url,
                    text = buttonAttachment.text,
                    color = buttonAttachment.color
                )
            }
            "twitter" -> {
                Twitter(
                    id = it.id!!,
                    embeddedCode = (it.attachmentType as TwitterAttachment).widgetId
                )
            }
            "text" -> {
                Text(
                    id = it.id!!,
                    text = (it.attachmentType as TextAttachment).text
                )
            }
            "image" -> {
                Photo(
                    id = it.id!!,
                    url = (it.attachmentType as ImageAttachment).url
                )
            }
            "video" -> {
                // A missing thumbnail becomes an empty string, because Video takes a non-null
                // thumbnailUrl here.
                val videoAttachment = it.attachmentType as VideoAttachment
                Video(
                    id = it.id!!,
                    url = videoAttachment.url,
                    thumbnailUrl = videoAttachment.thumbnailUrl ?: ""
                )
            }
            "document" -> {
                // Title, description, file name and URL copy straight across, mirroring the fields
                // toApi writes for a document.
                val documentAttachment = it.attachmentType as DocumentAttachment
                Document(
                    id = it.id!!,
                    title = documentAttachment.title,
                    description = documentAttachment.description,
                    fileName = documentAttachment.fileName,
                    url = documentAttachment.url
                )
            }
            // Any other type maps to the event details element
            else -> EventDetails()
        }
    }
}
