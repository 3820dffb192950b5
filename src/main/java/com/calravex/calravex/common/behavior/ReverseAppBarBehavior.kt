/*
 * A CoordinatorLayout behavior that makes a BottomNavigationView slide down out of view as the
 * AppBarLayout scrolls up, and back as it returns.
 */
package com.calravex.calravex.common.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

class ReverseAppBarBehavior : CoordinatorLayout.Behavior<BottomNavigationView>() {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: BottomNavigationView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: BottomNavigationView, dependency: View): Boolean {
        // The app bar's top goes negative as it collapses, so top = -56 gives translationY 56,
        // pushing the bar down by the same distance.
        child.translationY = -dependency.top.toFloat()  //Mirror the app bar's offset, with y inverted
        // Returning true tells CoordinatorLayout the child's position changed.
        return true
    }
}
