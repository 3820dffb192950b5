/*
 * Adds a keyed ViewModelProvider lookup that takes a Kotlin class, and a string lookup for
 * AndroidViewModel that uses its application's resources.
 */
package com.calravex.calravex.common.utils.extensions

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * Lets callers write provider[key, Foo::class]; the same key returns the instance already stored
 * for it.
 */
operator fun <T : ViewModel> ViewModelProvider.get(key: String, klass: KClass<T>): T {
    val modelClass = klass.java
    return get(key, modelClass)
}

fun AndroidViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getApplication<Application>().resources.getString(resId, *formatArgs)
