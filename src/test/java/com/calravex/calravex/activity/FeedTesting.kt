package com.calravex.calravex.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.calravex.calravex.main.activities.MainActivity
import com.calravex.calravex.main.activities.SplashActivity
import com.calravex.calravex.start.Host
import com.calravex.calravex.start.texts
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

/** Helpers of the feed and chat tests: unique names, the signed-in start, acting as another user, reading screens. */
internal object FeedTesting {
    private val counter = AtomicInteger()

    fun unique(word: String) = "$word${System.nanoTime() % 1_000_000}x${counter.incrementAndGet()}"

    /** Registers and logs in through the app; returns the user's id on the server. */
    fun signIn(name: String): String {
        val email = "${unique(name.substringBefore(' ').lowercase())}@example.org"
        Host.signIn(email, name = name)
        return Host.server.userIdByEmail(email)
    }

    /** Another person's account on the server. */
    fun otherUser(name: String): String = Host.server.addUser("${unique("other")}@example.org", "secret1", name)

    /** What another user's app sends: a call to the server with that user's login token. */
    fun asUser(userId: String, method: String, path: String, json: String? = null): String {
        val c = URL(Host.server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("login-token", Host.server.loginToken(userId))
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        check(c.responseCode in 200..299) { "$method $path: ${c.responseCode} ${c.errorStream?.reader()?.readText()}" }
        return c.inputStream.reader().readText()
    }

    /** The app from its launcher to the main screen, with the realtime user channel joined. */
    fun Host.openMain(userId: String): MainActivity {
        fun authorised() = Host.server.requests().count { it == "POST /authoriser/pusher" }
        val before = authorised()
        launch(SplashActivity::class.java)
        val main = next() as MainActivity
        // The app joins its channel after the authoriser's answer; events sent before that are not for it.
        runUntil(20_000) { if (authorised() > before) Unit else null }
        settle(1_000)
        return main
    }

    fun Host.selectTab(main: MainActivity, itemId: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = itemId
        settle(500)
    }

    fun shownTab(main: MainActivity): Fragment? = main.supportFragmentManager.fragments.singleOrNull { it.isVisible }

    /** The shown view (among root's) holding a text view whose text contains text. */
    fun rowWith(root: View, text: String): ViewGroup? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child is ViewGroup && child.isShown && texts(child).any { text in it }) return child
        }
        return null
    }

    fun button(row: View, label: String): View =
        findAll(row).single { it is TextView && it.text.toString() == label && it.isShown }

    private fun findAll(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { findAll(v.getChildAt(it)) } else emptyList()
}
