/*
 * Provides one shared Gson instance built with default settings.
 */
package com.calravex.calravex.common.dependencies

import com.google.gson.Gson

val gson = Gson()
