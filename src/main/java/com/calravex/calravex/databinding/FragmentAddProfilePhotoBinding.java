/*
 * Binds the fragment_add_profile_photo screen and drives its one piece of state, the isLoading
 * flag, which shows the progress bar and blocks clicks on the confirm and guest controls.
 * setVariable or setIsLoading stores the value, sets dirty bit 1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, and if bit 1 or bit 2 is set it
 * pushes the flag to the three views. invalidateAll sets bit 2, so the first pass applies whatever
 * value is current. Views listed in sViewsWithIds are located by id, and the rest by their layout
 * tags.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;

public class FragmentAddProfilePhotoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView addPhotoView;
    @NonNull
    public final MaterialButton addProfilePhoto;
    @NonNull
    public final MaterialButton btnConfirm;
    @NonNull
    public final TextView btnGuest;
    @NonNull
    public final AppCompatImageView imageLogo;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView3;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit, so the first executeBindings always passes the 3L mask even if neither
     * setter nor invalidateAll has run since construction.
     */
    private long mDirtyFlags = -1L;
    /**
     * Defaults to false, so before any setter call the first pass leaves both controls clickable
     * and passes false for the progress bar.
     */
    @Nullable
    private boolean mIsLoading;

    public FragmentAddProfilePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine views: indices 0 to 3 (root, progress bar, guest, confirm) are matched by tag and
        // cleared below; indices 4 to 8 come from the id table in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addPhotoView = (ImageView) bindings[7];
        this.addProfilePhoto = (MaterialButton) bindings[8];
        this.btnConfirm = (MaterialButton) bindings[3];
        this.btnConfirm.setTag((Object) null);
        this.btnGuest = (TextView) bindings[2];
        this.btnGuest.setTag((Object) null);
        this.imageLogo = (AppCompatImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.progressBar3 = (ProgressBar) bindings[1];
        this.progressBar3.setTag((Object) null);
        this.textView = (TextView) bindings[5];
        this.textView3 = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; executeBindings tests the mask 3L, so either this bit
            // or bit 1 from setIsLoading causes the views to be rewritten.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is handled; the cast unboxes to boolean, so passing a null Boolean throws
        // NullPointerException, and any other id returns false without changing state.
        if (24 == variableId) {
            this.setIsLoading((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public boolean getIsLoading() {
        return this.mIsLoading;
    }

    /**
     * The field is written outside the lock and then bit 1 is set under it;
     * notifyPropertyChanged(24) informs observers of this binding, and requestRebind schedules
     * executeBindings to apply the value.
     */
    public void setIsLoading(boolean is_loading) {
        this.mIsLoading = is_loading;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.add_photo_view, 7);
        sViewsWithIds.put(R.id.add_profile_photo, 8);
    }

    @NonNull
    public static FragmentAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_profile_photo, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_add_profile_photo, (ViewGroup) null, false), component);
    }

    @NonNull
    public static FragmentAddProfilePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddProfilePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_add_profile_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAddProfilePhotoBinding(component, view);
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Example: with isLoading true, clickable becomes false, so both controls stop taking
        // clicks and the visible adapter receives true for the progress bar; with false, the
        // reverse happens.
        boolean isLoading = this.mIsLoading;
        boolean clickable = false;
        // 3L covers bit 1 (the value changed) and bit 2 (invalidateAll), so either one triggers
        // the recompute.
        if ((3L & dirtyFlags) != 0L) {
            clickable = !isLoading;
        }

        if ((3L & dirtyFlags) != 0L) {
            this.btnConfirm.setClickable(clickable);
            this.btnGuest.setClickable(clickable);
            BindingAdaptersKt.visible(this.progressBar3, isLoading);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
