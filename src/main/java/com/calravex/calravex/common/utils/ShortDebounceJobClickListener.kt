package com.calravex.calravex.common.utils

/**
 * A [DebounceJobClickListener] with a short wait, for views tapped in quick succession.
 */
abstract class ShortDebounceJobClickListener : DebounceJobClickListener(300L)
