/*
 * Lets Retrofit service methods return LiveData<Response<T>> by handing them a LiveDataCallAdapter
 * for T, and leaves other return types to other factories.
 */
package com.calravex.calravex.common.data.livedata

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>,
                     retrofit: Retrofit): CallAdapter<Any, LiveData<Response<Any>>>? {
        // Returning null tells Retrofit that this factory does not handle the method's return
        // type.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        val type = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(type) != Response::class.java) {
            throw IllegalArgumentException("type must be a resource")
        }
        if (type !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For example, LiveData<Response<User>> gives User as the body type the adapter reports.
        val bodyType = getParameterUpperBound(0, type)
        @Suppress("UNCHECKED_CAST")
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
