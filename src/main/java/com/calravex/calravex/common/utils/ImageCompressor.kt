/*
 * Runs on the IO dispatcher. It reads the image twice from the content resolver, first for its
 * size only and then decoded with a power-of-two sample size. If the longer side still exceeds
 * MAX_SIDE, it scales down exactly to it. The result is JPEG bytes at JPEG_QUALITY.
 */
package com.calravex.calravex.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val MAX_SIDE = 1920
private const val JPEG_QUALITY = 80

object ImageCompressor {
    /**
     * The picked image as a JPEG no larger than MAX_SIDE on its longer side.
     */
    suspend fun compress(context: Context, uri: Uri): ByteArray = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample doubles only while the result stays at least MAX_SIDE. For an 8000 by 6000
        // image the sample is 4, giving about 2000 by 1500, which is then scaled to 1920 by 1440.
        // If the size is unknown, the sample stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        // A second stream is opened because the first was consumed by the bounds pass.
        val decoded = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalArgumentException("Cannot read an image from $uri")
        val longer = maxOf(decoded.width, decoded.height)
        val bitmap = if (longer > MAX_SIDE) {
            // Long arithmetic keeps width times MAX_SIDE from overflowing. The lower bound of 1
            // stops a very thin image from getting a zero side, which createScaledBitmap rejects.
            Bitmap.createScaledBitmap(
                decoded,
                (decoded.width.toLong() * MAX_SIDE / longer).toInt().coerceAtLeast(1),
                (decoded.height.toLong() * MAX_SIDE / longer).toInt().coerceAtLeast(1),
                true
            )
        } else {
            decoded
        }
        ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it)
            it.toByteArray()
        }
    }
}
