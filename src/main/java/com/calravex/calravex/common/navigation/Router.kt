package com.calravex.calravex.common.navigation

import android.accounts.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

/**
 * Opens screens by class. A registered route may ask for auth (then the auth activity opens and
 * the route waits for continueFromAuth), may run prerequisites first, and may name the navigator
 * activity that shows its target.
 */
class Router(private val app: Application, private val authActivity: KClass<out Activity>) {

    class RoutePath(
        val target: KClass<out LifecycleOwner>,
        val isAuthRequired: (Bundle) -> Boolean,
        val navigator: KClass<out Navigator>?,
        val routePrerequisites: (RoutePrerequisites.(Bundle) -> Unit)?,
    )

    class Route(val target: KClass<*>, val options: Bundle)

    class PendingRoute(
        val route: Route,
        val path: RoutePath?,
        val shouldReplace: Boolean,
        val awaiting: Awaiting = Awaiting.NOTHING,
    )

    enum class Awaiting { NOTHING, AUTH, NAVIGATOR }

    private val routes = mutableMapOf<KClass<*>, RoutePath>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var authOptions: Bundle? = null

    /**
     * The route that waits for auth, for its navigator or for its prerequisites.
     */
    var pendingRoute: PendingRoute? = null
        private set

    /**
     * Options kept for the auth screens (deep-link data), read as a property and as a getter.
     */
    @get:JvmName("postAuthOptions")
    val postAuthOptions: Bundle? get() = authOptions

    fun getPostAuthOptions(): Bundle? = authOptions

    fun setPostAuthOptions(options: Bundle?) {
        authOptions = options
    }

    fun register(path: RoutePath) {
        routes[path.target] = path
    }

    fun push(owner: LifecycleOwner, clazz: KClass<*>, enrichBundle: (Bundle.(Bundle) -> Unit)? = null) {
        // A navigator that was opened for a route pushes its route_target: that route goes on.
        val waiting = pendingRoute?.takeIf {
            it.awaiting == Awaiting.NAVIGATOR && it.route.target == clazz && it.path?.navigator?.isInstance(owner) == true
        }
        if (waiting != null) {
            pendingRoute = null
            route(owner, PendingRoute(waiting.route, waiting.path, waiting.shouldReplace), null)
            return
        }
        route(owner, PendingRoute(Route(clazz, options(enrichBundle)), routes[clazz], false), null)
    }

    fun replace(
        activity: AppCompatActivity,
        clazz: KClass<*>,
        finishActivity: Boolean = false,
        enrichBundle: (Bundle.(Bundle) -> Unit)? = null,
    ) {
        route(activity, PendingRoute(Route(clazz, options(enrichBundle)), routes[clazz], true),
            activity.takeIf { finishActivity })
    }

