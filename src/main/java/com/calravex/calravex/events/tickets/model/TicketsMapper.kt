/*
 * Copies the button fields of a ticket-permissions reply into the UI model, leaving out the nested
 * ticket status.
 */
package com.calravex.calravex.events.tickets.model

import com.calravex.calravex.events.tickets.data.model.TicketsPermissionsApiModel
import com.calravex.calravex.events.tickets.model.ui.TicketsPermissionsUiModel

object TicketsMapper {

    fun toUiModel(apiModel: TicketsPermissionsApiModel) = TicketsPermissionsUiModel(
        apiModel.title,
        apiModel.color,
        apiModel.shouldShow,
        apiModel.url
    )
}
