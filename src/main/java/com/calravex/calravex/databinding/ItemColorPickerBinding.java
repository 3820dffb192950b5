/*
 * Binds one colour swatch of the colour picker. The color variable becomes the tint of the swatch
 * image, while the root and the check mark image are found by id and left for callers to control.
 * setColor records the value, sets dirty bit 0x1 and requests a rebind, and executeBindings then
 * applies the tint. No observables are watched, so the swatch changes only through setColor or
 * invalidateAll.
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
 * A colour of the colour picker: the swatch tinted with the colour and its check mark.
 */
public class ItemColorPickerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two image views are looked up by id and exposed as public fields; 1 and 2 are their
        // slots in the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.item_color, 1);
        sViewsWithIds.put(com.calravex.calravex.R.id.item_color_checkMark, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemColor;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView itemColorCheckMark;
    // variables
    @Nullable
    private java.lang.Integer mColor;
    private long mDirtyFlags = -1L;

    public ItemColorPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observables, so onFieldChange is never reached for a registered field.
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two id-mapped images.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemColor = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // The check mark is not bound here; callers change it through this public field.
        this.itemColorCheckMark = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings does not test bits, so any set bit
                // leads to the same full pass.
                mDirtyFlags = 0x2L;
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
        // Only id 34 is accepted; any other id returns false, and a non-Integer value for 34
        // throws ClassCastException.
        if (34 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColor(@Nullable java.lang.Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Integer getColor() {
        return mColor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock so a setColor during the bind sets the bit again and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer color = mColor;

        // A null color unboxes to 0, which as an ARGB value is fully transparent, so the swatch
        // tint is invisible until a colour is set. A value of 0xFFFF0000 would give opaque red.
        androidx.core.widget.ImageViewCompat.setImageTintList(this.itemColor, android.content.res.ColorStateList.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(color)));
    }

    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemColorPickerBinding>inflate(inflater, com.calravex.calravex.R.layout.item_color_picker, root, attachToRoot, component);
    }
    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.item_color_picker, null, false), component);
    }
    @NonNull
    public static ItemColorPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemColorPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects views not inflated from this layout before any cast happens.
        if (!"layout/item_color_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemColorPickerBinding(component, view);
    }
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): null
    flag mapping end*/
}
