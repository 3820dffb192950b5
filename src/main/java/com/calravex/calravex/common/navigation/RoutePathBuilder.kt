/*
 * Fluent builder for Router.RoutePath: each setter stores one value and returns the builder, and
 * build copies the values into a new RoutePath. A reused path seeds every field, so setters
 * override only what they touch.
 */
package com.calravex.calravex.common.navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

class RoutePathBuilder(reuse: Router.RoutePath? = null) {

    /**
     * Defaults to never requiring auth when nothing is reused.
     */
    private var isAuthRequired: (Bundle) -> Boolean = reuse?.isAuthRequired ?: { false }
    private var navigator: KClass<out Navigator>? = reuse?.navigator
    private var clazz: KClass<out LifecycleOwner>? = reuse?.target
    private var routePrerequisites: (RoutePrerequisites.(Bundle) -> Unit)? =
        reuse?.routePrerequisites

    fun authRequired(callback: (Bundle) -> Boolean) = apply {
        isAuthRequired = callback
    }

    fun <T : Navigator> navigator(kClass: KClass<T>) = apply {
        navigator = kClass
    }

    fun <T : LifecycleOwner> target(kClass: KClass<T>) = apply {
        this.clazz = kClass
    }

    fun prerequisites(body: RoutePrerequisites.(Bundle) -> Unit) = apply {
        routePrerequisites = body
    }

    /**
     * Throws if target was never set and no reused path supplied one.
     */
    fun build(): Router.RoutePath = Router.RoutePath(clazz!!, isAuthRequired, navigator,routePrerequisites)
}
