/*
 * Wraps content in the plain toolbar layout and, once the content is in place, makes that layout's
 * toolbar the activity's support action bar.
 */
package com.calravex.calravex.common.ui.wrapper

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.calravex.calravex.R

open class ToolbarWrapper : ContentViewWrapper() {

    override fun getDefaultLayoutId(): Int = R.layout.fragment_toolbar

    override fun initWrappedView(activity: AppCompatActivity, wrappedView: View) {
        val toolbar: Toolbar? = containerView.findViewById(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
    }
}
