/*
 * Builds a screen's root view by inflating a wrapper layout chosen by the subclass and putting the
 * real content where that layout's content_viewstub sits. Each wrap method inflates the wrapper,
 * places the content, stores the wrapper in containerView and only then calls initWrappedView, so
 * subclass hooks can find views through containerView.
 */
package com.calravex.calravex.common.ui.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.calravex.calravex.R
import kotlinx.android.extensions.LayoutContainer

abstract class ContentViewWrapper : LayoutContainer {

    /**
     * Set by each wrap method before initWrappedView runs; reading it before any wrap call throws,
     * as it is lateinit.
     */
    override lateinit var containerView: View

    @LayoutRes
    abstract fun getDefaultLayoutId(): Int

    // Hook for subclasses to set up the wrapper layout once it holds the content.
    open fun initWrappedView(activity: AppCompatActivity, wrappedView: View) {
    }

    // Puts the given view in place of the content view stub of the wrapper layout.
    fun wrapContentView(activity: AppCompatActivity, view: View): View {
        val defaultLayout: ViewGroup = LayoutInflater.from(activity)
            .inflate(getDefaultLayoutId(), null) as ViewGroup
        val contentViewStub: ViewStub = defaultLayout.findViewById(R.id.content_viewstub)!!
        // The index is taken before the stub is removed so the content lands at the stub's
        // position, e.g. a stub at index 1 puts the view at index 1 between the same siblings.
        val index: Int = defaultLayout.indexOfChild(contentViewStub)
        defaultLayout.removeView(contentViewStub)
        defaultLayout.addView(view, index)

        containerView = defaultLayout
        initWrappedView(activity, defaultLayout)

        return defaultLayout
    }

    fun wrapContentView(activity: AppCompatActivity, @LayoutRes layoutResId: Int): View {
        val defaultLayout: View = LayoutInflater.from(activity).inflate(getDefaultLayoutId(), null)
        val viewStub: ViewStub = defaultLayout.findViewById(R.id.content_viewstub)!!
        // Here the stub inflates the layout itself and takes its own place in the parent, so no
        // index handling is needed.
        viewStub.layoutResource = layoutResId
        viewStub.inflate()

        containerView = defaultLayout
        initWrappedView(activity, defaultLayout)

        return defaultLayout
    }

    fun <T : ViewDataBinding> wrapContentViewWithDatabinding(
        activity: FragmentActivity,
        @LayoutRes layoutResId: Int
    ): Pair<View, T> {
        val layoutInflater = LayoutInflater.from(activity)
        val defaultLayout: ViewGroup = layoutInflater.inflate(getDefaultLayoutId(), null) as ViewGroup

        val contentViewStub: ViewStub = defaultLayout.findViewById(R.id.content_viewstub)!!
        val index: Int = defaultLayout.indexOfChild(contentViewStub)
        defaultLayout.removeView(contentViewStub)

        // The parent is passed only for layout params; attachment is off so the root is added
        // once, by hand, at the stub's index.
        val contentView: T = DataBindingUtil.inflate(layoutInflater, layoutResId, defaultLayout, false)
        defaultLayout.addView(contentView.root, index)

        containerView = defaultLayout
        // The cast throws if the given FragmentActivity is not an AppCompatActivity.
        initWrappedView(activity as AppCompatActivity, defaultLayout)

        return Pair(defaultLayout, contentView)
    }
}
