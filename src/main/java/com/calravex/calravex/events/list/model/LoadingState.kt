/*
 * Three fixed list states, each pairing a loading flag with a no-events flag; none sets both.
 */
package com.calravex.calravex.events.list.model

sealed class LoadingState(val isLoading: Boolean, val noEvents: Boolean) {
    object SHOW_EVENTS : LoadingState(false, false)
    object IS_LOADING : LoadingState(true, false)
    object NO_EVENTS : LoadingState(false, true)
}
