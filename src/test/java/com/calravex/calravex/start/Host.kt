package com.calravex.calravex.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.events.tickets.data.TicketsRepository
import io.branch.referral.Branch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.net.URI
import java.time.Duration

/**
 * The host's part in running the app under Robolectric, which starts no activity by itself: it
 * creates each activity the app starts, lets the main looper run while real time passes (the
 * app's network calls run on their own threads), and stops the activities the app finishes.
 * The server: Host.server, one a test JVM.
 */
class Host {

    companion object {
        /**
         * The stand-in server of this test JVM, on the port of the host setting (HostSetting sets
         * it before the first test; run alone, a free port is set here). BaseApp (through
         * BuildConfig) reads the setting once, so one server serves every test.
         */
        val server: StubServer by lazy {
            if (System.getProperty("calravex.host") == null) HostSetting().testRunStarted(null)
            StubServer().start(URI(System.getProperty("calravex.host")).port).also { StubServer.trustInThisJvm() }
        }

        fun start() {
            // Robolectric makes a new application a test in one process, where Branch (its
            // instance and session), the database and the tickets repository are one a process:
            // they start afresh here, as in a new process (when the application is yet to be made,
            // with @LazyApplication).
            @Suppress("DEPRECATION")
            if (RuntimeEnvironment.application == null) {
                Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
                (AppDatabase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.get(null) as AppDatabase?)?.destroy()
                TicketsRepository::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            }
            server
            // Android creates the manifest's content providers as it starts the app; Robolectric
            // doesn't: androidx.startup's initialises WorkManager and the process lifecycle (once a
            // process).
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.calravex.calravex.androidx-startup")
            // WorkManager for this test's app, in the app's own process, where it runs its work
            // (WorkManager checks the process name, which Robolectric doesn't give as a device does).
            val config = Configuration.Builder().apply { Application.getProcessName()?.let(::setDefaultProcessName) }.build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(ApplicationProvider.getApplicationContext(), config,
                WorkManagerTaskExecutor(config.taskExecutor), true))
        }

        /** An account made through the app (register), signed in as login signs in. */
        fun signIn(email: String, password: String = "password1", name: String = "Ann Example") {
            start()
            ApplicationProvider.getApplicationContext<android.app.Application>() // BaseApp loads here
            runBlocking {
                userRepository.postRegister(email, password, name, true)
                userRepository.login(email, password)
            }
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private var current: ActivityController<out Activity>? = null

    /** Starts cls as the launcher does, with data when the app is opened from a link. */
    fun <T : Activity> launch(cls: Class<T>, data: Uri? = null): T {
        val controller = Robolectric.buildActivity(cls, Intent(app, cls).setData(data)).setup()
        current = controller
        return controller.get()
    }

    /** Runs the app until it starts its next screen, and shows that screen. */
    fun next(timeoutMs: Long = 30_000): Activity {
        val intent = runUntil(timeoutMs) {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.packageName == app.packageName }
        }
        val previous = current
        val controller = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        previous?.pause()
        controller.setup()
        previous?.stop()
        if (previous != null && previous.get().isFinishing) previous.destroy()
        current = controller
        settle()
        return controller.get()
    }

    /** Lets queued work and the replies it waits for run for a while. */
    fun settle(millis: Long = 1_000) {
        val end = System.currentTimeMillis() + millis
        runUntil(millis + 1_000) { if (System.currentTimeMillis() >= end) Unit else null }
    }

    fun <T> runUntil(timeoutMs: Long, probe: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "the app started no further screen in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}

/** The texts a user sees under a view: shown text views, a list's rows laid out in full. */
fun texts(view: View?): List<String> = when (view) {
    is RecyclerView -> {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }
    is ViewGroup -> if (view.visibility != View.VISIBLE) emptyList() else (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
    else -> emptyList()
}

/** The view and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
