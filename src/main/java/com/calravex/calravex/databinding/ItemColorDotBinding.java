/*
 * Binds one colour dot of a picker row. The image is tinted from the item string. The root is
 * marked selected when its position equals the view model's selected position, and a tap on the
 * root reports item and position back to the view model. Setters store a variable, set its dirty
 * bit and request a rebind; executeBindings later reads all three variables, re-registers the view
 * model's observable position and reapplies both adapters. A change to that observable reaches
 * onFieldChange as local field 0, so the selection follows the view model without any setter being
 * called.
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
 * A colour dot of the colour picker row; a tap selects it through the view model.
 */
public class ItemColorDotBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is looked up by id; both bound views are found through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // variables
    @Nullable
    private com.calravex.calravex.calendar.SelectedColorDotViewModel mViewModel;
    @Nullable
    private java.lang.String mItem;
    @Nullable
    private java.lang.Integer mPosition;
    /**
     * All bits set until the constructor's invalidateAll replaces them with the full-rebind bit
     * 0x10.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The third super argument, 1, is the number of observables watched, matching the single local
     * field id 0 registered in executeBindings.
     */
    public ItemColorDotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings collects the two tagged views into a two-slot array; the casts below throw
        // ClassCastException if the layout's view types change.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag once mapping is done leaves the view's tag slot free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first executeBindings to attach the click listener and bind all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that attaches the click listener, so it is set here and
                // never by the setters.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, an observable change or invalidateAll, means
            // executeBindings has not yet run for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is routed to its typed setter. A value of the wrong type for a matching id
        // throws ClassCastException, and an unknown id returns false so callers can tell it was
        // not taken.
        if (28 == variableId) {
            setViewModel((com.calravex.calravex.calendar.SelectedColorDotViewModel) variable);
        }
        else if (17 == variableId) {
            setItem((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.calravex.calravex.calendar.SelectedColorDotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed; the next rebind re-reads its observable.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on the binding itself that variable 28 changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.calendar.SelectedColorDotViewModel getViewModel() {
        return mViewModel;
    }

    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getItem() {
        return mItem;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    /**
     * Only local field 0, the selected-position observable, is registered. Its change sets bit
     * 0x1, and returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the bind sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calravex.calravex.calendar.SelectedColorDotViewModel viewModel = mViewModel;
        java.lang.String item = mItem;
        java.lang.Integer position = mPosition;

        androidx.databinding.ObservableField<java.lang.Integer> obs0 = viewModel == null ? null : viewModel.getSelectedColorPosition();
        // Registration is redone on every pass so the listener moves to a new observable when the
        // view model is swapped, and is dropped when the view model is null.
        updateRegistration(0, obs0);
        // Runs on every pass whichever bit is set, so tint and selection are both reapplied even
        // when only one variable changed.
        com.calravex.calravex.common.binding.BindingAdaptersKt.setSrcTint(this.mboundView1, item);
        // Selected only when both values are present and equal. Position 3 with selected position
        // 3 gives true; a null position or a null selected position gives false.
        com.calravex.calravex.common.binding.BindingAdaptersKt.isSelected(this.mboundView0, position != null && position.equals((obs0 != null ? obs0.get() : null)));
        // The listener is attached once, on the full rebind, because the callback object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.calravex.calravex.calendar.SelectedColorDotViewModel viewModel = mViewModel;
        java.lang.String item = mItem;
        java.lang.Integer position = mPosition;
        switch(sourceId) {
            case 1: {
                // Taps are ignored until view model and item are set. A null position is unboxed
                // to 0, so the view model then receives index 0.
                if (viewModel != null && item != null) {
                    viewModel.onColorDotItemClick(item, androidx.databinding.ViewDataBinding.safeUnbox(position));
                }
            }
            break;
        }
    }

    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemColorDotBinding>inflate(inflater, com.calravex.calravex.R.layout.item_color_dot, root, attachToRoot, component);
    }
    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_color_dot, null, false), component);
    }
    @NonNull
    public static ItemColorDotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorDotBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's tag; binding any other view throws instead of
        // mis-casting its children.
        if (!"layout/item_color_dot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemColorDotBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel == null ? null : viewModel.getSelectedColorPosition()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): item
        flag 3 (0x8L): position
        flag 4 (0x10L): null
    flag mapping end*/
}
