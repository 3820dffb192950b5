/*
 * Logs each HTTP exchange through Timber at debug level: the request line, then the response code,
 * URL and elapsed milliseconds, with headers and then bodies added as the level rises. setLevel
 * chooses how much is logged, and at NONE requests pass through unlogged.
 */
package com.calravex.calravex.common.utils.log

import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * Logs requests and responses through Timber, like OkHttp's HttpLoggingInterceptor, but cuts each
 * body to MAX_BODY_LENGTH characters.
 */
class LimitedHttpLoggingInterceptor : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    companion object {
        const val MAX_BODY_LENGTH = 4000L
    }

    /**
     * Volatile so a level set on one thread is seen by calls running on OkHttp's threads.
     */
    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level): LimitedHttpLoggingInterceptor {
        this.level = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        Timber.d("--> ${request.method()} ${request.url()}")
        if (level >= Level.HEADERS) Timber.d(request.headers().toString())
        if (level == Level.BODY) {
            request.body()?.let { body ->
                val buffer = Buffer()
                body.writeTo(buffer)
                // The request body is written into a separate buffer, and at most MAX_BODY_LENGTH
                // bytes of it are read; a 10,000-byte body logs only its first 4,000.
                Timber.d(buffer.readString(minOf(buffer.size(), MAX_BODY_LENGTH), Charset.forName("UTF-8")))
            }
        }

        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        Timber.d("<-- ${response.code()} ${response.request().url()} (${tookMs}ms)")
        if (level >= Level.HEADERS) Timber.d(response.headers().toString())
        if (level == Level.BODY) {
            // peekBody copies up to MAX_BODY_LENGTH bytes, leaving the response body unread for
            // the caller.
            Timber.d(response.peekBody(MAX_BODY_LENGTH).string())
        }
        return response
    }
}
