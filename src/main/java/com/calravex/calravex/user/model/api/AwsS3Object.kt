package com.calravex.calravex.user.model.api

import com.google.gson.annotations.SerializedName

/**
 * The signed upload policy for a browser-form upload to the storage bucket.
 */
data class AwsS3Object(
    @SerializedName("AWSAccessKeyId") val accessKeyId: String,
    @SerializedName("policy") val policy: String,
    @SerializedName("signature") val signature: String
)
