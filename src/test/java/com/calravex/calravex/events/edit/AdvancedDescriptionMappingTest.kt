package com.calravex.calravex.events.edit

import com.calravex.calravex.common.data.AttachmentsMapper
import com.calravex.calravex.common.data.model.Attachment
import com.calravex.calravex.events.edit.ui.adapter.button.ButtonItem
import com.calravex.calravex.events.edit.ui.adapter.photo.PhotoItem
import com.calravex.calravex.events.edit.ui.adapter.text.TextItem
import com.calravex.calravex.events.edit.ui.adapter.toUI
import com.calravex.calravex.events.edit.usecases.mappers.toApi
import com.calravex.calravex.events.edit.usecases.mappers.toDomain
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A description's items go to the API as attachments and come back from a stored event as the
 * same items.
 */
class AdvancedDescriptionMappingTest {

    @Test
    fun textPhotoAndButtonItemsSurviveTheRoundTripThroughTheApi() {
        val items = listOf(
            TextItem("1", "Agenda"),
            PhotoItem(id = "2", url = "content://media/7", awsUrl = "https://bucket/photos/live/img-1", state = PhotoItem.UploadState.UPLOADED),
            ButtonItem("3", "Tickets", "https://tickets.example", "#FF112233")
        )

        val json = JsonParser.parseString(Gson().toJson(items.toApi())).asJsonArray
        assertEquals("text", json[0].asJsonObject["type"].asString)
        // the uploaded url is sent, not the local one, and the colour as RRGGBB under "color"
        assertEquals("https://bucket/photos/live/img-1", json[1].asJsonObject["data"].asJsonObject["url"].asString)
        assertEquals("112233", json[2].asJsonObject["data"].asJsonObject["color"].asString)

        // as a stored event holds them, with the ids the API gives them
        val stored = Gson().fromJson(json, Array<Attachment>::class.java).mapIndexed { i, it ->
            it.apply { id = (i + 1).toString() }
        }
        val back = stored.map { AttachmentsMapper.dbToDomain(it) }.toDomain().toUI()

        assertEquals(
            listOf(
                TextItem("1", "Agenda"),
                PhotoItem(id = "2", url = "https://bucket/photos/live/img-1", state = PhotoItem.UploadState.UPLOADED),
                ButtonItem("3", "Tickets", "https://tickets.example", "112233")
            ),
            back
        )
    }

    @Test
    fun aButtonWithoutSchemeGetsOneAndOneWithoutTitleShowsItsUrl() {
        assertEquals("http://tickets.example", ButtonItem("1", "Tickets", "tickets.example").apply { validate() }.url)
        assertEquals("https://tickets.example", ButtonItem("1", "", "https://tickets.example").apply { validate() }.title)
    }
}
