/*
 * Gives data binding the FragmentBindingAdapters instance for one fragment, created at
 * construction and returned on every request, so imageUrl bindings in layouts inflated with this
 * component load through that fragment.
 */
package com.calravex.calravex.common.binding

import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import com.calravex.calravex.common.ui.binding.AppBarVisibilityBinding
import com.calravex.calravex.common.ui.binding.ImageViewBinding
import com.calravex.calravex.common.ui.binding.TextViewBinding
import com.calravex.calravex.common.ui.binding.ToolbarBinding
import com.calravex.calravex.common.ui.binding.ViewGroupVisibilityBinding

/**
 * A Data Binding Component implementation for fragments.
 */
class FragmentDataBindingComponent(fragment: Fragment) : DataBindingComponent {

    private val adapter = FragmentBindingAdapters(fragment)

    override fun getFragmentBindingAdapters() = adapter

    /**
     * This component does not provide the other binding classes; each of these getters returns
     * null.
     */
    override fun getTextViewBinding(): TextViewBinding? {
        return null
    }
    override fun getImageViewBinding(): ImageViewBinding? {
        return null
    }
    override fun getViewGroupVisibilityBinding(): ViewGroupVisibilityBinding? {
        return null
    }
    override fun getAppBarVisibilityBinding(): AppBarVisibilityBinding? {
        return null
    }
    override fun getToolbarBinding(): ToolbarBinding? {
        return null
    }
}
