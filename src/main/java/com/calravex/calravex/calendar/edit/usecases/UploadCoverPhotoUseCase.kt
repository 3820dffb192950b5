/*
 * Uploads a cover image and its thumbnail to S3 and wraps both upload results in a CoverPhoto.
 */
package com.calravex.calravex.calendar.edit.usecases

import com.calravex.calravex.calendar.model.CoverPhoto
import com.calravex.calravex.common.usecases.UseCase
import com.calravex.calravex.events.edit.usecases.media.UploadPhotoToS3UseCase

class UploadCoverPhotoUseCase(
    private val uploadPhotoToS3UseCase: UploadPhotoToS3UseCase
) : UseCase<Pair<ByteArray, ByteArray>, CoverPhoto> {

    /**
     * The pair is (cover bytes, thumbnail bytes). The uploads run in sequence, so if the cover
     * upload throws, the thumbnail is never sent.
     */
    override suspend fun onExecute(parameter: Pair<ByteArray, ByteArray>): CoverPhoto {
        val uploadedCover = uploadPhotoToS3UseCase.execute(parameter.first)
        val uploadedThumb = uploadPhotoToS3UseCase.execute(parameter.second)
        return CoverPhoto(uploadedThumb, uploadedCover)
    }
}
