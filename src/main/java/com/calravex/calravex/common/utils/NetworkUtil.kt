/*
 * Maps the active network reported by ConnectivityManager onto three status codes: not connected,
 * Wi-Fi or mobile.
 */
package com.calravex.calravex.common.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    const val NETWORK_STATUS_NOT_CONNECTED = 0
    const val NETWORK_STATUS_WIFI = 1
    const val NETWORK_STATUS_MOBILE = 2

    /**
     * The kind of the active connection: one of the NETWORK_STATUS_ values.
     */
    fun getConnectivityStatusString(context: Context): Int {
        val info = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // A connected network of any other type, such as ethernet, also reads as not connected.
        return when {
            info == null || !info.isConnected -> NETWORK_STATUS_NOT_CONNECTED
            info.type == ConnectivityManager.TYPE_WIFI -> NETWORK_STATUS_WIFI
            info.type == ConnectivityManager.TYPE_MOBILE -> NETWORK_STATUS_MOBILE
            else -> NETWORK_STATUS_NOT_CONNECTED
        }
    }
}
