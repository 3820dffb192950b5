/*
 * Declares one getter for each binding helper object, six in all. Data binding asks the component
 * for these objects when a layout uses the instance adapters they carry. An implementation decides
 * which instance each getter returns.
 */
package androidx.databinding;

import com.calravex.calravex.common.binding.FragmentBindingAdapters;
import com.calravex.calravex.common.ui.binding.AppBarVisibilityBinding;
import com.calravex.calravex.common.ui.binding.ImageViewBinding;
import com.calravex.calravex.common.ui.binding.TextViewBinding;
import com.calravex.calravex.common.ui.binding.ToolbarBinding;
import com.calravex.calravex.common.ui.binding.ViewGroupVisibilityBinding;

public interface DataBindingComponent {
  TextViewBinding getTextViewBinding();
  ToolbarBinding getToolbarBinding();
  ImageViewBinding getImageViewBinding();
  ViewGroupVisibilityBinding getViewGroupVisibilityBinding();
  AppBarVisibilityBinding getAppBarVisibilityBinding();
  FragmentBindingAdapters getFragmentBindingAdapters();
}
