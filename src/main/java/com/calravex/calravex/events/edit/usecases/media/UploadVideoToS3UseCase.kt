/*
 * Uploads a video to S3 under a clock-based key in the temporary prefix and returns the
 * repository's upload result.
 */
package com.calravex.calravex.events.edit.usecases.media

import com.calravex.calravex.common.data.resource.InputStreamResource
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.S3Repository

class UploadVideoToS3UseCase(
  private val s3Repository: S3Repository
) : UseCase<InputStreamResource, String> {
  override suspend fun onExecute(parameter: InputStreamResource): String {
    val storageKey = "videos/temporary/${System.currentTimeMillis()}-size=original"
    // The file path is passed instead of data(), so the resource must carry a path; a null path
    // throws NullPointerException before any upload starts.
    return s3Repository.uploadFile(storageKey, parameter.fileMimeType, parameter.filePath!!)
  }
}
