/*
 * Requests runtime permissions only when some are missing, then sorts the outcome into accepted,
 * denied or definitely denied callbacks. checkSelfPermissions runs first. onPermissionsResult
 * takes the arrays the activity receives with its permission result and reports through the same
 * callback interface.
 */
package com.calravex.calravex.common.utils.extensions

import android.app.Activity

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Activity.checkSelfPermissions(
    requestCode: Int,
    requestedPermissions: Array<String>,
    callback: PermissionsRequestCallback
) {
    val needPermissionsRequest =
        requestedPermissions.any { ContextCompat.checkSelfPermission(this, it) != 0 }

    if (needPermissionsRequest)
        ActivityCompat.requestPermissions(this, requestedPermissions, requestCode)
    else
        callback.onAllPermissionsAccepted()
}

fun Activity.onPermissionsResult(
    permissions: Array<String>,
    grantResults: IntArray,
    callback: PermissionsRequestCallback
) {
    // An empty grant array invokes no callback at all.
    if (grantResults.isNotEmpty())  {
        val shouldShowRequestQueue: MutableList<String> = mutableListOf()

        permissions.forEach {
            val pos = permissions.indexOf(it)
            // Collects every permission whose result is not granted.
            if (grantResults[pos] != 0)
                shouldShowRequestQueue.add(it)
        }

        if (shouldShowRequestQueue.isNotEmpty()) {
            // Denials are only final when no denied permission can show a rationale anymore
            if (shouldShowRequestQueue.any {
                   ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                })
                callback.onAllPermissionsDenied()
            else
                callback.onAllPermissionsDefinitelyDenied()
        } else
            callback.onAllPermissionsAccepted()
    }
}

// Forms called with the receiver as first argument.
@JvmName("checkSelfPermissionsOf")
fun checkSelfPermissions(activity: Activity, requestCode: Int, requestedPermissions: Array<String>, callback: PermissionsRequestCallback) =
    activity.checkSelfPermissions(requestCode, requestedPermissions, callback)

@JvmName("onPermissionsResultOf")
fun onPermissionsResult(activity: Activity, permissions: Array<String>, grantResults: IntArray, callback: PermissionsRequestCallback) =
    activity.onPermissionsResult(permissions, grantResults, callback)
