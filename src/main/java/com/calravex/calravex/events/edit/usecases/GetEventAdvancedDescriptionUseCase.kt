package com.calravex.calravex.events.edit.usecases

import com.calravex.calravex.common.data.AttachmentsMapper
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.IEventRepository
import com.calravex.calravex.events.edit.ui.model.AdvancedDescriptionElement
import com.calravex.calravex.events.edit.usecases.mappers.toDomain

/**
 * The advanced description of a stored event; empty for a new event (null id).
 */
class GetEventAdvancedDescriptionUseCase(
    private val eventRepository: IEventRepository
) : UseCase<String?, List<AdvancedDescriptionElement>> {

    override suspend fun onExecute(parameter: String?): List<AdvancedDescriptionElement> {
        // A null id, no local event or null attachments all give an empty list.
        val attachments = parameter?.let { eventRepository.getLocalEvent(it) }?.attachments.orEmpty()
        return attachments.map { AttachmentsMapper.dbToDomain(it) }.toDomain()
    }
}
