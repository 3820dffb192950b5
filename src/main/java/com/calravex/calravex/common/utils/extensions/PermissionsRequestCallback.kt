/*
 * Receives the three outcomes reported by the permission helpers.
 */
package com.calravex.calravex.common.utils.extensions

interface PermissionsRequestCallback {
    fun onAllPermissionsAccepted()
    fun onAllPermissionsDenied()
    fun onAllPermissionsDefinitelyDenied()
}
