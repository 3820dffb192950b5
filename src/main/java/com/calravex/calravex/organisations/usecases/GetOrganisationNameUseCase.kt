package com.calravex.calravex.organisations.usecases

import com.calravex.calravex.organisations.OrganisationRepository

/**
 * The selected organisation's name (the app name when none is stored), shown as the feed's title.
 */
class GetOrganisationNameUseCase(private val organisationRepository: OrganisationRepository) {
    fun execute(): String? = organisationRepository.getSelectedOrgName()
}
