/*
 * Puts a toolbar layout around list content. onCreateView inflates the toolbar binding, then
 * inflates listLayoutId into its view stub, and the inflate listener hands the content to
 * onCreateContentView for binding. When an options menu is enabled, a MenuInflater is kept until
 * the next onResume. There it builds the fragment's menu in the toolbar once and routes item
 * clicks to onOptionsItemSelected. The toolbar title falls back to the app name when no title is
 * given.
 */
package com.calravex.calravex.common.fragment.toolbar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.calravex.calravex.R
import com.calravex.calravex.databinding.FragmentToolbarBinding

abstract class SimpleToolbarListFragment : Fragment() {

    /**
     * Set only in onCreateView, so the title setters do nothing before the view is created.
     */
    protected var toolbarFragmentBinding: FragmentToolbarBinding? = null
        private set
    protected open var dataBinding: ViewDataBinding? = null
    private var contentView: View? = null
    private var menuInflater: MenuInflater? = null
    /**
     * Subclasses override this to change the layout inflated into the content stub.
     */
    protected open val listLayoutId: Int = R.layout.recycler_view_layout

    fun setToolbarTitle(@StringRes titleId: Int) {
        setToolbarTitle(resources.getString(titleId))
    }

    fun setToolbarTitle(title: String?) {
        toolbarFragmentBinding?.apply {
            toolbar.title = title ?: resources.getString(R.string.app_name)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onResume() {
        super.onResume()
        toolbarFragmentBinding?.apply {
            toolbar?.apply {
                val inflater = this@SimpleToolbarListFragment.menuInflater
                // A non-null inflater means the menu still needs building. It is cleared right
                // after, so later resumes skip this until onCreateView or setHasOptionsMenu(true)
                // sets it again.
                if (hasOptionsMenu() && inflater != null) {
                    val menu = menu
                    onCreateOptionsMenu(menu, inflater)
                    this@SimpleToolbarListFragment.menuInflater = null
                    for (i in 0 until menu.size()) {
                        // This menu is filled by hand on the toolbar, so each item's clicks are
                        // forwarded to onOptionsItemSelected here.
                        menu.getItem(i).setOnMenuItemClickListener { onOptionsItemSelected(it) }
                    }
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        toolbarFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_toolbar, container, false)
        if (hasOptionsMenu()) {
            menuInflater = MenuInflater(context)
        }
        // The listener is set before inflate() below, so it fires for that inflation and
        // dataBinding gets bound.
        toolbarFragmentBinding!!.contentViewstub.setOnInflateListener { stub, inflated ->
            this@SimpleToolbarListFragment.onCreateContentView(stub, inflated)
        }
        // Inflating the stub replaces it with listLayoutId content; the view is kept until
        // onDestroyView clears it.
        contentView = toolbarFragmentBinding!!.contentViewstub.viewStub!!.run {
            layoutResource = listLayoutId
            inflate()
        }
        return toolbarFragmentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }

    open fun onCreateContentView(stub: ViewStub, contentView: View) {
        // Subclasses can override this to bind the content another way; by default dataBinding
        // holds the generic binding of the inflated content.
        dataBinding = DataBindingUtil.bind(contentView)
    }

    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(hasMenu)
        if (hasMenu) {
            // Enabling the menu later arms a new inflater, so the next onResume builds the toolbar
            // menu.
            menuInflater = MenuInflater(context)
        }
    }
}
