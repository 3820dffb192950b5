/*
 * Groups the main, computation and IO dispatchers, defaulting to the standard Dispatchers so
 * callers can pass replacements.
 */
package com.calravex.calravex.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class CoroutinesDispatcherProvider(
        val main: CoroutineDispatcher = Dispatchers.Main,
        val computation: CoroutineDispatcher = Dispatchers.Default,
        val io: CoroutineDispatcher = Dispatchers.IO
)
