/*
 * Turns a content `Uri` into an `InputStreamResource` that holds the MIME type, display name, file
 * path and an open stream. A missing type, name or stream throws `IllegalStateException`. Path
 * lookup failures are printed and give null, and then `uri.path` is used instead.
 */
package com.calravex.calravex.common.utils.extensions

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.calravex.calravex.common.data.resource.InputStreamResource

fun ContentResolver.toInputStreamResource(uri: Uri): InputStreamResource {
    // The MIME type is checked first, so a uri with no type fails before any cursor query or
    // stream is opened.
    val mimeType = getType(uri) ?: throw IllegalStateException("Invalid uri supplied!")
    val fileName = queryFileName(uri)
    val pathName = queryFilePath(uri) ?: uri.path
    val inputStream = openInputStream(uri)
            ?: throw IllegalStateException("Could not open stream for uri: $uri")
    return InputStreamResource(fileName, mimeType, pathName, inputStream)
}

fun ContentResolver.queryFileName(uri: Uri): String {
    // `use` closes the cursor even when reading the name throws.
    val cursor = query(uri, null, null, null, null)
            ?: throw IllegalStateException("Could not find name of file, check if the right uri has been used!")
    return cursor.use {
        val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // The result of `moveToFirst` is ignored, so an empty cursor or a missing display-name
        // column (index -1) makes `getString` throw.
        it.moveToFirst()
        return@use it.getString(columnIndex)
    }
}

fun ContentResolver.queryFilePath(uri: Uri): String? {
    return try {
        query(uri, null, null, null, null)?.use {
            // `getColumnIndexOrThrow` throws when the provider has no "_data" column, and the
            // catch below turns that into null.
            val columnIndex = it.getColumnIndexOrThrow("_data")
            it.moveToFirst()
            return@use it.getString(columnIndex)
        }
    } catch (thrown: Throwable) {
        // `println` writes the message to standard output, not to a log tag.
        println(thrown.message ?: "Could not find file path, check if the right uri has been used!")
        null
    }
}

@JvmName("toInputStreamResourceOf")
fun toInputStreamResource(contentResolver: ContentResolver, uri: Uri) = contentResolver.toInputStreamResource(uri)
