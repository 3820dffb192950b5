/*
 * Connects the live-stream screen's views to a LiveStreamViewModel and a LiveStreamUiListener.
 * Setters and LiveData change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the affected LiveData values,
 * re-registers their observers and writes the results into views through the binding component's
 * adapters and the standard data binding adapters. Taps on the back arrow, camera flip, video and
 * mic toggles, FAB and stream grid reach one of the three click callback methods with a source
 * number fixed in the constructor, and those methods forward to whatever LiveStreamUiListener is
 * current. Instances come from inflate or bind, and bind checks the root's layout tag before
 * constructing.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.DebounceJobClickListener;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.ShortDebounceJobClickListener;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;
import com.calravex.calravex.common.ui.binding.ViewGroupVisibilityBinding;
import com.calravex.calravex.livestream.audience.ui.activity.StreamGridUiListener;
import com.calravex.calravex.livestream.broadcast.ui.LiveStreamUiListener;
import com.calravex.calravex.livestream.broadcast.ui.model.LiveStreamViewModel;
import com.calravex.calravex.livestream.broadcast.ui.model.StreamUiState;

/**
 * Implements the three click listener callback interfaces so the six callback objects built in the
 * constructor can call back into this binding, each passing the source number it was created with.
 */
public class ActivityLiveStreamBinding extends ViewDataBinding implements ShortDebounceJobClickListener.Listener, OnClickListener.Listener, DebounceJobClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts are used. The views listed here carry an id but no binding
        // expression, so mapBindings finds them by id and stores them at indices 14 to 17 of the
        // bindings array, after the tagged views at 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_appbar, 14);
        sViewsWithIds.put(R.id.barrier_live_stream_status_label, 15);
        sViewsWithIds.put(R.id.label_live_stream_status, 16);
        sViewsWithIds.put(R.id.label_live_stream_watchers, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierLiveStreamStatusLabel;
    @NonNull
    public final com.google.android.material.bottomappbar.BottomAppBar bottomAppbar;
    @NonNull
    public final android.widget.ImageView btnLiveStreamBackArrow;
    @NonNull
    public final android.widget.ImageView btnLiveStreamFlipCamera;
    @NonNull
    public final android.widget.ImageView btnLiveStreamToggleCamera;
    @NonNull
    public final android.widget.ImageView btnLiveStreamToggleMic;
    @NonNull
    public final android.widget.ImageView imageViewLiveStreamPlaceholder;
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView labelLiveStreamStatus;
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView labelLiveStreamWatchers;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton liveStreamFab;
    @NonNull
    private final android.widget.FrameLayout frameLayoutRoot;
    @NonNull
    private final android.widget.LinearLayout linearLayoutEmptyView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutAppBarContent;
    @NonNull
    private final android.widget.TextView textViewSubtitle;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayoutAppBar;
    /**
     * The callback objects are created once in the constructor and attached to views only when the
     * full-rebind bit 0x200 is processed, so the same objects are reused across every later
     * rebind.
     */
    @Nullable
    private final com.calravex.calravex.common.utils.ShortDebounceJobClickListener mShortDebounceStreamGridCallback;
    @Nullable
    private final android.view.View.OnClickListener mBackArrowCallback;
    @Nullable
    private final com.calravex.calravex.common.utils.DebounceJobClickListener mFlipCameraCallback;
    @Nullable
    private final com.calravex.calravex.common.utils.DebounceJobClickListener mMicToggleCallback;
    @Nullable
    private final com.calravex.calravex.common.utils.DebounceJobClickListener mFabCallback;
    @Nullable
    private final com.calravex.calravex.common.utils.DebounceJobClickListener mVideoToggleCallback;
    @Nullable
    private StreamGridUiListener mStreamGridListener;
    @Nullable
    private LiveStreamUiListener mLiveStreamUiListener;
    /**
     * Copied into a local at the start of executeBindings; when it is null every LiveData is
     * treated as null, and views receive false or null values.
     */
    @Nullable
    private LiveStreamViewModel mViewModel;
    @NonNull
    public final com.calravex.calravex.livestream.audience.ui.view.StreamGridLayout streamGridLiveStream;
    @NonNull
    public final android.widget.TextView textLiveStreamTitle;
    @NonNull
    public final android.widget.TextView textViewLiveStreamPlaceholderMsg;
    /**
     * Bits 0x1 to 0x20 mark the six LiveData inputs in local field order 0 to 5, 0x80 the UI
     * listener, 0x100 the view model and 0x200 a full rebind. It starts with every bit set, and
     * the constructor's invalidateAll replaces that with 0x200. Every read and write of it happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityLiveStreamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of observable local fields, matching localFieldId 0 to 5 used by
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 6);
        // mapBindings walks the root's view tree and fills an 18-slot array, placing tagged views
        // by their tag index and the id-only views by the sViewsWithIds mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Fails early if no binding component was supplied, because executeBindings calls
        // getImageViewBinding, getViewGroupVisibilityBinding, getTextViewBinding and
        // getAppBarVisibilityBinding on mBindingComponent.
        ensureBindingComponentIsNotNull(ViewGroupVisibilityBinding.class);
        this.barrierLiveStreamStatusLabel = (androidx.constraintlayout.widget.Barrier) bindings[15];
        this.bottomAppbar = (com.google.android.material.bottomappbar.BottomAppBar) bindings[14];
        this.btnLiveStreamBackArrow = (android.widget.ImageView) bindings[11];
        // Each tagged view has the marker tag that mapBindings used to locate it cleared once it
        // is stored; the four views found by id are left untouched.
        this.btnLiveStreamBackArrow.setTag(null);
        this.btnLiveStreamFlipCamera = (android.widget.ImageView) bindings[8];
        this.btnLiveStreamFlipCamera.setTag(null);
        this.btnLiveStreamToggleCamera = (android.widget.ImageView) bindings[7];
        this.btnLiveStreamToggleCamera.setTag(null);
        this.btnLiveStreamToggleMic = (android.widget.ImageView) bindings[6];
        this.btnLiveStreamToggleMic.setTag(null);
        this.imageViewLiveStreamPlaceholder = (android.widget.ImageView) bindings[2];
        this.imageViewLiveStreamPlaceholder.setTag(null);
        this.labelLiveStreamStatus = (com.calravex.calravex.common.ui.view.RichTextView) bindings[16];
        this.labelLiveStreamWatchers = (com.calravex.calravex.common.ui.view.RichTextView) bindings[17];
        this.liveStreamFab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
        this.liveStreamFab.setTag(null);
        this.frameLayoutRoot = (android.widget.FrameLayout) bindings[0];
        this.frameLayoutRoot.setTag(null);
        this.linearLayoutEmptyView = (android.widget.LinearLayout) bindings[1];
        this.linearLayoutEmptyView.setTag(null);
        this.constraintLayoutAppBarContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.constraintLayoutAppBarContent.setTag(null);
        this.textViewSubtitle = (android.widget.TextView) bindings[13];
        this.textViewSubtitle.setTag(null);
        this.coordinatorLayoutAppBar = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5];
        this.coordinatorLayoutAppBar.setTag(null);
        this.streamGridLiveStream = (com.calravex.calravex.livestream.audience.ui.view.StreamGridLayout) bindings[4];
        this.streamGridLiveStream.setTag(null);
        this.textLiveStreamTitle = (android.widget.TextView) bindings[12];
        this.textLiveStreamTitle.setTag(null);
        this.textViewLiveStreamPlaceholderMsg = (android.widget.TextView) bindings[3];
        this.textViewLiveStreamPlaceholderMsg.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mShortDebounceStreamGridCallback = new ShortDebounceJobClickListener(this, 1);
        // Each number becomes the sourceId the callback methods receive: 1 stream grid, 2 mic
        // toggle, 3 video toggle, 4 flip camera, 5 FAB, 6 back arrow.
        mBackArrowCallback = new OnClickListener(this, 6);
        mFlipCameraCallback = new DebounceJobClickListener(this, 4);
        mMicToggleCallback = new DebounceJobClickListener(this, 2);
        mFabCallback = new DebounceJobClickListener(this, 5);
        mVideoToggleCallback = new DebounceJobClickListener(this, 3);
        // Marks a full rebind so the first executeBindings attaches the click listeners and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because every mask tested in
                // executeBindings includes 0x200, so this single bit makes all blocks run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, and true again after any
     * setter or LiveData change sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for an id this layout does not use, so
     * callers can tell whether the variable applied. The cast is unchecked, so a value of the
     * wrong type throws ClassCastException. For example, setVariable(36, listener) calls
     * setLiveStreamUiListener and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setStreamGridListener((StreamGridUiListener) variable);
        }
        else if (36 == variableId) {
            setLiveStreamUiListener((LiveStreamUiListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((LiveStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStreamGridListener(@Nullable StreamGridUiListener StreamGridListener) {
        this.mStreamGridListener = StreamGridListener;
    }
    @Nullable
    public StreamGridUiListener getStreamGridListener() {
        return mStreamGridListener;
    }

    /**
     * Sets 0x80 and requests a rebind, yet executeBindings has no block tested by 0x80 alone. The
     * click callbacks read mLiveStreamUiListener at tap time, so a new listener takes effect on
     * the next tap even before any rebind runs.
     */
    public void setLiveStreamUiListener(@Nullable LiveStreamUiListener LiveStreamUiListener) {
        this.mLiveStreamUiListener = LiveStreamUiListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public LiveStreamUiListener getLiveStreamUiListener() {
        return mLiveStreamUiListener;
    }

    /**
     * Sets 0x100, which every LiveData mask in executeBindings contains, so the next pass fetches
     * all six LiveData objects from the new model and refreshes every bound view. For example,
     * 0x100 & 0x301 is 0x100, which is nonzero, so the stream state block runs.
     */
    public void setViewModel(@Nullable LiveStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public LiveStreamViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot passed to
     * updateLiveDataRegistration. Returning true makes the base class schedule a rebind, while an
     * unknown slot returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStreamUiState((androidx.lifecycle.LiveData<StreamUiState>) object, fieldId);
            case 1 :
                return onChangeViewModelAppBarUiState((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVideoToggleUiState((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMicToggleUiState((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole value changed, which is the notification an observed LiveData
     * produces. Setting 0x1 makes only the 0x301 block re-read the stream state on the next pass.
     */
    private boolean onChangeViewModelStreamUiState(androidx.lifecycle.LiveData<StreamUiState> ViewModelStreamUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the 0x302 block, which sets the visibility of both app bar containers.
     */
    private boolean onChangeViewModelAppBarUiState(androidx.lifecycle.LiveData<Boolean> ViewModelAppBarUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoToggleUiState(androidx.lifecycle.LiveData<Boolean> ViewModelVideoToggleUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMicToggleUiState(androidx.lifecycle.LiveData<Boolean> ViewModelMicToggleUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads view model values for the dirty inputs first and writes views afterwards, each write
     * guarded by the same mask as its read, so a view is touched only when its input may have
     * changed.
     */
    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAppBarUiStateGetValue = false;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData<StreamUiState> viewModelStreamUiState = null;
        androidx.lifecycle.LiveData<Boolean> viewModelMicToggleUiState = null;
        android.graphics.drawable.Drawable drawableBtnLiveStreamToggleMicAndroidImageViewVARMicImagePointerAndroidDrawableIcMicAndroidImageViewVARMicImagePointerAndroidDrawableIcMicOff = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        StreamUiState viewModelStreamUiStateGetValue = null;
        android.graphics.drawable.Drawable drawableBtnLiveStreamToggleCameraAndroidImageViewVARCameraImagePointerAndroidDrawableIcVideocamAndroidImageViewVARCameraImagePointerAndroidDrawableIcVideocamOff = null;
        java.lang.String viewModelSubtitleGetValueViewTextViewSubtitleGetResourcesGetStringRStringLiveStreamSubtitle = null;
        LiveStreamViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<Boolean> viewModelAppBarUiState = null;
        androidx.lifecycle.LiveData<Boolean> viewModelVideoToggleUiState = null;
        boolean viewModelVideoToggleUiStateGetValue = false;
        boolean viewModelMicToggleUiStateGetValue = false;

        // 0x33f is 0x200, 0x100 and all six LiveData bits combined. When only the listener bit
        // 0x80 is set, the whole read section is skipped.
        if ((dirtyFlags & 0x33fL) != 0) {


            // Example: a title change sets 0x8; 0x8 & 0x301 is 0, so the stream state is not
            // re-read, while 0x8 & 0x308 is 0x8, so only the title block runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.streamUiState
                        viewModelStreamUiState = viewModel.getStreamUiState();
                    }
                    // Called even when the LiveData is null, so an observer left on a previous
                    // view model's LiveData is dropped. Registering a new one under slot 0 makes
                    // its changes come back as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelStreamUiState);


                    // If the model or its LiveData is null, the value stays null and is handed to
                    // the adapters as null.
                    if (viewModelStreamUiState != null) {
                        // read viewModel.streamUiState.getValue()
                        viewModelStreamUiStateGetValue = viewModelStreamUiState.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appBarUiState
                        viewModelAppBarUiState = viewModel.getAppBarUiState();
                    }
                    updateLiveDataRegistration(1, viewModelAppBarUiState);


                    // safeUnbox turns a null Boolean into false, so an unset app bar state is
                    // treated as false.
                    if (viewModelAppBarUiState != null) {
                        // read viewModel.appBarUiState.getValue()
                        viewModelAppBarUiStateGetValue = ViewDataBinding.safeUnbox(viewModelAppBarUiState.getValue());
                    }
            }
            // Picks the camera button icon: true gives ic_videocam, while false or a null value
            // gives ic_videocam_off. The drawable is loaded through the button itself.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoToggleUiState
                        viewModelVideoToggleUiState = viewModel.getVideoToggleUiState();
                    }
                    updateLiveDataRegistration(2, viewModelVideoToggleUiState);


                    if (viewModelVideoToggleUiState != null) {
                        // read viewModel.videoToggleUiState.getValue()
                        viewModelVideoToggleUiStateGetValue = ViewDataBinding.safeUnbox(viewModelVideoToggleUiState.getValue());
                    }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelVideoToggleUiStateGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModelVideoToggleUiStateGetValue ? @drawable/ic_videocam : @drawable/ic_videocam_off
                    drawableBtnLiveStreamToggleCameraAndroidImageViewVARCameraImagePointerAndroidDrawableIcVideocamAndroidImageViewVARCameraImagePointerAndroidDrawableIcVideocamOff = viewModelVideoToggleUiStateGetValue ? getDrawableFromResource(btnLiveStreamToggleCamera, R.drawable.ic_videocam) : getDrawableFromResource(btnLiveStreamToggleCamera, R.drawable.ic_videocam_off);
            }
            // The title value is passed to setText as is, including null.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // Picks the mic button icon: true gives ic_mic, while false or a null value gives
            // ic_mic_off.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.micToggleUiState
                        viewModelMicToggleUiState = viewModel.getMicToggleUiState();
                    }
                    updateLiveDataRegistration(4, viewModelMicToggleUiState);


                    if (viewModelMicToggleUiState != null) {
                        // read viewModel.micToggleUiState.getValue()
                        viewModelMicToggleUiStateGetValue = ViewDataBinding.safeUnbox(viewModelMicToggleUiState.getValue());
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelMicToggleUiStateGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModelMicToggleUiStateGetValue ? @drawable/ic_mic : @drawable/ic_mic_off
                    drawableBtnLiveStreamToggleMicAndroidImageViewVARMicImagePointerAndroidDrawableIcMicAndroidImageViewVARMicImagePointerAndroidDrawableIcMicOff = viewModelMicToggleUiStateGetValue ? getDrawableFromResource(btnLiveStreamToggleMic, R.drawable.ic_mic) : getDrawableFromResource(btnLiveStreamToggleMic, R.drawable.ic_mic_off);
            }
            // The subtitle value becomes the sole format argument of the live_stream_subtitle
            // string, and it is passed along even when it is null.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(5, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }


                    // read @string/live_stream_subtitle formatted with viewModel.subtitle.getValue()
                    viewModelSubtitleGetValueViewTextViewSubtitleGetResourcesGetStringRStringLiveStreamSubtitle = textViewSubtitle.getResources().getString(R.string.live_stream_subtitle, viewModelSubtitleGetValue);
            }
        }
        // Click listeners are attached only on a full rebind, from the constructor or
        // invalidateAll. Four buttons get the debounce adapter, the grid gets the short-debounce
        // one and the back arrow a plain listener.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnLiveStreamBackArrow.setOnClickListener(mBackArrowCallback);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setDebounceClickListener(this.btnLiveStreamFlipCamera, mFlipCameraCallback);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setDebounceClickListener(this.btnLiveStreamToggleCamera, mVideoToggleCallback);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setDebounceClickListener(this.btnLiveStreamToggleMic, mMicToggleCallback);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setDebounceClickListener(this.liveStreamFab, mFabCallback);
            com.calravex.calravex.common.binding.BindingAdaptersKt.setShortDebounceClickListener(this.streamGridLiveStream, mShortDebounceStreamGridCallback);
        }
        // The drawable was chosen in the read section under the same mask, so the icon updates
        // whenever the video state or the model changes.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnLiveStreamToggleCamera, drawableBtnLiveStreamToggleCameraAndroidImageViewVARCameraImagePointerAndroidDrawableIcVideocamAndroidImageViewVARCameraImagePointerAndroidDrawableIcVideocamOff);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnLiveStreamToggleMic, drawableBtnLiveStreamToggleMicAndroidImageViewVARMicImagePointerAndroidDrawableIcMicAndroidImageViewVARMicImagePointerAndroidDrawableIcMicOff);
        }
        // One StreamUiState value drives four views through the binding component: the placeholder
        // icon, the empty view's visibility, the grid's visibility and the placeholder message.
        if ((dirtyFlags & 0x301L) != 0) {

            this.mBindingComponent.getImageViewBinding().setImageViewIconState(this.imageViewLiveStreamPlaceholder, viewModelStreamUiStateGetValue);
            this.mBindingComponent.getViewGroupVisibilityBinding().setEmptyViewVisibilityState(this.linearLayoutEmptyView, viewModelStreamUiStateGetValue);
            this.mBindingComponent.getViewGroupVisibilityBinding().setFullViewVisibilityState(this.streamGridLiveStream, viewModelStreamUiStateGetValue);
            this.mBindingComponent.getTextViewBinding().setTextViewDescriptionState(this.textViewLiveStreamPlaceholderMsg, viewModelStreamUiStateGetValue);
        }
        // The same Boolean is applied to both app bar containers, so they always show or hide
        // together.
        if ((dirtyFlags & 0x302L) != 0) {

            this.mBindingComponent.getAppBarVisibilityBinding().setVisibilityState(this.constraintLayoutAppBarContent, viewModelAppBarUiStateGetValue);
            this.mBindingComponent.getAppBarVisibilityBinding().setVisibilityState(this.coordinatorLayoutAppBar, viewModelAppBarUiStateGetValue);
        }
        // The text is the formatted resource string built in the read section, so the string is
        // only rebuilt when 0x320 bits are set.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSubtitle, viewModelSubtitleGetValueViewTextViewSubtitleGetResourcesGetStringRStringLiveStreamSubtitle);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLiveStreamTitle, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnDebouncedClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // liveStreamUiListener
        LiveStreamUiListener liveStreamUiListener = mLiveStreamUiListener;
        // liveStreamUiListener != null
        boolean liveStreamUiListenerJavaLangObjectNull = false;



        // Only the stream grid's short-debounce callback (source 1) lands here, so sourceId is not
        // checked. A tap toggles the app bars, and with no listener set it does nothing.
        liveStreamUiListenerJavaLangObjectNull = (liveStreamUiListener) != (null);
        if (liveStreamUiListenerJavaLangObjectNull) {



            liveStreamUiListener.onToggleAppbars();
        }
    }
    /**
     * Only the back arrow's plain listener (source 6) lands here. It stops the stream just as the
     * FAB does, but without debounce.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // liveStreamUiListener
        LiveStreamUiListener liveStreamUiListener = mLiveStreamUiListener;
        // liveStreamUiListener != null
        boolean liveStreamUiListenerJavaLangObjectNull = false;



        liveStreamUiListenerJavaLangObjectNull = (liveStreamUiListener) != (null);
        if (liveStreamUiListenerJavaLangObjectNull) {



            liveStreamUiListener.onStopStream();
        }
    }
    /**
     * Shared by the four debounced buttons and dispatched on the source number from the
     * constructor: 2 mic, 3 video, 4 flip camera, 5 FAB. Any other number does nothing.
     */
    public final void _internalCallbackOnDebouncedClick1(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // liveStreamUiListener
                LiveStreamUiListener liveStreamUiListener = mLiveStreamUiListener;
                // liveStreamUiListener != null
                boolean liveStreamUiListenerJavaLangObjectNull = false;



                liveStreamUiListenerJavaLangObjectNull = (liveStreamUiListener) != (null);
                if (liveStreamUiListenerJavaLangObjectNull) {



                    liveStreamUiListener.onMicToggle();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // liveStreamUiListener
                LiveStreamUiListener liveStreamUiListener = mLiveStreamUiListener;
                // liveStreamUiListener != null
                boolean liveStreamUiListenerJavaLangObjectNull = false;



                liveStreamUiListenerJavaLangObjectNull = (liveStreamUiListener) != (null);
                if (liveStreamUiListenerJavaLangObjectNull) {



                    liveStreamUiListener.onStopStream();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // liveStreamUiListener
                LiveStreamUiListener liveStreamUiListener = mLiveStreamUiListener;
                // liveStreamUiListener != null
                boolean liveStreamUiListenerJavaLangObjectNull = false;



                liveStreamUiListenerJavaLangObjectNull = (liveStreamUiListener) != (null);
                if (liveStreamUiListenerJavaLangObjectNull) {



                    liveStreamUiListener.onVideoToggle();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // liveStreamUiListener
                LiveStreamUiListener liveStreamUiListener = mLiveStreamUiListener;
                // liveStreamUiListener != null
                boolean liveStreamUiListenerJavaLangObjectNull = false;



                liveStreamUiListenerJavaLangObjectNull = (liveStreamUiListener) != (null);
                if (liveStreamUiListenerJavaLangObjectNull) {



                    liveStreamUiListener.onCameraToggle();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component, which must be able to supply the binding getters checked
     * in the constructor.
     */
    @NonNull
    public static ActivityLiveStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout and, when attachToRoot is true, adds it to root
     * before returning the binding for it.
     */
    @NonNull
    public static ActivityLiveStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLiveStreamBinding>inflate(inflater, R.layout.activity_live_stream, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveStreamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds, so no layout parameters from a
     * parent are applied to the root.
     */
    @NonNull
    public static ActivityLiveStreamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_live_stream, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveStreamBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the layout's marker tag. Any other view, including one from a different
     * layout, throws RuntimeException naming the tag it found.
     */
    @NonNull
    public static ActivityLiveStreamBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_live_stream_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveStreamBinding(bindingComponent, view);
    }
}
