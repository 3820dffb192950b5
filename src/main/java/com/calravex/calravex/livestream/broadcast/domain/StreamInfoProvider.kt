/*
 * Narrower contract exposing only the UID and stream id lookups, with signatures matching
 * IStreamRepository.
 */
package com.calravex.calravex.livestream.broadcast.domain

interface StreamInfoProvider {

    fun getStreamId(uid: Int): String?
    fun getStreamUID(streamId: String): Int?
}
