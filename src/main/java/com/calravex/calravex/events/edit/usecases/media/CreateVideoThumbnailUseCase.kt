/*
 * Exposes the file repository's video thumbnail creation as a use case that takes a URI string and
 * yields a File.
 */
package com.calravex.calravex.events.edit.usecases.media

import com.calravex.calravex.common.FileRepository
import com.calravex.calravex.common.usecases.UseCase
import java.io.File

class CreateVideoThumbnailUseCase(
  private val fileRepository: FileRepository,
) : UseCase<String, File> {
  override suspend fun onExecute(uri: String) = fileRepository.createVideoThumbnail(uri)
}
