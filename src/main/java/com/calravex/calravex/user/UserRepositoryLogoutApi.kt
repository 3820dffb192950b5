package com.calravex.calravex.user

import com.calravex.calravex.common.dependencies.getUserApi

/**
 * Logs the current user out
 */
suspend fun logoutApi() = getUserApi().logout()
