/*
 * Server JSON form of one organisation, read with Gson under the serialized names (note
 * organizationId, spelled with a z), and turned into the Room entity by toDbModel.
 */
package com.calravex.calravex.organisations

import com.calravex.calravex.common.data.model.DbModelTransformable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One of the user's organisations; isSelected marks the one the user works in.
 */
data class OrganisationApiModel(
    @Expose @SerializedName("organizationId") val organisationId: String,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("visibility") val visibility: String?,
    @Expose @SerializedName("shortName") val shortName: String?,
    @Expose @SerializedName("logoURL") val logoURL: String?,
    @Expose @SerializedName("isSelected") val isSelected: Boolean?,
    @Expose @SerializedName("shouldPromptInfo") val shouldPromptInfo: Boolean?,
    @Expose @SerializedName("settings") val settings: OrganizationSettings?
) : DbModelTransformable<Organisation> {

    /**
     * Fields map one to one in the entity's constructor order, with isSelected becoming the
     * selected column; a missing settings object or hideExplore value stores false, since that
     * column is non-null.
     */
    override fun toDbModel(): Organisation = Organisation(
        organisationId,
        name,
        visibility,
        shortName,
        logoURL,
        isSelected,
        shouldPromptInfo,
        settings?.hideExplore ?: false
    )
}
