/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.calravex.calravex.main.utils

object RequestLocationPermission
