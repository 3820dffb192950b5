package com.calravex.calravex.profile

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.start.Host
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Push notifications switched off in the system's settings (where the settings row sends the user)
 * reach the server as the app comes back to the foreground (BaseApp's process ON_START). A class
 * of its own: the process lifecycle is one a JVM, as on a device, and this test starts it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushNotificationsSettingTest {

    @Test
    fun pushNotificationsSwitchedOffReachTheServerWhenTheAppComesBack() {
        val email = "prof-push@example.org"
        Host.signIn(email)
        val server = Host.server
        fun enabled() = server.user(server.userIdByEmail(email)).getAsJsonObject("settings")?.get("notificationsEnabled")
        val host = Host()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        host.runUntil(15_000) { enabled()?.takeIf { it.asBoolean } }

        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        main.pause().stop()
        host.settle(1_000) // the process is in the background once its last activity stopped a while
        main.restart().start().resume()

        host.runUntil(15_000) { enabled()?.takeIf { !it.asBoolean } }
        assertFalse(enabled()!!.asBoolean)
    }
}
