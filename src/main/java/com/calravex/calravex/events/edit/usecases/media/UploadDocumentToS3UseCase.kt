/*
 * Uploads a document's stream bytes to S3 under a key built from the clock and the resource's file
 * name, and returns the repository's upload result.
 */
package com.calravex.calravex.events.edit.usecases.media

import com.calravex.calravex.common.data.resource.InputStreamResource
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.S3Repository

class UploadDocumentToS3UseCase(
  private val s3Repository: S3Repository
) : UseCase<InputStreamResource, String> {
  override suspend fun onExecute(parameter: InputStreamResource): String {
    // With the clock at 1234 ms and file name report.pdf, the key is docs/live/1234_report.pdf, so
    // two uploads of one name in the same millisecond get the same key.
    val storageKey = "docs/live/${System.currentTimeMillis()}_${parameter.fileName}"
    return s3Repository.uploadFile(storageKey, parameter.fileMimeType, parameter.data())
  }
}
