package com.calravex.calravex.common.data.resource

import java.io.InputStream

/**
 * A picked file: its name, MIME type, path if known, and its content.
 */
class InputStreamResource(
    val fileName: String,
    val mimeType: String,
    val pathName: String?,
    val inputStream: InputStream,
)
