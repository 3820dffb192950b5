/*
 * Room access to the organisations table: syncOrgs replaces the stored set in one transaction, the
 * selection lives in the boolean selected column, and the selected row can be read once or watched
 * as LiveData. selectOrg changes only one row, so keeping a single selection means calling
 * deselectAllOrgs first.
 */
package com.calravex.calravex.organisations

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface OrganisationDao {

    /**
     * A row with an existing organisation_id is replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrganisation(list: Iterable<Organisation>)

    /**
     * Makes the stored organisations those of the list: the others are deleted, these replaced.
     */
    @Transaction
    fun syncOrgs(orgsList: Iterable<Organisation>) {
        // Deleting before the insert leaves the rows in the list for the insert to overwrite.
        deleteOrganisations(orgsList.map { it.organisationId })
        insertOrganisation(orgsList)
    }

    @Query("UPDATE organisations SET selected = :selected WHERE organisation_id = :organisation_id")
    fun selectOrg(organisation_id: String, selected: Boolean = true)

    @Query("UPDATE organisations SET selected = 0")
    fun deselectAllOrgs()

    @Query("SELECT * FROM organisations")
    fun getOrganisationList(): LiveData<List<Organisation>>

    @Query("SELECT * FROM organisations WHERE selected = 1")
    fun getSelectedOrganisationObservable(): LiveData<Organisation?>

    @Query("SELECT * FROM organisations WHERE selected = 1")
    fun getSelectedOrganisation(): Organisation?

    /**
     * Deletes every organisation whose id is not in the list.
     */
    @Query("DELETE FROM organisations WHERE organisation_id NOT IN (:organisationIds)")
    fun deleteOrganisations(organisationIds: List<String>)
}
