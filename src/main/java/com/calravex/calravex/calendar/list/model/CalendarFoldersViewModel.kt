/*
 * Holds the selected organisation as LiveData and reads its current data.
 */
package com.calravex.calravex.calendar.list.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calravex.calravex.common.data.resource.Resource
import com.calravex.calravex.common.dependencies.organisationRepository
import com.calravex.calravex.organisations.Organisation

class CalendarFoldersViewModel : ViewModel() {

    val organisation: LiveData<Resource<Organisation?>> = organisationRepository.getSelectedOrganisation()

    /**
     * Null until the LiveData has a value, or when the resource carries no data.
     */
    val selectedOrganisation: Organisation?
        get() = organisation.value?.data
}
