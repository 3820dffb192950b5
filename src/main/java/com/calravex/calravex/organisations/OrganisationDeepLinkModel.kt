package com.calravex.calravex.organisations

import java.io.Serializable

/**
 * An organisation invitation from a deep link; the auth screens prefill the invited user's
 * email and name from it.
 */
data class OrganisationDeepLinkModel(
    val organizationId: String,
    val name: String,
    val logoURL: String,
    val userEmail: String,
    val userName: String
) : Serializable
