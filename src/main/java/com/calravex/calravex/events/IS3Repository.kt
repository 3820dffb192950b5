/*
 * Uploads a file given either a path or raw bytes, each returning a nullable string result.
 */
package com.calravex.calravex.events

interface IS3Repository {
    suspend fun uploadFile(fileName: String, mimeType: String, filePath: String): String?
    suspend fun uploadFile(fileName: String, mimeType: String, bytes: ByteArray): String?
}
