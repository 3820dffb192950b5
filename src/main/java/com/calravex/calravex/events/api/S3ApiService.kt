/*
 * Calls an authorise endpoint and uploads a file as a multipart POST form.
 */
package com.calravex.calravex.events.api

import com.calravex.calravex.user.model.api.AwsS3Object
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Url

interface S3ApiService {
    /**
     * Returns the AwsS3Object parsed from this PUT.
     */
    @PUT("/imageprocessor/authorise")
    suspend fun authoriseS3(): AwsS3Object

    @Multipart
    @POST
    suspend fun uploadFileToS3(@Url url: String = "https://s3.amazonaws.com/gallery.example",
                               @Part("Content-Type") contentType: RequestBody,
                               @Part("acl") acl: RequestBody = RequestBody.create(MultipartBody.FORM, "public-read"),
                               @Part("key") key: RequestBody,
                               @Part("AWSAccessKeyId") accessKeyId: RequestBody,
                               @Part("policy") policy: RequestBody,
                               @Part("signature") signature: RequestBody,
                               @Part file: MultipartBody.Part): Response<ResponseBody>
}
