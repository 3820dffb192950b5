/*
 * Fills an attachment's attachmentType from its type string and the loose fields in its data,
 * producing one typed attachment class. The API-to-database and database-to-domain paths share
 * this mapping, and both change and return the instance they are given rather than building a new
 * one.
 */
package com.calravex.calravex.common.data

import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.common.data.model.ButtonAttachment
import com.calravex.calravex.common.data.model.ChatButtonAttachment
import com.calravex.calravex.common.data.model.DocumentAttachment
import com.calravex.calravex.common.data.model.ImageAttachment
import com.calravex.calravex.common.data.model.TextAttachment
import com.calravex.calravex.common.data.model.TwitterAttachment
import com.calravex.calravex.common.data.model.VideoAttachment

object AttachmentsMapper {

    fun apiToDb(attachment: Attachment): Attachment {
        return mapAttachmentType(attachment)
    }

    fun dbToDomain(attachment: Attachment): Attachment {
        return mapAttachmentType(attachment)
    }

    /**
     * Leaves attachmentType untouched when data is null, when the type matches none of the
     * branches, or when any field a branch needs is null, so callers then see whatever value it
     * held before.
     */
    private fun mapAttachmentType(attach: Attachment): Attachment {
        attach.data?.let { data ->
            attach.type.let {
                when (it) {
                    "button" -> {
                        // Color is optional, so a button with text and url but no color still
                        // maps, carrying a null color.
                        if (data.text != null && data.url != null) {
                            attach.attachmentType = ButtonAttachment(data.text, data.url, data.color)
                        }
                    }

                    "chat_button" -> {
                        if (data.calendarId != null) {
                            attach.attachmentType = ChatButtonAttachment(data.calendarId)
                        }
                    }

                    "document" -> {
                        if (data.title != null && data.url != null && data.description != null && data.fileName != null) {
                            attach.attachmentType = DocumentAttachment(data.title, data.description, data.fileName, data.url)
                        }
                    }

                    "image" -> {
                        if (data.url != null) {
                            attach.attachmentType = ImageAttachment(data.url)
                        }
                    }

                    "text" -> {
                        if (data.text != null) {
                            attach.attachmentType = TextAttachment(data.text)
                        }
                    }

                    "twitter" -> {
                        if (data.widgetId != null) {
                            attach.attachmentType = TwitterAttachment(data.widgetId)
                        }
                    }

                    "video" -> {
                        // Only url is required; for example, a video with a url and no
                        // thumbnailUrl becomes a VideoAttachment whose thumbnail is null.
                        if (data.url != null) {
                            attach.attachmentType = VideoAttachment(data.url, data.thumbnailUrl)
                        }
                    }
                }
            }
        }
        return attach
    }
}
