/*
 * Binds the events screen's views to two inputs, a create-event flag and a LoadingState, and
 * recomputes the info text and the views' visibility whenever either input changes. Each setter
 * stores its value, sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * the bits under the instance lock and pushes only the affected values to the views. The bits are
 * 0x1 for the flag, 0x2 for the loading state and 0x4 for a full refresh. Every static inflate and
 * bind method ends in the constructor, which marks everything dirty.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.calravex.calravex.events.list.model.LoadingState;

public class FragmentEventsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tags RecyclerView has no binding expression, so it is found by its id and stored at
        // slot 6 of the mapped array; slots 0 to 5 are found through their binding tags.
        sViewsWithIds.put(R.id.recyclerview_event_tags, 6);
    }

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton createEventButton;
    @NonNull
    public final TextView infoText;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView4;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerviewEventTags;
    @NonNull
    public final RecyclerView recyclerviewEvents;
    @NonNull
    public final com.calravex.calravex.common.ui.NestedCoordinatorLayout viewgroupRecyclerview;
    // variables
    @Nullable
    private boolean mCreateEventEnabled;
    @Nullable
    private LoadingState mLoadingState;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x4
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentEventsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable fields this binding watches; it is zero
        // because both inputs arrive only through setters.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns a seven-slot array, indexed by each view's binding
        // tag number or by its sViewsWithIds entry.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.createEventButton = (com.google.android.material.button.MaterialButton) bindings[3];
        // Clears the binding tag left on the view after it has been matched; recyclerviewEventTags
        // skips this step because it was matched by id and has no such tag.
        this.createEventButton.setTag(null);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.mboundView4 = (com.google.android.material.appbar.AppBarLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.recyclerviewEventTags = (RecyclerView) bindings[6];
        this.recyclerviewEvents = (RecyclerView) bindings[5];
        this.recyclerviewEvents.setTag(null);
        this.viewgroupRecyclerview = (com.calravex.calravex.common.ui.NestedCoordinatorLayout) bindings[0];
        this.viewgroupRecyclerview.setTag(null);
        setRootTag(root);
        // Ensures the first binding pass fills every view rather than only those whose input was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; 0x4 alone falls inside both masks executeBindings tests
            // (0x7 and 0x6), so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6: createEventEnabled, 39: loadingState
        if (6 == variableId) {
            // Ids 6 and 39 come from the app's shared variable id table; any other id returns
            // false, so the caller knows this binding does not hold that variable.
            setCreateEventEnabled((Boolean) variable);
        } else if (39 == variableId) {
            setLoadingState((LoadingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCreateEventEnabled(boolean CreateEventEnabled) {
        this.mCreateEventEnabled = CreateEventEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are told at once, but the views change only when executeBindings
        // runs later.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public boolean getCreateEventEnabled() {
        return mCreateEventEnabled;
    }

    public void setLoadingState(@Nullable LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 39 and schedules a pass in which bit 0x2 recomputes the text and every
        // visibility.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public LoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean loadingStateNoEvents = false;
        boolean notLoadingStateNoEvents = false;
        boolean loadingStateIsLoading = false;
        java.lang.String infoTextString = null;
        boolean recyclerviewEventsVisible = false;
        boolean appBarVisible = false;
        boolean infoTextVisible = false;
        boolean createEventButtonVisible = false;

        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            // clear dirty flags
            mDirtyFlags = 0x0L;
        }
        boolean createEventEnabled = mCreateEventEnabled;
        LoadingState loadingState = mLoadingState;

        if ((dirtyFlags & 0x7L) != 0) {
            // The text and the list, app bar and progress visibility depend only on loadingState,
            // so they are worked out only when bit 0x2 or the full-refresh bit 0x4 is set.
            if ((dirtyFlags & 0x6L) != 0) {
                if (loadingState != null) {
                    // read loadingState.noEvents
                    loadingStateNoEvents = loadingState.getNoEvents();
                } else {
                    // A null state counts as events present and not loading: the info text and
                    // progress bar are hidden, while the list and app bar are shown.
                    loadingStateNoEvents = false;
                }

                if (loadingStateNoEvents) {
                    // Example: noEvents true selects the "no events" string, and noEvents false
                    // selects the loading message, which only becomes visible while isLoading is
                    // true.
                    infoTextString = infoText.getResources().getString(R.string.there_are_no_events_go_make_some);
                } else {
                    infoTextString = infoText.getResources().getString(R.string.we_are_loading_your_events);
                }
                notLoadingStateNoEvents = !loadingStateNoEvents;
            }

            // Read outside the 0x6 block because the create button's visibility needs it even when
            // only bit 0x1 changed.
            if (loadingState != null) {
                // read loadingState.isLoading()
                loadingStateIsLoading = loadingState.isLoading();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                // read (!loadingState.isLoading()) && (!loadingState.noEvents)
                recyclerviewEventsVisible = (!loadingStateIsLoading) & notLoadingStateNoEvents;
                // read (!loadingState.isLoading()) || (!loadingState.noEvents)
                appBarVisible = (!loadingStateIsLoading) | notLoadingStateNoEvents;
            }
        }
        // noEvents is also needed when only createEventEnabled changed
        if ((dirtyFlags & 0x7L) != 0 && !loadingStateIsLoading) {
            // When only 0x1 is set, the first block did not read noEvents, so it is read here;
            // while loading it is not needed because infoTextVisible is already true.
            if (loadingState != null) {
                loadingStateNoEvents = loadingState.getNoEvents();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read loadingState.isLoading() || loadingState.noEvents
            infoTextVisible = loadingStateIsLoading ? true : loadingStateNoEvents;
            // The flag matters only while the info text is showing, so once loading has finished
            // and events are listed the button stays hidden whatever the flag says.
            createEventButtonVisible = infoTextVisible ? createEventEnabled : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The only view updated when just the create-event flag changed.
            BindingAdaptersKt.visible(this.createEventButton, createEventButtonVisible);
        }
        // Skipped when only 0x1 is set, since none of these values depend on the flag.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, infoTextString);
            BindingAdaptersKt.visible(this.infoText, infoTextVisible);
            BindingAdaptersKt.visible(this.mboundView4, appBarVisible);
            BindingAdaptersKt.visible(this.progressBar, loadingStateIsLoading);
            BindingAdaptersKt.visible(this.recyclerviewEvents, recyclerviewEventsVisible);
        }
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_events, attaches it to root if asked, and
        // returns the binding for it.
        return DataBindingUtil.<FragmentEventsBinding>inflate(inflater, R.layout.fragment_events, root, attachToRoot, bindingComponent);

    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached anywhere, then checks and binds it.
        return bind(inflater.inflate(R.layout.fragment_events, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not the fragment_events root tag, for example one inflated from
        // another layout, raises a RuntimeException instead of being bound.
        if (!"layout/fragment_events_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEventsBinding(bindingComponent, view);
    }
}
