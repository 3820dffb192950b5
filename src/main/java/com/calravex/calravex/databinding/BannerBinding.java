/*
 * Binds the banner layout: it shows or hides the whole banner from a nullable flag and routes taps
 * on its close and go-to buttons to a listener. Each setter stores its variable, marks a dirty bit
 * (0x1 visibility, 0x2 listener, 0x4 full refresh) and requests a rebind, and executeBindings
 * applies the changes under the matching masks. The two buttons get fixed click callbacks once, on
 * a full refresh. Each callback carries a source id that _internalCallbackOnClick maps to
 * onCloseClick or onGoToClick, reading the current listener at tap time.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

public class BannerBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps the content text view's id to slot 3, so mapBindings places it there for
    // textViewBannerContent.
    sViewsWithIds.put(R.id.text_view_banner_content, 3);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout banner;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnBannerClose;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnBannerGoTo;

  @NonNull
  public final android.widget.TextView textViewBannerContent;

  // variables
  @Nullable
  private com.calravex.calravex.calendar.followed.ui.BannerListener mClickListener;

  @Nullable
  private java.lang.Boolean mIsBannerVisible;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback87;

  /**
   * Each callback object forwards to _internalCallbackOnClick with its own source id: mCallback87
   * uses 1 for close and mCallback88 uses 2 for go-to.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback88;

  /**
   * Starts with every bit set, so pending work is reported from creation; invalidateAll in the
   * constructor then sets it to 0x4.
   */
  private long mDirtyFlags = -1;

  public BannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Builds a four-slot array: slots 0 to 2 are the banner root and the two buttons, and slot 3
    // is the text view located through sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.banner = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.banner.setTag(null);
    this.btnBannerClose = (com.google.android.material.button.MaterialButton) bindings[1];
    this.btnBannerClose.setTag(null);
    this.btnBannerGoTo = (com.google.android.material.button.MaterialButton) bindings[2];
    this.btnBannerGoTo.setTag(null);
    // textViewBannerContent is only exposed as a field; no step in executeBindings updates it.
    this.textViewBannerContent = (android.widget.TextView) bindings[3];
    setRootTag(root);
    // listeners
    mCallback87 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // The callbacks are built before invalidateAll, so the first bind can attach them to the
    // buttons.
    mCallback88 = new android.databinding.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x4 alone, which is enough because both checks in executeBindings, masks 0x5 and
      // 0x4, include that bit.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 37: isBannerVisible
    if (37 == variableId) {
      // A wrong type fails the cast with ClassCastException; null is accepted and later hides the
      // banner.
      setIsBannerVisible((java.lang.Boolean) variable);
    }
    // 49: clickListener
    else if (49 == variableId) {
      // A wrong type fails the cast; a null listener makes taps do nothing.
      setClickListener((com.calravex.calravex.calendar.followed.ui.BannerListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsBannerVisible(@Nullable java.lang.Boolean IsBannerVisible) {
    this.mIsBannerVisible = IsBannerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Nullable
  public java.lang.Boolean getIsBannerVisible() {
    return mIsBannerVisible;
  }
  public void setClickListener(@Nullable com.calravex.calravex.calendar.followed.ui.BannerListener ClickListener) {
    // Changing the listener needs no view update, because the callbacks look it up on each tap and
    // no step in executeBindings checks 0x2.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  @Nullable
  public com.calravex.calravex.calendar.followed.ui.BannerListener getClickListener() {
    return mClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the dirty bits under the lock, so changes made while binding trigger a
    // later pass instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isBannerVisible = mIsBannerVisible;
    com.calravex.calravex.calendar.followed.ui.BannerListener clickListener = mClickListener;
    int isBannerVisibleViewGONEViewVISIBLE = 0;
    boolean isBannerVisibleBoolean = false;

    // For example, a null or false isBannerVisible unboxes to false and the banner root becomes
    // GONE, while true makes it VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {



        // read safeUnbox(isBannerVisible)
        isBannerVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isBannerVisible);
        if((dirtyFlags & 0x5L) != 0) {
          if(isBannerVisibleBoolean) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
        // read safeUnbox(isBannerVisible) ? View.VISIBLE : View.GONE
        isBannerVisibleViewGONEViewVISIBLE = ((isBannerVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.banner.setVisibility(isBannerVisibleViewGONEViewVISIBLE);
    }
    // Listeners are attached only on a full refresh, because the callback objects are final and
    // never change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.btnBannerClose.setOnClickListener(mCallback87);
      this.btnBannerGoTo.setOnClickListener(mCallback88);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;
    // clickListener
    com.calravex.calravex.calendar.followed.ui.BannerListener clickListener = mClickListener;



    // Source id 1 comes from mCallback87 on the close button and 2 from mCallback88 on the go-to
    // button; a tap with no listener set does nothing, and any other id is ignored.
    switch(sourceId) {
      case 1: {
        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // clickListener != null
        if (clickListenerJavaLangObjectNull) {
          clickListener.onCloseClick();
        }
        break;
      }
      case 2: {
        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // clickListener != null
        if (clickListenerJavaLangObjectNull) {
          clickListener.onGoToClick();
        }
        break;
      }
    }
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (BannerBinding) DataBindingUtil.inflate(inflater, R.layout.banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent container, then checks the root tag through bind.
    return bind(inflater.inflate(R.layout.banner, null, false), bindingComponent);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Throws unless the view's tag equals the banner layout's root tag, so views from other
    // layouts or untagged views are refused.
    if (!"layout/banner_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BannerBinding(bindingComponent, view);
  }
}
