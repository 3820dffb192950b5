package com.calravex.calravex.start

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import java.net.ServerSocket

/**
 * Sets the host setting to a free loopback port before the first test, so whichever test loads the
 * app (and BuildConfig, which reads the setting once) first, every host is this JVM's stand-in
 * server, which Host.server starts on that port.
 */
class HostSetting : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getProperty("calravex.host") == null) {
            System.setProperty("calravex.host", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        }
    }
}
