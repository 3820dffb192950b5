/*
 * Holds a web view for a Twitter post together with a progress bar whose visibility follows the
 * webViewLoaded flag. Two variables can be set, the item and the loaded flag. Each setter stores
 * the value, ORs its own dirty bit and asks for a rebind. executeBindings clears all bits under a
 * lock and then sets only the progress bar's visibility. descriptionTwitter is public and is not
 * touched by any binding, so outside code loads the post into it and then reports completion
 * through setWebViewLoaded.
 */
package com.calravex.calravex.databinding;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Twitter attachment: the web view showing the post, with a progress bar until it has loaded.
 */
public class AttachmentTypeTwitterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has an id but no binding expression, so mapBindings places it in slot 2 by
        // id, while the frame and the progress bar come from binding tags.
        sViewsWithIds.put(com.calravex.calravex.R.id.description_twitter, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    public final android.webkit.WebView descriptionTwitter;
    // variables
    @Nullable
    private com.calravex.calravex.common.adapter.description.twitter.TwitterItem mItem;
    /**
     * A boxed flag that may be null; null counts as not loaded once unboxed.
     */
    @Nullable
    private java.lang.Boolean mWebViewLoaded;
    private long mDirtyFlags = -1L;

    public AttachmentTypeTwitterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Found by id, so unlike the other two views it has no binding tag to clear.
        this.descriptionTwitter = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, above the item bit 0x1 and the loaded bit 0x2.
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
        // Ids 17 and 50 are routed to their setters, and each cast throws for a value of the wrong
        // type. Any other id returns false.
        if (17 == variableId) {
            setItem((com.calravex.calravex.common.adapter.description.twitter.TwitterItem) variable);
        }
        else if (50 == variableId) {
            setWebViewLoaded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item and sets bit 0x1. The rebind that follows only sets progress bar visibility,
     * so the web view is unaffected.
     */
    public void setItem(@Nullable com.calravex.calravex.common.adapter.description.twitter.TwitterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.common.adapter.description.twitter.TwitterItem getItem() {
        return mItem;
    }

    /**
     * Sets bit 0x2 and queues a rebind, so the progress bar changes on the next pass, not right
     * away.
     */
    public void setWebViewLoaded(@Nullable java.lang.Boolean WebViewLoaded) {
        this.mWebViewLoaded = WebViewLoaded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getWebViewLoaded() {
        return mWebViewLoaded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.common.adapter.description.twitter.TwitterItem item = mItem;
        // Read into locals after the flags are cleared, so a setter running mid-pass sets a new
        // bit and causes another rebind.
        java.lang.Boolean webViewLoaded = mWebViewLoaded;

        // Null or false unboxes to false, so the bar gets true and stays visible; Boolean.TRUE
        // gives false. For example, calling setWebViewLoaded(true) after the page finishes turns
        // the bar's flag off on the next pass.
        com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.mboundView1, !androidx.databinding.ViewDataBinding.safeUnbox(webViewLoaded));
    }

    @NonNull
    public static AttachmentTypeTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<AttachmentTypeTwitterBinding>inflate(inflater, com.calravex.calravex.R.layout.attachment_type_twitter, root, attachToRoot, component);
    }
    @NonNull
    public static AttachmentTypeTwitterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.attachment_type_twitter, null, false), component);
    }
    @NonNull
    public static AttachmentTypeTwitterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeTwitterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for attachment_type_twitter is accepted; anything else throws
        // RuntimeException.
        if (!"layout/attachment_type_twitter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeTwitterBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): webViewLoaded
        flag 2 (0x4L): null
    flag mapping end*/
}
