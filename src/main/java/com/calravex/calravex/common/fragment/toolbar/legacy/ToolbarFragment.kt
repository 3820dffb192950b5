package com.calravex.calravex.common.fragment.toolbar.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.calravex.calravex.R
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapper
import com.calravex.calravex.common.ui.wrapper.ContentViewWrapperType
import com.calravex.calravex.common.ui.wrapper.factory.getContentWrapper

/**
 * A fragment whose content layout is wrapped in a toolbar layout; the toolbar becomes the
 * activity's action bar, so the fragment's options menu shows in it.
 */
abstract class ToolbarFragment : Fragment() {

    @LayoutRes
    abstract fun getContentLayoutResId(): Int

    // Also read as a property.
    @get:JvmName("contentLayoutResIdProperty")
    val contentLayoutResId: Int get() = getContentLayoutResId()

    protected open val wrapperType = ContentViewWrapperType.TOOLBAR

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        getWrappedView(getContentWrapper(wrapperType))

    open fun getWrappedView(contentViewWrapper: ContentViewWrapper): View =
        contentViewWrapper.wrapContentView(activity as AppCompatActivity, contentLayoutResId)

    /**
     * Shown again (as a tab or a navigator's child): its toolbar is the action bar again, so its
     * options menu goes there.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        view?.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            (activity as? AppCompatActivity)?.apply {
                setSupportActionBar(toolbar)
                invalidateOptionsMenu()
            }
        }
    }

    fun setToolbarTitle(title: String) {
        view?.findViewById<Toolbar>(R.id.toolbar)?.title = title
    }
}
