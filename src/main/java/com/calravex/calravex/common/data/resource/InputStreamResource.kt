package com.calravex.calravex.common.data.resource

import java.io.InputStream

/**
 * A picked file: its name, MIME type, path if known, and its content.
 */
class InputStreamResource(
    val fileName: String,
    val fileMimeType: String,
    val filePath: String?,
    val inputStream: InputStream,
) {
    fun data(): ByteArray = inputStream.use { it.readBytes() }
}
