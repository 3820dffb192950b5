/*
 * Both uploadFile forms wrap their content in an OkHttp request body and share upload. upload
 * fetches a fresh signed grant from s3Api, posts a multipart form to bucketUrl and returns the
 * object's URL. Nothing is cached between uploads.
 */
package com.calravex.calravex.events

import com.calravex.calravex.BuildConfig
import com.calravex.calravex.events.api.S3ApiService
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Uploads files to the storage bucket with a policy the API signs; returns each file's URL.
 */
class S3Repository(private val s3Api: S3ApiService) : IS3Repository {

    private val bucketUrl = BuildConfig.host("https://s3.amazonaws.com/gallery.example")

    override suspend fun uploadFile(fileName: String, mimeType: String, filePath: String): String =
        upload(fileName, mimeType, RequestBody.create(MediaType.parse(mimeType), File(filePath)))

    override suspend fun uploadFile(fileName: String, mimeType: String, bytes: ByteArray): String =
        upload(fileName, mimeType, RequestBody.create(MediaType.parse(mimeType), bytes))

    private suspend fun upload(fileName: String, mimeType: String, body: RequestBody): String {
        // Each upload makes its own grant call, so two uploads ask the API twice.
        val grant = s3Api.authoriseS3()
        // The file part's name is only the key's last segment: key a/b/pic.jpg sends pic.jpg,
        // while the key field keeps the full path.
        val response = s3Api.uploadFileToS3(
            url = bucketUrl,
            contentType = text(mimeType),
            key = text(fileName),
            accessKeyId = text(grant.accessKeyId),
            policy = text(grant.policy),
            signature = text(grant.signature),
            file = MultipartBody.Part.createFormData("file", fileName.substringAfterLast('/'), body)
        )
        // A non-2xx reply throws HttpException carrying the response.
        if (!response.isSuccessful) throw HttpException(response)
        // The URL is built locally from bucketUrl and the key, e.g. key a/b.jpg gives
        // bucketUrl/a/b.jpg.
        return "$bucketUrl/$fileName"
    }

    private fun text(value: String) = RequestBody.create(MultipartBody.FORM, value)
}
