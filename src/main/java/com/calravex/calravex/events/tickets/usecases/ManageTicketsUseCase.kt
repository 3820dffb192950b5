/*
 * Fetches ticket-management permissions by handing the string parameter straight to the
 * repository's manageTickets and returning its reply unchanged.
 */
package com.calravex.calravex.events.tickets.usecases

import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.tickets.data.TicketsRepository
import com.calravex.calravex.events.tickets.data.model.TicketsPermissionsApiModel

class ManageTicketsUseCase(private val ticketsRepository: TicketsRepository) : UseCase<String, TicketsPermissionsApiModel> {

    override suspend fun onExecute(parameter: String): TicketsPermissionsApiModel =
        ticketsRepository.manageTickets(parameter)
}
