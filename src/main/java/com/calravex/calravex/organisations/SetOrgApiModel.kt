/*
 * Gson body for choosing an organisation; orgId is sent under the key organizationId.
 */
package com.calravex.calravex.organisations

import com.google.gson.annotations.SerializedName

data class SetOrgApiModel(
    @SerializedName("organizationId")
    val orgId: String?,
    @SerializedName("isSelected")
    val isSelected: Boolean?
)
