package com.calravex.calravex.events.tickets.usecases

import com.calravex.calravex.common.usecases.CompletableUseCase
import com.calravex.calravex.events.tickets.data.TicketsRepository

/**
 * Stores the ticket states of a calendar's events; failures are logged by the repository.
 */
class DownloadTicketStatusesUseCase(private val ticketsRepository: TicketsRepository) : CompletableUseCase<String> {

    override suspend fun onExecute(parameter: String) {
        ticketsRepository.downloadTicketStatus(parameter)
    }
}
