package com.calravex.calravex.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.calravex.calravex.R
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.OnboardingActivity
import com.calravex.calravex.main.activities.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The README's start command: runs the app from its launcher against the stand-in server and
 * prints the screen it reaches, with a screenshot.
 *   mvn -B -o test -Dtest=StartLauncher [-Dstart.account=ann@example.org] [-Dstart.png=start.png]
 * With start.account, that account is made first, as login makes it. On the welcome page the
 * launcher taps "Get started", as the user would.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartLauncher {

    @Test
    fun start() {
        Host.start()
        System.getProperty("start.account")?.takeIf { it.isNotBlank() }?.let { Host.signIn(it) }

        val host = Host()
        host.launch(SplashActivity::class.java)
        var screen = host.next()
        println("Screen: ${screen.javaClass.simpleName}")
        while (screen is OnboardingActivity) {
            screen.findViewById<View>(R.id.onboarding_get_started)!!.performClick()
            screen = host.next()
            println("Screen: ${screen.javaClass.simpleName}")
        }
        host.settle(3_000)

        val tab = (screen as? MainActivity)?.findViewById<BottomNavigationView>(R.id.bottom_navigation)
            ?.let { nav -> nav.menu.findItem(nav.selectedItemId)?.title }
        println("Reached: ${screen.javaClass.simpleName}" + (tab?.let { ", tab $it" } ?: ""))

        val png = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        screenshot(screen, png)
        println("Screenshot: $png")
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
