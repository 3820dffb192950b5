/*
 * Adds api-version, app-version and user-agent headers to every outgoing request, plus a
 * login-token header when SessionManager holds a session. A 401 reply is passed to
 * SessionManager.logoutRestart but still returned to the caller. An InterruptedIOException becomes
 * a synthetic 500 response instead of being thrown.
 */
package com.calravex.calravex.auth

import android.app.Application
import java.io.InterruptedIOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class AuthInterceptor(val app: Application) : Interceptor {

    val sessionManager = SessionManager.getInstance(app)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            val token = sessionManager.session
            if (token == null) {
                // With no session, only the version and agent headers are added; 3.6.toString()
                // sends "3.6".
                var request = request.newBuilder().addHeader("api-version", 3.6.toString())
                        .addHeader("app-version", "1.16.2").addHeader("user-agent", "android").build()
                return chain.proceed(request)
            }

            var request = request.newBuilder().addHeader("api-version", 3.6.toString())
                    .addHeader("app-version", "1.16.2").addHeader("login-token", token.authToken).addHeader("user-agent", "android").build()

            val response = chain.proceed(request)

            if (response.code() == 401) {
                sessionManager.logoutRestart(app.applicationContext,true)
            }

            return response
        } catch (e: InterruptedIOException) {
            Timber.w(e, "Fatal exception in interceptor! message: ${e.message}")
            // This uses the outer request from before the headers were added, so the synthetic
            // response carries the original headers.
            return Response.Builder().body(ResponseBody.create(MediaType.parse("application/json"),
                    "{message: \"${e.message}\"}")).protocol(Protocol.HTTP_1_1).request(request).message(e.message.toString()).code(500).build()
        }
    }
}
