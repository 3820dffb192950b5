/*
 * Binds the single-stream viewing screen's views to a ViewStreamViewModel and a
 * ViewStreamListener, and redraws only the parts that changed. Setters and three LiveData
 * observers set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits and recomputes what they affect: the sound icon from isSoundOn, the name text from
 * streamName, and whether the stream view or the no-stream text is shown from whether streamUid
 * holds a value. Back and sound clicks return through _internalCallbackOnClick, which forwards
 * them to the listener current at click time. The static inflate and bind methods build an
 * instance from the activity_view_stream layout.
 */
package com.calravex.calravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

/**
 * Implements the click Listener so that the two shared OnClickListener callbacks can return each
 * click here with its source id, 1 or 2.
 */
public class ActivityViewStreamBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar container to slot 6 of the bindings array. That view is found by its view
     * id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_view_stream_toolbar, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnLiveStreamBackArrow;
    @NonNull
    public final android.widget.FrameLayout containerViewStreamToolbar;
    @NonNull
    private final com.calravex.calravex.common.ui.view.WindowInsetsFrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView noStreamText;
    @NonNull
    private final android.widget.TextView streamNameText;
    @NonNull
    private final android.widget.ImageView soundToggleButton;
    @NonNull
    public final com.calravex.calravex.livestream.broadcast.ui.view.StreamView streamView;
    // variables
    @Nullable
    private com.calravex.calravex.livestream.audience.ui.ViewStreamListener mViewStreamListener;
    @Nullable
    private com.calravex.calravex.livestream.audience.ui.model.ViewStreamViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both callbacks are built once in the constructor and attached only on a pass where bit 0x20
     * is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Passes 3 as the count of observed fields: slot 0 for isSoundOn, slot 1 for streamName and
     * slot 2 for streamUid. It asks mapBindings for 7 view slots, numbered 0 through 6.
     */
    public ActivityViewStreamBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLiveStreamBackArrow = (android.widget.ImageView) bindings[4];
        // Clears each mapped view's tag once the view sits in its slot.
        this.btnLiveStreamBackArrow.setTag(null);
        this.containerViewStreamToolbar = (android.widget.FrameLayout) bindings[6];
        this.rootLayout = (com.calravex.calravex.common.ui.view.WindowInsetsFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noStreamText = (android.widget.TextView) bindings[1];
        this.noStreamText.setTag(null);
        this.streamNameText = (android.widget.TextView) bindings[3];
        this.streamNameText.setTag(null);
        this.soundToggleButton = (android.widget.ImageView) bindings[5];
        this.soundToggleButton.setTag(null);
        this.streamView = (com.calravex.calravex.livestream.broadcast.ui.view.StreamView) bindings[2];
        this.streamView.setTag(null);
        // Records this binding on the root view so that the view can be mapped back to this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x20 alone and schedules the first rebind,
        // which attaches the listeners and evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x37, 0x31, 0x32, 0x34 and
                // 0x20), so it alone refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener bit 0x8, which no view update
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
        // returns false and changes nothing.
        boolean variableSet = true;
        if (58 == variableId) {
            setViewStreamListener((com.calravex.calravex.livestream.audience.ui.ViewStreamListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.livestream.audience.ui.model.ViewStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings tests, so nothing is redrawn. The new
     * listener is used because each click reads the field at click time.
     */
    public void setViewStreamListener(@Nullable com.calravex.calravex.livestream.audience.ui.ViewStreamListener ViewStreamListener) {
        this.mViewStreamListener = ViewStreamListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.livestream.audience.ui.ViewStreamListener getViewStreamListener() {
        return mViewStreamListener;
    }
    /**
     * Bit 0x10 is in the sound, name and uid masks. A new view model therefore rereads all three
     * LiveData values and moves all three observers onto its LiveData; a null view model drops
     * them.
     */
    public void setViewModel(@Nullable com.calravex.calravex.livestream.audience.ui.model.ViewStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.livestream.audience.ui.model.ViewStreamViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observed LiveData emits. The slot numbers match the
     * updateLiveDataRegistration calls in executeBindings. A return of true requests a rebind; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSoundOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStreamName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStreamUid((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSoundOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSoundOn, int fieldId) {
        // Only field id 0, meaning the whole value changed, marks the sound bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamName(androidx.lifecycle.LiveData<java.lang.String> ViewModelStreamName, int fieldId) {
        // Marks bit 0x2 so that only the name text is rewritten, along with anything else already
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamUid(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelStreamUid, int fieldId) {
        // Marks bit 0x4 so that the next pass recomputes which of the stream view and the
        // no-stream text is shown.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every needed LiveData value into locals first. Views are then written only in the
     * sections whose mask overlaps the snapshot of the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that lands during the pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsSoundOnSoundToggleButtonAndroidDrawableIcVolumeUpSoundToggleButtonAndroidDrawableIcVolumeOff = null;
        java.lang.Integer viewModelStreamUidValue = null;
        boolean viewModelStreamUidInt0Boolean1 = false;
        boolean viewModelStreamUidInt0Boolean2 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSoundOn = null;
        com.calravex.calravex.livestream.audience.ui.ViewStreamListener viewStreamListener = mViewStreamListener;
        java.lang.String viewModelStreamNameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStreamName = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStreamUid = null;
        java.lang.Boolean viewModelIsSoundOnValue = null;
        com.calravex.calravex.livestream.audience.ui.model.ViewStreamViewModel viewModel = mViewModel;

        // Mask 0x37 covers every bit except the listener bit 0x8, so a listener-only change skips
        // all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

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

                    // safeUnbox maps a null Boolean to false, so any missing view model, LiveData
                    // or value selects the volume-off icon.
                    boolean viewModelIsSoundOnBoolean0 = ViewDataBinding.safeUnbox(viewModelIsSoundOnValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsSoundOnBoolean0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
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

            // Runs for bit 0x2, 0x10 or 0x20. A null view model, LiveData or value leaves the text
            // as null, and that null is passed to setText.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getStreamName()
                        viewModelStreamName = viewModel.getStreamName();
                    }
                    // Points slot 1's observer at the current streamName LiveData so that later
                    // emissions set bit 0x2.
                    updateLiveDataRegistration(1, viewModelStreamName);


                    if (viewModelStreamName != null) {
                        // read viewModel.getStreamName().getValue()
                        viewModelStreamNameValue = viewModelStreamName.getValue();
                    }
            }
            // The test is only whether the uid is null, not its number. Example: a uid of 0 is
            // non-null, so the stream view is asked to be visible and the no-stream text hidden. A
            // null view model, LiveData or value shows the no-stream text instead.
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getStreamUid()
                        viewModelStreamUid = viewModel.getStreamUid();
                    }
                    // Points slot 2's observer at the current streamUid LiveData so that later
                    // emissions set bit 0x4.
                    updateLiveDataRegistration(2, viewModelStreamUid);


                    if (viewModelStreamUid != null) {
                        // read viewModel.getStreamUid().getValue()
                        viewModelStreamUidValue = viewModelStreamUid.getValue();
                    }


                    // read (viewModel.getStreamUid().getValue()) != (null)
                    viewModelStreamUidInt0Boolean1 = (viewModelStreamUidValue) != (null);


                    // read (viewModel.getStreamUid().getValue()) == (null)
                    viewModelStreamUidInt0Boolean2 = (viewModelStreamUidValue) == (null);
            }
        }

        // Only invalidateAll sets 0x20, so the click listeners and inset handling are attached on
        // a full invalidation and not on data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnLiveStreamBackArrow.setOnClickListener(mCallback1);
            // Passes true to the consumeSystemWindowInsets adapter for the back arrow, and the
            // following lines do the same for the sound toggle.
            com.calravex.calravex.common.binding.BindingAdaptersKt.consumeSystemWindowInsets(this.btnLiveStreamBackArrow, true);
            this.soundToggleButton.setOnClickListener(mCallback2);
            com.calravex.calravex.common.binding.BindingAdaptersKt.consumeSystemWindowInsets(this.soundToggleButton, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The two views receive opposite flags, so exactly one of them is asked to be visible
            // on each pass.
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.noStreamText, viewModelStreamUidInt0Boolean2);
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.streamView, viewModelStreamUidInt0Boolean1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Rewrites the name text only when the name, the view model or a full invalidation is
            // dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streamNameText, viewModelStreamNameValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The drawable was chosen from isSoundOn earlier in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.soundToggleButton, viewModelIsSoundOnSoundToggleButtonAndroidDrawableIcVolumeUpSoundToggleButtonAndroidDrawableIcVolumeOff);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given in the constructor: 2 for the sound toggle and 1 for the back
        // arrow. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewStreamListener
                com.calravex.calravex.livestream.audience.ui.ViewStreamListener viewStreamListener = mViewStreamListener;
                // viewStreamListener != null
                boolean viewStreamListenerJavaLangObjectNull = false;



                // Copies the listener into a local before the check, so a concurrent setter cannot
                // null it between the check and the call. With no listener, the click is ignored.
                viewStreamListenerJavaLangObjectNull = (viewStreamListener) != (null);
                if (viewStreamListenerJavaLangObjectNull) {




                    viewStreamListener.onSoundToggle();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewStreamListener
                com.calravex.calravex.livestream.audience.ui.ViewStreamListener viewStreamListener = mViewStreamListener;
                // viewStreamListener != null
                boolean viewStreamListenerJavaLangObjectNull = false;



                // Back arrow click: the same null-guarded local copy is taken, then
                // onExitViewStream is called.
                viewStreamListenerJavaLangObjectNull = (viewStreamListener) != (null);
                if (viewStreamListenerJavaLangObjectNull) {




                    viewStreamListener.onExitViewStream();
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
    public static ActivityViewStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityViewStreamBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_view_stream, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityViewStreamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then passes the result through bind so the
     * root tag is checked.
     */
    @NonNull
    public static ActivityViewStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_view_stream, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityViewStreamBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityViewStreamBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout's root must carry this exact tag. Any other view, including one with no tag,
        // throws rather than being bound.
        if (!"layout/activity_view_stream_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViewStreamBinding(bindingComponent, view);
    }
}
