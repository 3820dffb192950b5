package com.calravex.calravex.common.navigation

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.common.dependencies.router
import com.calravex.calravex.common.utils.extensions.onTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // BaseApp is still left out of the build
class RouterTest {

    class AuthActivity : AppCompatActivity()
    class HomeActivity : AppCompatActivity()
    class StartActivity : AppCompatActivity()
    class PageFragment : Fragment()

    /** A navigator as MainActivity is one: it takes its route and pushes its route_target. */
    class NavigatorActivity : AppCompatActivity(), Navigator {
        val shown = mutableListOf<Pair<KClass<*>, String?>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            router.continueFromNavigator(this)
            (intent.extras?.get(BUNDLE_KEY_ROUTE_TARGET) as? Class<*>)?.let { target ->
                router.push(this, target.kotlin) { bundle -> bundle.putAll(intent.extras) }
            }
        }

        override fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {
            shown.add(path to options.getString("calendarId"))
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun registerHomeRoute() {
        router = Router(app, AuthActivity::class)
        // As Routes.kt does for MainActivity: auth only for the join flow, whose prerequisites
        // clear the options once they have run.
        router.register(
            RoutePathBuilder()
                .target(HomeActivity::class)
                .authRequired { it.getBoolean("joinEventFlow", false) }
                .prerequisites { data ->
                    onTrue(data.getBoolean("joinEventFlow", false)) { clearOptions() }
                }
                .build()
        )
        router.register(RoutePathBuilder().target(PageFragment::class).navigator(NavigatorActivity::class).build())
    }

    @Test
    fun routeThatNeedsAuthOpensTheAuthScreenAndGoesOnAfterSignIn() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        router.push(start, HomeActivity::class) {
            putBoolean("joinEventFlow", true)
            putString("eventId", "e1")
            putBoolean(BUNDLE_KEY_AUTH_REPLACE_STACK, true)
        }

        val authIntent = nextStarted()
        assertEquals(AuthActivity::class.java.name, authIntent.component?.className)
        assertTrue(authIntent.getBooleanExtra(BUNDLE_KEY_AUTH_ENFORCED, false))
        assertEquals(0, authIntent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("e1", router.pendingRoute?.route?.options?.getString("eventId"))

        // Signing in makes an account; the auth screen then continues the route.
        AccountManager.get(app).addAccountExplicitly(Account("a@b.example", "com.calravex.calravex.account"), null, null)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, authIntent).setup().get()
        router.continueFromAuth(auth)
        ShadowLooper.idleMainLooper()

        val homeIntent = nextStarted()
        assertEquals(HomeActivity::class.java.name, homeIntent.component?.className)
        // The join-flow prerequisites ran before the screen opened and cleared its options.
        assertFalse(homeIntent.hasExtra("eventId"))
        // The guest screens below are replaced, though the options asking for it were cleared.
        assertTrue(homeIntent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(auth.isFinishing)
    }

    @Test
    fun cancelledAuthDropsTheWaitingRoute() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        router.push(start, HomeActivity::class) { putBoolean("joinEventFlow", true) }
        nextStarted()

        router.onCanceledAuth()

        assertEquals(null, router.pendingRoute)
    }

    @Test
    fun pageOfAnotherScreenIsShownOnceByTheNavigatorThatOpensForIt() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        router.push(start, PageFragment::class) { putString("calendarId", "c1") }

        val navigatorIntent = nextStarted()
        assertEquals(NavigatorActivity::class.java.name, navigatorIntent.component?.className)
        val navigator = Robolectric.buildActivity(NavigatorActivity::class.java, navigatorIntent).setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(PageFragment::class to "c1"), navigator.shown)
    }

    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity
}
