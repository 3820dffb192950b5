/*
 * Binds a card-shaped button layout to two values, a text string and a color, and pushes them onto
 * a CardView and the TextView inside it. Each setter stores its value, sets a dirty bit (0x1 for
 * text, 0x2 for color), notifies listeners and requests a rebind. executeBindings later copies and
 * clears those bits under the lock, then applies only the parts whose bits are set. The static
 * inflate and bind methods build an instance from the attachment_type_button layout, and bind
 * refuses any root view whose tag does not match that layout.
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

public class AttachmentTypeButtonBinding extends ViewDataBinding  {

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
    public final androidx.cardview.widget.CardView descriptionButton;
    @NonNull
    public final android.widget.TextView descriptionButtonText;

    // variables
    @Nullable
    private String mItemText;
    @Nullable
    private Integer mColor;

    // runtime
    @NonNull
    private long mDirtyFlags = -1;

    public AttachmentTypeButtonBinding(@NonNull DataBindingComponent bindingComponent,  @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and collects the two tagged views into an array indexed
        // by binding slot: 0 is the card and 1 is the text view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.descriptionButton = (androidx.cardview.widget.CardView) bindings[0];
        this.descriptionButton.setTag(null);
        this.descriptionButtonText = (android.widget.TextView) bindings[1];
        this.descriptionButtonText.setTag(null);

        setRootTag(root);
        // Marks every binding dirty, so the first executeBindings pass writes both values to the
        // views, even when they are still null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit and overlaps both masks used in executeBindings: 0x4 & 0x5
                // and 0x4 & 0x6 are both nonzero, so one pass sets the text and the color.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all bit left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        // 43 is the itemText variable id, 34 the color variable id
        if (43 == variableId) {
            // A value of any type other than String for this id throws ClassCastException here.
            setItemText((String) variable);
        }
        else if (34 == variableId) {
            setColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemText(@Nullable String ItemText) {
        this.mItemText = ItemText;
        synchronized(this) {
            // OR-ing keeps any other pending bit; if the color bit 0x2 is already set, the result
            // is 0x3 and both parts are redrawn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public String getItemText() {
        return mItemText;
    }
    public void setColor(@Nullable Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public Integer getColor() {
        return mColor;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a value set during
            // the pass leaves its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = mItemText;
        java.lang.Integer color = mColor;
        int colorLambda_0 = 0;

        long dirtyFlagsLambda_0 = dirtyFlags & 0x5L;
        long dirtyFlagsLambda_1 = dirtyFlags & 0x6L;
        if (dirtyFlagsLambda_1 != 0) {
            // safeUnbox turns a null Integer into 0, so a null color paints the card with 0
            // instead of throwing.
            colorLambda_0 = ViewDataBinding.safeUnbox(color);
        }
        if (dirtyFlagsLambda_1 != 0) {
            // After only setColor the local flags are 0x2. Since 0x2 & 0x6 is nonzero the card
            // updates, while 0x2 & 0x5 is 0 and the text is left alone.
            this.descriptionButton.setCardBackgroundColor(colorLambda_0);
        }
        if (dirtyFlagsLambda_0 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionButtonText, itemText);
        }
    }
    @NonNull
    public static AttachmentTypeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AttachmentTypeButtonBinding>inflate(inflater, com.calravex.calravex.R.layout.attachment_type_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AttachmentTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.attachment_type_button, null, false), bindingComponent);
    }
    @NonNull
    public static AttachmentTypeButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AttachmentTypeButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check catches a view inflated from some other layout before any cast into the
        // fields can fail.
        if (!"layout/attachment_type_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttachmentTypeButtonBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

}
