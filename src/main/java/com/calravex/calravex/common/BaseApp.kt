/*
 * Application subclass that sets up process-wide services at startup and re-sends the signed-in
 * user's preferences each time the app comes to the foreground. onCreate registers the lifecycle
 * observer, starts Joda time and Timber logging, configures Branch, registers the connectivity and
 * location-provider receivers, runs the dependency initializers, and only then builds the two
 * preference use cases from the repositories those initializers expose. Process lifecycle events
 * pass through AppLifecycleObserver's state, and on each ON_START a coroutine on the IO scope
 * sends notification preferences, then location tracking preferences. It also exposes a
 * connectivity check, the database and a lazily created shared AppExecutors.
 */
package com.calravex.calravex.common

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.calravex.calravex.BuildConfig
import com.calravex.calravex.auth.SessionManager
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.common.dependencies.initApis
import com.calravex.calravex.common.dependencies.initHelpers
import com.calravex.calravex.common.dependencies.initRepos
import com.calravex.calravex.common.dependencies.initRouter
import com.calravex.calravex.common.dependencies.locationRepository
import com.calravex.calravex.common.dependencies.notificationsRepository
import com.calravex.calravex.common.dependencies.userRepository
import com.calravex.calravex.common.utils.log.ReleaseTree
import com.calravex.calravex.main.service.LocationProviderChangeReceiver
import com.calravex.calravex.main.usecases.SetLocationTrackingPreferencesUseCase
import com.calravex.calravex.main.usecases.SetNotificationsPreferenceUseCase
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

class BaseApp : Application() {

    /**
     * With a SupervisorJob, a failed preference coroutine does not cancel the scope, so later
     * ON_START launches still run.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val locationProviderChangeReceiver = LocationProviderChangeReceiver()
    private val appLifecycleObserver = AppLifecycleObserver()

    /**
     * Assigned in onCreate and read by the coroutines that onLifecycleStateChange launches.
     */
    private lateinit var sessionManager: SessionManager
    private lateinit var setNotificationsPreferenceUseCase: SetNotificationsPreferenceUseCase
    private lateinit var setLocationTrackingPreferencesUseCase: SetLocationTrackingPreferencesUseCase

    companion object {
        const val FCM_TOKEN = "fcm_token"
        const val HEADER_KEY_API_VERSION = "api-version"
        const val HEADER_KEY_APP_VERSION = "app-version"
        const val HEADER_KEY_LOGIN_TOKEN = "login-token"
        const val HEADER_KEY_USER_AGENT = "user-agent"

        const val API_VERSION = 3.6

        const val BUILD_TYPE = "/live"

        const val HTTPS_CALRAVEX_API_URL = "https://api.eventplanner.example"
        const val HTTPS_CALRAVEX_APP_URL = "https://app.eventplanner.example"

        const val HTTPS_CHAT_API_URL = "https://api.messenger.eventplanner.example"
        const val HTTPS_CHAT_NOTIFICATIONS_API_URL = "https://api.notifications.eventplanner.example"
        const val HTTPS_TICKET_API_URL = "https://api.tickets.eventplanner.example"

        /**
         * Held in the companion, so every BaseApp reference shares one instance, created on first
         * read of executors.
         */
        private var appExecutors: AppExecutors? = null
    }


    override fun onCreate() {
        super.onCreate()

        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        // The non-null assertion assumes every emitted state is non-null; only ON_START is acted
        // on.
        appLifecycleObserver.state.observeForever { state -> onLifecycleStateChange(state!!) }

        JodaTimeAndroid.init(this)
        Timber.plant(ReleaseTree())

        // Branch's API and CDN follow the host setting like every other host (over https: Branch
        // takes no other).
        BuildConfig.HOST_OVERRIDE?.replaceFirst("http://", "https://")?.let {
            Branch.setAPIUrl("$it/")
            Branch.setCDNBaseUrl("$it/")
        }
        // Automatic Branch object creation
        Branch.getAutoInstance(this)

        // Each connectivity broadcast makes the receiver ask the pusher delegate to reconnect.
        registerReceiver(ConnectivityChangeReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        initApis(this)
        initRepos(this)
        initRouter(this)
        initHelpers(this)

        sessionManager = SessionManager.getInstance(this)
        // Built after the init calls, taking userRepository and notificationsRepository from the
        // dependencies package.
        setNotificationsPreferenceUseCase = SetNotificationsPreferenceUseCase(
                userRepository,
                notificationsRepository
        )
        setLocationTrackingPreferencesUseCase = SetLocationTrackingPreferencesUseCase(locationRepository)

        registerProviderChangeListener()

        Thread.setDefaultUncaughtExceptionHandler(AppUncaughtExceptionHandler())
    }

    /**
     * Does nothing when there is no session or the session has no userId.
     */
    private suspend fun setNotificationsPreference() {
        sessionManager.session?.userId?.let {
            setNotificationsPreferenceUseCase.execute(it)
        }
    }

    private fun onLifecycleStateChange(state: Lifecycle.Event) {
        if (state == Lifecycle.Event.ON_START) {
            // Both calls run one after the other in a single coroutine, so if the notifications
            // call throws, location tracking is skipped for that start.
            scope.launch {

                setNotificationsPreference()
                setLocationTrackingPreference()
            }
        }
    }

    private suspend fun setLocationTrackingPreference() {
        sessionManager.session?.userId?.let {
            setLocationTrackingPreferencesUseCase.execute(it)
        }
    }

    private fun registerProviderChangeListener() {
        registerReceiver(locationProviderChangeReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    // Also read as a property.
    @get:JvmName("isConnectedProperty")
    val isConnected: Boolean get() = isConnected()

    /**
     * Returns false when there is no active network; otherwise true while it is connected or
     * connecting.
     */
    fun isConnected(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * Each read calls AppDatabase.getInstance, so this getter does no caching of its own.
     */
    val database get() = AppDatabase.getInstance(this)

    /**
     * Double-checked locking on the BaseApp class object, so concurrent first reads create only
     * one AppExecutors.
     */
    val executors: AppExecutors get() {
        if (appExecutors == null) {
            synchronized(BaseApp::class.java) {
                if (appExecutors == null) {
                    appExecutors = AppExecutors()
                }
            }
        }
        return appExecutors!!
    }

}
