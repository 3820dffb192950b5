/*
 * On every connectivity broadcast, logs the no-connectivity flag and asks the shared pusher
 * delegate to reconnect, whether the network came back or went away.
 */
package com.calravex.calravex.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.calravex.calravex.common.dependencies.pusherDelegate
import timber.log.Timber

class ConnectivityChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Null when the intent is null, and false when the extra is absent.
        val noConnectivity = intent?.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        Timber.d("Connectivity set to $noConnectivity")
        pusherDelegate.reconnect()
    }

}
