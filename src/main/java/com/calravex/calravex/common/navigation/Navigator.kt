/*
 * Marks a lifecycle owner that can host navigation; navigateTo does nothing unless an implementer
 * overrides it.
 */
package com.calravex.calravex.common.navigation

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass

interface Navigator : LifecycleOwner {
    fun navigateTo(path: KClass<out LifecycleOwner>, pendingRoute: Router.PendingRoute, options: Bundle) {}
}
