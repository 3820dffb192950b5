package com.calravex.calravex.common

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes

/**
 * The app's resources, for classes that should not hold a Context.
 */
interface IResources {
    fun getString(@StringRes id: Int): String

    fun getString(@StringRes id: Int, vararg formatArgs: Any): String

    fun getStringArray(@ArrayRes id: Int): Array<String>

    fun getIntArray(@ArrayRes id: Int): IntArray
}
