/*
 * Sends both setContentView overloads through getContentWrapper, so the layout or view ends up
 * inside the wrapper chosen by outerContentWrapperType. When the wrapper returns null, the content
 * is set unwrapped. Subclasses choose the type and may override getContentView.
 */
package com.calravex.calravex.common.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType
import com.calravex.calravex.common.ui.wrapper.factory.getContentWrapper

/**
 * An activity whose content view is put inside the wrapper layout of outerContentWrapperType.
 */
abstract class ContentWrappingActivity : AppCompatActivity() {

    abstract val outerContentWrapperType: ContentViewWrapperType

    override fun setContentView(layoutResID: Int) {
        // A layout id the wrapper cannot wrap falls back to the plain resource call.
        getContentView(layoutResID)?.let { super.setContentView(it) } ?: super.setContentView(layoutResID)
    }

    override fun setContentView(view: View) {
        super.setContentView(getContentView(view) ?: view)
    }

    open fun getContentView(view: View): View? =
        getContentWrapper(outerContentWrapperType).wrapContentView(this, view)

    open fun getContentView(layoutResID: Int): View? =
        getContentWrapper(outerContentWrapperType).wrapContentView(this, layoutResID)
}
