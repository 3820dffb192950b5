package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;

import io.branch.referral.R;

/**
 * Binds fragment_autocomplete_toolbar: a coordinator layout holding an app bar with a toolbar and
 * an autocomplete text field, plus a view stub for content. The binding has no variables. Its only
 * work in executeBindings is to forward each pass to the binding of the stub's inflated layout,
 * once one exists. Every resource here is written as com.calravex.calravex.R in full, because the
 * import binds the short name R to another package's class.
 */
public class FragmentAutocompleteToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ViewStubProxy contentViewstub;
    @NonNull
    public final AutoCompleteTextView placeAutocompleteFragment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * All bits set until the first executeBindings; invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentAutocompleteToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views: the root at index 0 is matched by tag, and indices 1 to 4 are matched by id
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        // The stub is wrapped rather than held directly; setContainingBinding ties the proxy to
        // this binding so that content inflated from the stub can be bound under it.
        this.contentViewstub = new ViewStubProxy((ViewStub) bindings[4]);
        this.contentViewstub.setContainingBinding(this);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.placeAutocompleteFragment = (AutoCompleteTextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

    /**
     * The flags are cleared but never tested, because this layout has no expressions; the pass
     * exists only for the stub's child binding.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // getBinding stays null until the stub is inflated into a layout that has a binding; until
        // then each pass does nothing more, and afterwards each pass also runs the child's pending
        // bindings.
        if (this.contentViewstub.getBinding() != null) {
            executeBindingsOn(this.contentViewstub.getBinding());
        }
    }

    static {
        sIncludes = null;
        // Only views listed here can be located by id; the root is found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.appbar, 1);
        sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 2);
        sViewsWithIds.put(com.calravex.calravex.R.id.place_autocomplete_fragment, 3);
        sViewsWithIds.put(com.calravex.calravex.R.id.content_viewstub, 4);
    }

    @NonNull
    public static FragmentAutocompleteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAutocompleteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, com.calravex.calravex.R.layout.fragment_autocomplete_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAutocompleteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAutocompleteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.fragment_autocomplete_toolbar, (ViewGroup) null, false), component);
    }

    @NonNull
    public static FragmentAutocompleteToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAutocompleteToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this marker tag; any other tag, including null, throws a
        // RuntimeException naming the tag that was found.
        if (!"layout/fragment_autocomplete_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAutocompleteToolbarBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
