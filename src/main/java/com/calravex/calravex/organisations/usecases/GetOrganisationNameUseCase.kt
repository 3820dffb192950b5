package com.calravex.calravex.organisations.usecases

import com.calravex.calravex.organisations.OrganisationRepository

class GetOrganisationNameUseCase(private val organisationRepository: OrganisationRepository) {

    /**
     * The stored name of the selected organisation, or the app name when none is stored.
     */
    fun execute(): String? = organisationRepository.getSelectedOrgName()
}
