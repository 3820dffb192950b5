/*
 * Binds one tag chip of the tag editor. The text view shows the tag's name, the root's background
 * is tinted with the tag's colour, and tapping the image view reports the tag for removal through
 * the actions object. setTag and setActions store their value, set a dirty bit and request a
 * rebind; executeBindings reads both and reapplies name and tint, attaching the click listener
 * only on the full rebind. Tag fields are read directly, not observed, so edits to a Tag already
 * set appear only after setTag or invalidateAll.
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

/**
 * A tag of the event being edited, with its remove button.
 */
public class ItemEditTagBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private com.calravex.calravex.events.edit.ui.Tag mTag;
    @Nullable
    private com.calravex.calravex.events.edit.ui.activity.EditEventTagsActivity.TagActions mActions;
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemEditTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observables; name and colour come from plain getters.
        super(bindingComponent, root, 0);
        // Three tagged views: the root row, the name text and the remove image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that attaches the remove listener.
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
        // Id 14 goes to the Tag setter and 32 to the actions setter. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        if (14 == variableId) {
            setTag((com.calravex.calravex.events.edit.ui.Tag) variable);
        }
        else if (32 == variableId) {
            setActions((com.calravex.calravex.events.edit.ui.activity.EditEventTagsActivity.TagActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Shares its name with View's tag methods but only stores the Tag model; bind below reads the
     * view's own tag, not this value.
     */
    public void setTag(@Nullable com.calravex.calravex.events.edit.ui.Tag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.Tag getTag() {
        return mTag;
    }

    public void setActions(@Nullable com.calravex.calravex.events.edit.ui.activity.EditEventTagsActivity.TagActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            // Actions are read only at click time, not during binding, but setting them still
            // schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.edit.ui.activity.EditEventTagsActivity.TagActions getActions() {
        return mActions;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter called meanwhile leaves a fresh bit and
            // causes a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.events.edit.ui.Tag tag = mTag;
        com.calravex.calravex.events.edit.ui.activity.EditEventTagsActivity.TagActions actions = mActions;

        // A null tag clears the text and passes a null colour to the tint adapter rather than
        // skipping them.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tag == null ? null : tag.getName());
        com.calravex.calravex.common.binding.BindingAdaptersKt.bindBackgroundTint(this.mboundView0, tag == null ? null : tag.getColor());
        // The listener is set once; it reads mTag and mActions at click time, so later setter
        // calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calravex.calravex.events.edit.ui.Tag tag = mTag;
        com.calravex.calravex.events.edit.ui.activity.EditEventTagsActivity.TagActions actions = mActions;
        switch(sourceId) {
            case 1: {
                // A tap before both tag and actions are set does nothing; otherwise the clicked
                // view is passed along with the tag.
                if (actions != null && tag != null) {
                    actions.onRemoveTagClicked(callbackArg_0, tag);
                }
            }
            break;
        }
    }

    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemEditTagBinding>inflate(inflater, com.calravex.calravex.R.layout.item_edit_tag, root, attachToRoot, component);
    }
    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_edit_tag, null, false), component);
    }
    @NonNull
    public static ItemEditTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEditTagBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only views inflated from this layout carry the expected tag; any other view throws.
        if (!"layout/item_edit_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditTagBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): actions
        flag 2 (0x4L): null
    flag mapping end*/
}
