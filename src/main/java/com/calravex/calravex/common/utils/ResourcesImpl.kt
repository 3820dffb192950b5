/*
 * Serves IResources lookups of strings, formatted strings, and string and int arrays from the
 * application's resources, so callers need no Context of their own.
 */
package com.calravex.calravex.common.utils

import android.app.Application
import com.calravex.calravex.common.IResources

class ResourcesImpl(private val app: Application) : IResources {

    override fun getString(id: Int): String = app.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any): String = app.getString(id, *formatArgs)

    override fun getStringArray(id: Int): Array<String> = app.resources.getStringArray(id)

    override fun getIntArray(id: Int): IntArray = app.resources.getIntArray(id)
}
