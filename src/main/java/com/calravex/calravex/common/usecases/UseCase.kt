/*
 * execute runs onExecute on the IO dispatcher, suspending the caller until it returns.
 */
package com.calravex.calravex.common.usecases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface UseCase<P, R> {

    suspend fun execute(parameter: P): R {
        return withContext(Dispatchers.IO) {
            onExecute(parameter)
        }
    }

    suspend fun onExecute(parameter: P): R
}
