package com.calravex.calravex.common

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

/**
 * Files the app makes from the user's media.
 */
class FileRepository(private val context: Context) {

    /**
     * Writes a JPEG of the video's first frame into the cache and returns it.
     */
    fun createVideoThumbnail(uri: String): File {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, Uri.parse(uri))
            val frame = retriever.frameAtTime ?: throw IllegalStateException("No frame in video $uri")
            val file = File.createTempFile("thumbnail_", ".jpg", context.cacheDir)
            FileOutputStream(file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            return file
        } finally {
            retriever.release()
        }
    }
}