    /**
     * Called by the auth screens once the user has signed in: the route that waited for auth goes
     * on, or, with none, the app starts again from its launcher.
     */
    fun continueFromAuth(owner: LifecycleOwner) {
        val pending = pendingRoute?.takeIf { it.awaiting == Awaiting.AUTH }
        authOptions = null
        val authScreen = hostActivity(owner)
        if (pending == null) {
            pendingRoute = null
            app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
                it.putExtra(BUNDLE_KEY_CONTINUE_FROM_AUTH, true)
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                app.startActivity(it)
            }
            authScreen?.finish()
            return
        }
        pending.route.options.putBoolean(BUNDLE_KEY_CONTINUE_FROM_AUTH, true)
        route(owner, PendingRoute(pending.route, pending.path, pending.shouldReplace), authScreen)
    }

    /**
     * The auth screen closed without signing in: the route that waited for it is dropped.
     */
    fun onCanceledAuth() {
        if (pendingRoute?.awaiting == Awaiting.AUTH) pendingRoute = null
    }

    /**
     * Starts the auth activity as a new task, after a logout.
     */
    fun newAuthActivityTask() {
        pendingRoute = null
        authOptions = null
        app.startActivity(Intent(app, authActivity.java)
            .putExtra("REDIRECT_FROM_LOGOUT", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Called by a navigator activity when it is created: it takes over the route that opened it,
     * after its onCreate, unless it has pushed the route's route_target by then.
     */
    fun continueFromNavigator(navigator: Navigator) {
        val pending = pendingRoute ?: return
        if (pending.awaiting != Awaiting.NAVIGATOR || pending.path?.navigator?.isInstance(navigator) != true) return
        mainHandler.post {
            if (pendingRoute !== pending) return@post
            pendingRoute = null
            proceed(navigator, PendingRoute(pending.route, pending.path, pending.shouldReplace), null)
        }
    }

    private fun options(enrichBundle: (Bundle.(Bundle) -> Unit)?) =
        Bundle().apply { enrichBundle?.invoke(this, this) }

    private fun route(owner: LifecycleOwner, pending: PendingRoute, finishing: Activity?) {
        val options = pending.route.options
        if (pending.path?.isAuthRequired?.invoke(options) == true && !isSignedIn()) {
            pendingRoute = PendingRoute(pending.route, pending.path, pending.shouldReplace, Awaiting.AUTH)
            start(owner, authActivity, Bundle(options).apply { putBoolean(BUNDLE_KEY_AUTH_ENFORCED, true) })
            finishing?.finish()
            return
        }
        // A guest on the auth screen (the Guest screen) is shown there a route that needs no
        // sign-in; show gives it to that screen's navigateTo.
        val guestShows = authActivity.isInstance(hostActivity(owner)) && pending.path?.isAuthRequired?.invoke(options) != true
        val navigator = pending.path?.navigator?.takeUnless { guestShows }
        if (navigator != null && navigatorOf(owner, navigator) == null) {
            // The navigator activity opens first, with the target as its route_target, and takes
            // the route when it pushes that target or in continueFromNavigator.
            pendingRoute = PendingRoute(pending.route, pending.path, pending.shouldReplace, Awaiting.NAVIGATOR)
            start(owner, navigator, Bundle(options).apply { putSerializable(BUNDLE_KEY_ROUTE_TARGET, pending.route.target.java) })
            finishing?.finish()
            return
        }
        proceed(owner, pending, finishing)
    }

    /**
     * Runs the route's prerequisites, if any, then shows its target.
     */
    private fun proceed(owner: LifecycleOwner, pending: PendingRoute, finishing: Activity?) {
        val prerequisites = pending.path?.routePrerequisites
        // Read first: the prerequisites may clear the options.
        val replaceStack = pending.route.options.getBoolean(BUNDLE_KEY_AUTH_REPLACE_STACK)
        if (prerequisites == null) {
            show(owner, pending, finishing, replaceStack)
            return
        }
        pendingRoute = pending
        RoutePrerequisites(prerequisites).execute(owner, pending.route.options) {
            mainHandler.post {
                if (pendingRoute === pending) pendingRoute = null
                show(owner, pending, finishing, replaceStack)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(owner: LifecycleOwner, pending: PendingRoute, finishing: Activity?, replaceStack: Boolean) {
        val target = pending.route.target
        val options = pending.route.options
        val navigator = pending.path?.navigator?.let { navigatorOf(owner, it) }
        when {
            navigator != null -> navigator.navigateTo(target as KClass<out LifecycleOwner>, pending, options)
            Activity::class.java.isAssignableFrom(target.java) -> {
                start(owner, target, options, replaceStack)
                finishing?.finish()
            }
            else -> (owner as? Navigator ?: hostActivity(owner) as? Navigator)
                ?.navigateTo(target as KClass<out LifecycleOwner>, pending, options)
        }
    }

    private fun navigatorOf(owner: LifecycleOwner, navigator: KClass<out Navigator>): Navigator? =
        listOf<Any?>(owner, hostActivity(owner)).firstOrNull { navigator.isInstance(it) } as Navigator?

    private fun hostActivity(owner: LifecycleOwner): Activity? = when (owner) {
        is Activity -> owner
        is Fragment -> owner.activity
        else -> null
    }

    private fun start(
        owner: LifecycleOwner,
        clazz: KClass<*>,
        options: Bundle,
        replaceStack: Boolean = options.getBoolean(BUNDLE_KEY_AUTH_REPLACE_STACK),
    ) {
        val context: Context = hostActivity(owner) ?: app
        val intent = Intent(context, clazz.java).putExtras(options)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Set on routes from guest screens: the target replaces the whole back stack.
        if (replaceStack && clazz != authActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }

    private fun isSignedIn() = AccountManager.get(app).getAccountsByType(ACCOUNT_TYPE).isNotEmpty()

    private companion object {
        const val ACCOUNT_TYPE = "com.calravex.calravex.account"
    }
}
