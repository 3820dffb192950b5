/*
 * Delegates to Retrofit's Gson factory. Request bodies go straight through. Each response
 * converter first checks whether the body has any bytes and hands only non-empty bodies to Gson.
 */
package com.calravex.calravex.common.utils

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson conversion that reads an empty response body as null instead of failing on it.
 */
class NullGsonConverterFactory private constructor(gson: Gson) : Converter.Factory() {

    companion object {
        @JvmStatic
        fun create(gson: Gson = Gson()) = NullGsonConverterFactory(gson)
    }

    private val gsonFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // A null delegate means Gson does not handle this type, so Retrofit moves on to the next
        // factory.
        val delegate = gsonFactory.responseBodyConverter(type, annotations, retrofit) ?: return null
        return Converter<ResponseBody, Any?> { body ->
            if (body.source().exhausted()) {
                // Closed here because no converter reads this body.
                body.close()
                null
            } else {
                delegate.convert(body)
            }
        }
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                      methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
