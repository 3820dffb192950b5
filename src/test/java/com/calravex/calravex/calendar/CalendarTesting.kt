package com.calravex.calravex.calendar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.start.Host
import java.util.concurrent.atomic.AtomicInteger

/** Small helpers of the calendar tests: unique names, a signed-in user, waiting on LiveData. */
internal object CalendarTesting {
    private val counter = AtomicInteger()

    fun unique(word: String) = "$word${System.nanoTime() % 1_000_000}x${counter.incrementAndGet()}"

    /**
     * The app as a device starts it: WorkManager started as its startup provider starts it. Call
     * before anything touches the application.
     */
    fun freshApp(): BaseApp {
        val app = ApplicationProvider.getApplicationContext<BaseApp>()
        val config = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        return app
    }

    /** Registers and logs in through the app (on a fresh app); returns the user's id on the server. */
    fun signIn(name: String): String {
        freshApp()
        val email = "${unique(name)}@example.org"
        Host.signIn(email, name = name)
        return Host.server.userIdByEmail(email)
    }

    /** Observes the data until a value passes the probe (the screen's own observe, as a test sees it). */
    fun <T> Host.await(data: LiveData<T>, timeoutMs: Long = 20_000, probe: (T) -> Boolean): T {
        var last: T? = null
        val observer = Observer<T> { last = it }
        data.observeForever(observer)
        try {
            return runUntil(timeoutMs) { last?.takeIf(probe) }
        } finally {
            data.removeObserver(observer)
        }
    }

    /** A screen that stays in front. */
    class Resumed : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }
}
