/*
 * Uploads raw photo bytes to S3 as image/jpeg under a key based on the clock, and returns the
 * repository's upload result.
 */
package com.calravex.calravex.events.edit.usecases.media

import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.S3Repository

class UploadPhotoToS3UseCase(
  private val s3Repository: S3Repository,
) : UseCase<ByteArray, String> {
  override suspend fun onExecute(data: ByteArray): String {
    val androidFilePrefix = "img-"
    // At 1234 ms the key is photos/live/img-1234-size=original, so no caller-supplied name goes
    // into the key.
    val storageKey =
      "photos/live/$androidFilePrefix${System.currentTimeMillis()}-size=original"
    return s3Repository.uploadFile(storageKey, "image/jpeg", data)
  }
}
