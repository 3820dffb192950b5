/*
 * Wraps content in the bottom navigation layout, then gives its bar a ReverseAppBarBehavior.
 */
package com.calravex.calravex.common.ui.wrapper

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.calravex.calravex.R
import com.calravex.calravex.common.behavior.ReverseAppBarBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavWrapper : ContentViewWrapper() {

    override fun getDefaultLayoutId(): Int = R.layout.activity_bottom_nav

    override fun initWrappedView(activity: AppCompatActivity, wrappedView: View) {
        // The !! throws if the layout has no bottom_navigation view, and the behavior is only set
        // when the bar's layout params are CoordinatorLayout params.
        val bar: BottomNavigationView = containerView.findViewById(R.id.bottom_navigation)!!
        (bar.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = ReverseAppBarBehavior()
    }
}
