package com.calravex.calravex.events.list.model

/**
 * Shared fallback error code of -1 for this package.
 */
const val UNKNOWN_ERROR_CODE = -1
