/*
 * Binds a grid item layout, a StreamView holding a TextView, to two variables, and shows the
 * stream name in the text view. Setters record changes as bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the object's lock and pushes
 * only the changed values into the views. The static inflate and bind methods either create the
 * layout or wrap an existing view, and the constructor marks everything dirty so the first pass
 * fills every bound view.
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

public class ItemStreamGridBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.calravex.calravex.livestream.broadcast.ui.view.StreamView streamView;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Starts with all bits set; the constructor's invalidateAll call narrows it to the
     * full-refresh bit 0x4 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mStreamName;
    @Nullable
    private Integer mUid;

    public ItemStreamGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's two tagged views into an array, where index 0 is the root
        // StreamView and index 1 is the text view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing these tags leaves only the root tag written by setRootTag, which ties the root
        // view to this binding.
        this.mboundView1.setTag(null);
        this.streamView = (com.calravex.calravex.livestream.broadcast.ui.view.StreamView) bindings[0];
        this.streamView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because the full-refresh bit alone already
                // selects every bound view in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; the casts throw ClassCastException for a value of the wrong type.
        if (55 == variableId) {
            setStreamName((String) variable);
        }
        else if (46 == variableId) {
            setUid((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStreamName(@Nullable String StreamName) {
        this.mStreamName = StreamName;
        synchronized(this) {
            // Bit 0x1 marks the name as changed; the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Nullable
    public String getStreamName() {
        return mStreamName;
    }
    public void setUid(@Nullable Integer Uid) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads the uid.
        this.mUid = Uid;
    }
    @Nullable
    public Integer getUid() {
        return mUid;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter called during the pass sets
            // a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String streamName = mStreamName;

        // Mask 0x5 covers the name bit and the full-refresh bit; for example, after the
        // constructor the flags are 0x4, and 0x4 & 0x5 is nonzero, so the text is set even while
        // the name is still null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, streamName);
        }
    }
    @NonNull
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns the binding for
        // it.
        return DataBindingUtil.<ItemStreamGridBinding>inflate(inflater, com.calravex.calravex.R.layout.item_stream_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStreamGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_stream_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemStreamGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStreamGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout; a view from another layout fails here with a
        // RuntimeException that names its tag.
        if (!"layout/item_stream_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStreamGridBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): streamName
        flag 2 (0x4L): null
    flag mapping end*/
}
