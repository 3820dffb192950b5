/*
 * Gson model of three organisation flags. SerializedName fixes each JSON key. Expose marks a field
 * for Gson instances that exclude unannotated fields.
 */
package com.calravex.calravex.organisations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrganizationSettings(
        @Expose
        @SerializedName("sendConfirmAccountEmail")
        val sendConfirmAccountEmail: Boolean,
        @Expose
        @SerializedName("sendJoinEmail")
        val sendJoinEmail: Boolean,
        @Expose
        @SerializedName("hideExplore")
        val hideExplore: Boolean)
