/*
 * Binds the stream grid screen's views to a StreamGridViewModel and a StreamGridUiListener, and
 * redraws only the parts that changed. Setters and LiveData observers set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits. From isSoundOn it recomputes
 * the sound button icon, and from the stream map's size it recomputes whether the empty text or
 * the grid is visible. Clicks on the back arrow and the sound button come back through
 * _internalCallbackOnClick, which forwards them to whatever listener is current at click time. The
 * static inflate and bind methods build an instance from the activity_stream_grid layout.
 */
package com.calravex.calravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

/**
 * Implements the click Listener so that the two shared OnClickListener callbacks can hand each
 * click back here with their source id, 1 or 2.
 */
public class ActivityStreamGridBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar container to slot 5 of the array that mapBindings fills. That view is found
     * by its view id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_stream_grid_toolbar, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnLiveStreamBackArrow;
    @NonNull
    public final android.widget.FrameLayout containerStreamGridToolbar;
    @NonNull
    private final com.calravex.calravex.common.ui.view.WindowInsetsFrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView emptyText;
    @NonNull
    private final android.widget.ImageView soundToggleButton;
    @NonNull
    public final com.calravex.calravex.livestream.audience.ui.view.StreamGridLayout streamGrid;
    // variables
    @Nullable
    private com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener mStreamGridListener;
    @Nullable
    private com.calravex.calravex.livestream.audience.ui.model.StreamGridViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built once in the constructor. They are attached only on a pass where bit
     * 0x10 is set, so they stay in place across view model and listener changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Passes 2 as the count of observed fields: LiveData slot 0 for isSoundOn and slot 1 for
     * streamMap. It asks mapBindings for 6 view slots, numbered 0 through 5.
     */
    public ActivityStreamGridBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLiveStreamBackArrow = (android.widget.ImageView) bindings[3];
        // Clears each mapped view's tag once the view sits in its slot, so the layout's binding
        // marker no longer sits on the view.
        this.btnLiveStreamBackArrow.setTag(null);
        this.containerStreamGridToolbar = (android.widget.FrameLayout) bindings[5];
        this.rootLayout = (com.calravex.calravex.common.ui.view.WindowInsetsFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.soundToggleButton = (android.widget.ImageView) bindings[4];
        this.soundToggleButton.setTag(null);
        this.streamGrid = (com.calravex.calravex.livestream.audience.ui.view.StreamGridLayout) bindings[2];
        this.streamGrid.setTag(null);
        // Records this binding on the root view so that the view can later be mapped back to this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x10 alone and schedules the first rebind.
        // That pass attaches the listeners and evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x1b, 0x19, 0x1a and 0x10),
                // so this bit alone forces every view to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x4, which no view update
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // These ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false without touching state, so the caller can tell the variable is unknown to
        // this layout.
        boolean variableSet = true;
        if (47 == variableId) {
            setStreamGridListener((com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.livestream.audience.ui.model.StreamGridViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which no mask in executeBindings tests, so nothing is redrawn. A new listener
     * still takes effect because the click handler reads the field at click time.
     */
    public void setStreamGridListener(@Nullable com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener StreamGridListener) {
        this.mStreamGridListener = StreamGridListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener getStreamGridListener() {
        return mStreamGridListener;
    }
    /**
     * Bit 0x8 is in both the sound mask and the stream map mask. A new view model therefore
     * rereads both LiveData values and moves both observers onto its LiveData; a null view model
     * drops them.
     */
    public void setViewModel(@Nullable com.calravex.calravex.livestream.audience.ui.model.StreamGridViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.livestream.audience.ui.model.StreamGridViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration. A return of true tells the base class a rebind is needed; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSoundOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStreamMap((androidx.lifecycle.LiveData<java.util.Map<java.lang.Integer, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSoundOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSoundOn, int fieldId) {
        // Only field id 0, meaning the whole value changed, marks the sound bit 0x1. Any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamMap(androidx.lifecycle.LiveData<java.util.Map<java.lang.Integer, java.lang.String>> ViewModelStreamMap, int fieldId) {
        // Marks bit 0x2 so that the next pass recomputes the visibility of the empty text and the
        // grid.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Locals start at defaults and are filled only inside sections whose mask overlaps the flags.
     * Every read finishes before any view is written, and a view is written only when its own mask
     * matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsSoundOnSoundToggleButtonAndroidDrawableIcVolumeUpSoundToggleButtonAndroidDrawableIcVolumeOff = null;
        boolean viewModelStreamMapSizeInt0 = false;
        java.util.Map<java.lang.Integer, java.lang.String> viewModelStreamMapValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSoundOn = null;
        com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener streamGridListener = mStreamGridListener;
        java.lang.Boolean viewModelIsSoundOnValue = null;
        int viewModelStreamMapSizeInt01 = 0;
        boolean viewModelStreamMapSizeInt0Boolean1 = false;
        com.calravex.calravex.livestream.audience.ui.model.StreamGridViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.Map<java.lang.Integer, java.lang.String>> viewModelStreamMap1 = null;

        // Mask 0x1b covers the invalidate, view model, stream map and sound bits. A pass with only
        // the listener bit 0x4 set skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSoundOn()
                        viewModelIsSoundOn = viewModel.isSoundOn();
                    }
                    // Points slot 0's observer at the current isSoundOn LiveData, or drops the
                    // observer when there is no view model or no LiveData.
                    updateLiveDataRegistration(0, viewModelIsSoundOn);


                    if (viewModelIsSoundOn != null) {
                        // read viewModel.isSoundOn().getValue()
                        viewModelIsSoundOnValue = viewModelIsSoundOn.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. A missing view model, a missing
                    // LiveData or an unset value therefore all pick the volume-off icon.
                    boolean viewModelIsSoundOnBoolean0 = ViewDataBinding.safeUnbox(viewModelIsSoundOnValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsSoundOnBoolean0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    if (viewModelIsSoundOnBoolean0) {
                    // read @drawable/ic_volume_up
                    viewModelIsSoundOnSoundToggleButtonAndroidDrawableIcVolumeUpSoundToggleButtonAndroidDrawableIcVolumeOff = getDrawableFromResource(soundToggleButton, R.drawable.ic_volume_up);
                    } else {
                    // read @drawable/ic_volume_off
                    viewModelIsSoundOnSoundToggleButtonAndroidDrawableIcVolumeUpSoundToggleButtonAndroidDrawableIcVolumeOff = getDrawableFromResource(soundToggleButton, R.drawable.ic_volume_off);
                    }
            }

            // Example: a map with 3 entries gives size 3, so the empty flag is false and its
            // inverse is true, showing the grid and hiding the empty text. A null view model,
            // LiveData or value leaves the size at 0, and an empty map also gives 0; both show the
            // empty text.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getStreamMap()
                        viewModelStreamMap1 = viewModel.getStreamMap();
                    }
                    // Points slot 1's observer at the current streamMap LiveData so that later
                    // emissions set bit 0x2.
                    updateLiveDataRegistration(1, viewModelStreamMap1);


                    if (viewModelStreamMap1 != null) {
                        // read viewModel.getStreamMap().getValue()
                        viewModelStreamMapValue = viewModelStreamMap1.getValue();
                    }


                    if (viewModelStreamMapValue != null) {
                        // read viewModel.getStreamMap().getValue().size()
                        viewModelStreamMapSizeInt01 = viewModelStreamMapValue.size();
                    }


                    // read viewModel.getStreamMap().getValue().size() <= 0
                    viewModelStreamMapSizeInt0 = viewModelStreamMapSizeInt01 <= 0;

                    // read !(viewModel.getStreamMap().getValue().size() <= 0)
                    viewModelStreamMapSizeInt0Boolean1 = !viewModelStreamMapSizeInt0;
            }
        }
        // Only invalidateAll sets 0x10, so the click listeners and inset handling are attached on
        // a full invalidation and not on ordinary data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnLiveStreamBackArrow.setOnClickListener(mCallback1);
            // Passes true to the consumeSystemWindowInsets adapter for the back arrow, and the
            // next lines do the same for the sound toggle.
            com.calravex.calravex.common.binding.BindingAdaptersKt.consumeSystemWindowInsets(this.btnLiveStreamBackArrow, true);
            this.soundToggleButton.setOnClickListener(mCallback2);
            com.calravex.calravex.common.binding.BindingAdaptersKt.consumeSystemWindowInsets(this.soundToggleButton, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The two views receive opposite flags, so exactly one of them is asked to be visible
            // on each pass.
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.emptyText, viewModelStreamMapSizeInt0);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.streamGrid, viewModelStreamMapSizeInt0Boolean1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The drawable was picked from isSoundOn earlier in this pass, before any view was
            // written.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.soundToggleButton, viewModelIsSoundOnSoundToggleButtonAndroidDrawableIcVolumeUpSoundToggleButtonAndroidDrawableIcVolumeOff);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id the callback received in the constructor: 2 for the sound toggle and
        // 1 for the back arrow. An id outside these two does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // streamGridListener
                com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener streamGridListener = mStreamGridListener;
                // streamGridListener != null
                boolean streamGridListenerJavaLangObjectNull = false;



                // The listener is copied into a local before the check, so a concurrent setter
                // cannot null it between the check and the call. With no listener, the click is
                // ignored.
                streamGridListenerJavaLangObjectNull = (streamGridListener) != (null);
                if (streamGridListenerJavaLangObjectNull) {




                    streamGridListener.onToggleAudio();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // streamGridListener
                com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener streamGridListener = mStreamGridListener;
                // streamGridListener != null
                boolean streamGridListenerJavaLangObjectNull = false;



                // Back arrow click: the same null-guarded local copy is taken, then
                // onStreamGridStop is called.
                streamGridListenerJavaLangObjectNull = (streamGridListener) != (null);
                if (streamGridListenerJavaLangObjectNull) {




                    streamGridListener.onStreamGridStop();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent. DataBindingUtil attaches the inflated view to root
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivityStreamGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStreamGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityStreamGridBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_stream_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStreamGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the result through bind, which
     * checks the root tag.
     */
    @NonNull
    public static ActivityStreamGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_stream_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStreamGridBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStreamGridBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout's root must carry this exact tag. Any other view, including one with no tag,
        // throws instead of being bound.
        if (!"layout/activity_stream_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStreamGridBinding(bindingComponent, view);
    }
}
