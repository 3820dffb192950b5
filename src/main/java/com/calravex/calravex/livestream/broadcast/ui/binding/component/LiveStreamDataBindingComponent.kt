/*
 * Supplies the live stream screen's binding implementations to generated Data Binding code, which
 * calls these getters to reach the adapter methods on each binding interface. Every getter builds
 * a new instance on each call. None of these binding classes holds any fields, so a new instance
 * per call changes nothing but the allocation.
 */
package com.calravex.calravex.livestream.broadcast.ui.binding.component

import androidx.databinding.DataBindingComponent
import com.calravex.calravex.common.binding.FragmentBindingAdapters
import com.calravex.calravex.common.ui.binding.AppBarVisibilityBinding
import com.calravex.calravex.common.ui.binding.ImageViewBinding
import com.calravex.calravex.common.ui.binding.TextViewBinding
import com.calravex.calravex.common.ui.binding.ToolbarBinding
import com.calravex.calravex.common.ui.binding.ViewGroupVisibilityBinding
import com.calravex.calravex.livestream.broadcast.ui.binding.LiveStreamAppBarVisibilityBinding
import com.calravex.calravex.livestream.broadcast.ui.binding.LiveStreamImageViewBinding
import com.calravex.calravex.livestream.broadcast.ui.binding.LiveStreamTextViewBinding
import com.calravex.calravex.livestream.broadcast.ui.binding.LiveStreamToolbarBinding
import com.calravex.calravex.livestream.broadcast.ui.binding.LiveStreamViewGroupVisibilityBinding

/** A specific Data Binding bindings implementation for the live stream screen. */
class LiveStreamDataBindingComponent : DataBindingComponent {

    /**
     * Each override returns the live stream implementation of the matching common binding
     * interface, so layouts bound with this component get stream-specific icons, text, visibility
     * and toolbar handling.
     */
    override fun getTextViewBinding(): TextViewBinding = LiveStreamTextViewBinding()

    override fun getImageViewBinding(): ImageViewBinding = LiveStreamImageViewBinding()

    override fun getAppBarVisibilityBinding(): AppBarVisibilityBinding = LiveStreamAppBarVisibilityBinding()

    override fun getToolbarBinding(): ToolbarBinding = LiveStreamToolbarBinding()

    override fun getViewGroupVisibilityBinding(): ViewGroupVisibilityBinding = LiveStreamViewGroupVisibilityBinding()

    /**
     * Returns null, so this component supplies no FragmentBindingAdapters instance.
     */
    override fun getFragmentBindingAdapters(): FragmentBindingAdapters? = null
}
