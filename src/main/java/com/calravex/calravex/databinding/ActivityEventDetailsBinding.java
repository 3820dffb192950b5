/*
 * Binds the event details screen to an EventDetailsViewModel and an EventDetailsClickListener. Two
 * LiveData values drive the views: the remote stream count fills the description text and shows
 * the live-stream info container when above zero. The preview video uid shows the stream view when
 * non-null and hides it otherwise. Setters and LiveData callbacks set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes and clears them and recomputes only the affected
 * views. The live-stream button's click goes through the callback listener to the click listener's
 * goToStreams().
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calravex.calravex.events.adapter.EventDetailsClickListener;
import com.calravex.calravex.events.model.EventDetailsViewModel;
import com.calravex.calravex.livestream.broadcast.ui.view.StreamView;
import com.google.android.material.button.MaterialButton;

import io.branch.referral.R;

/**
 * Receives the live-stream button's clicks through the callback object built in the constructor.
 */
public class ActivityEventDetailsBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar, the recycler view group and the recycler view have no bindings and are
        // found by id in slots 5 to 7, after the tagged views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calravex.calravex.R.id.toolbar, 5);
        sViewsWithIds.put(com.calravex.calravex.R.id.viewgroup_recyclerview, 6);
        sViewsWithIds.put(com.calravex.calravex.R.id.recycler_view, 7);
    }
    // views
    @NonNull
    public final MaterialButton btnEventDetailsLiveStream;
    /**
     * Visibility of this container follows whether the remote stream count is above zero.
     */
    @NonNull
    public final Toolbar containerLiveStreamInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StreamView streamViewEventDetails;
    @NonNull
    public final TextView textEventDetailsLiveStream;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CoordinatorLayout viewgroupRecyclerview;
    // variables
    @Nullable
    private EventDetailsClickListener mEventDetailsListener;
    /**
     * executeBindings copies this into a local once, so a single pass uses one model even if it is
     * replaced meanwhile.
     */
    @Nullable
    private EventDetailsViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback47;

    // dirty flags: 0x1 remoteStreamCount, 0x2 previewVideoUid, 0x4 eventDetailsListener,
    // 0x8 viewModel, 0x10 full rebind, 0x20/0x40 previewVideoUid null/non-null branch
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEventDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of LiveData slots watched, local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // Eight view slots: five tagged views plus three located by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnEventDetailsLiveStream = (com.google.android.material.button.MaterialButton) bindings[4];
        this.btnEventDetailsLiveStream.setTag(null);
        this.containerLiveStreamInfo = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.containerLiveStreamInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.streamViewEventDetails = (com.calravex.calravex.livestream.broadcast.ui.view.StreamView) bindings[2];
        this.streamViewEventDetails.setTag(null);
        this.textEventDetailsLiveStream = (android.widget.TextView) bindings[3];
        this.textEventDetailsLiveStream.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[5];
        this.viewgroupRecyclerview = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6];
        // Links the root view to this binding so DataBindingUtil can find it from the view.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x10, which lies in 0x19 and 0x1a and gates
        // the click-listener branch, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already selects every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 1 and 28 are handled; other ids change nothing and return false.
        if (1 == variableId) {
            setEventDetailsListener((com.calravex.calravex.events.adapter.EventDetailsClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.model.EventDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventDetailsListener(@Nullable EventDetailsClickListener EventDetailsListener) {
        this.mEventDetailsListener = EventDetailsListener;
        synchronized(this) {
            // 0x4 is in no mask tested by executeBindings, so a new listener changes no view; the
            // click callback reads mEventDetailsListener only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public EventDetailsClickListener getEventDetailsListener() {
        return mEventDetailsListener;
    }

    public void setViewModel(@Nullable EventDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x19 and 0x1a, so a new model re-reads and re-registers both LiveData
            // values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public EventDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the remote stream count and slot 1 the preview video uid; other slots are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemoteStreamCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPreviewVideoUid((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemoteStreamCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelRemoteStreamCount, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value changed; returning true lets the base class
            // request a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPreviewVideoUid(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPreviewVideoUid, int fieldId) {
        switch (fieldId) {
            // Same pattern, marking 0x2 for the preview uid.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes during the pass set fresh bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelRemoteStreamCountGetValue = null;
        java.lang.String viewModelRemoteStreamCountGetValueJavaLangStringResourcesGetString1 = null;
        com.calravex.calravex.events.adapter.EventDetailsClickListener detailsListener = mEventDetailsListener;
        int viewModelRemoteStreamCountGetValue1 = 0;
        boolean viewModelRemoteStreamCountGetValueGreaterThan0 = false;
        java.lang.Integer viewModelPreviewVideoUidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelRemoteStreamCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPreviewVideoUid = null;
        int viewModelPreviewVideoUidGetValueJavaLangObjectNullViewModelPreviewVideoUidGetValue = 0;
        com.calravex.calravex.events.model.EventDetailsViewModel viewModel = mViewModel;
        boolean viewModelPreviewVideoUidGetValueJavaLangObjectNull = false;

        // 0x19 combines full rebind, model and stream-count bits, so any of them rebuilds the
        // description and the container's visibility.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remoteStreamCount
                    viewModelRemoteStreamCount = viewModel.getRemoteStreamCount();
                }
                // Runs even for a null LiveData, moving slot 0's observer from the old source to
                // the new one or clearing it.
                updateLiveDataRegistration(0, viewModelRemoteStreamCount);


                // The Integer is passed to the format string as read, before unboxing.
                if (viewModelRemoteStreamCount != null) {
                    // read viewModel.remoteStreamCount.getValue()
                    viewModelRemoteStreamCountGetValue = viewModelRemoteStreamCount.getValue();
                }


                // read @string/event_details_live_stream_other_stream_description
                viewModelRemoteStreamCountGetValueJavaLangStringResourcesGetString1 = textEventDetailsLiveStream.getResources().getString(com.calravex.calravex.R.string.event_details_live_stream_other_stream_description, viewModelRemoteStreamCountGetValue);


                // read safeUnbox(viewModel.remoteStreamCount.getValue())
                viewModelRemoteStreamCountGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRemoteStreamCountGetValue);


                // read safeUnbox(viewModel.remoteStreamCount.getValue()) > 0
                viewModelRemoteStreamCountGetValueGreaterThan0 = (viewModelRemoteStreamCountGetValue1) > (0);
        }
        // 0x1a combines full rebind, model and preview-uid bits.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.previewVideoUid
                    viewModelPreviewVideoUid = viewModel.getPreviewVideoUid();
                }
                // Moves slot 1's observer to the current preview-uid LiveData, or clears it when
                // null.
                updateLiveDataRegistration(1, viewModelPreviewVideoUid);


                if (viewModelPreviewVideoUid != null) {
                    // read viewModel.previewVideoUid.getValue()
                    viewModelPreviewVideoUidGetValue = viewModelPreviewVideoUid.getValue();
                }


                // read viewModel.previewVideoUid.getValue() != null
                viewModelPreviewVideoUidGetValueJavaLangObjectNull = (viewModelPreviewVideoUidGetValue) != (null);
                // Example: a uid of 0 is non-null, so the stream view becomes VISIBLE; only a null
                // value, or a missing model or LiveData, gives GONE. The branch is also recorded
                // as 0x40 or 0x20, in the local copy of the flags only.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelPreviewVideoUidGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.previewVideoUid.getValue() != null ? View.VISIBLE : View.GONE
                viewModelPreviewVideoUidGetValueJavaLangObjectNullViewModelPreviewVideoUidGetValue = ((viewModelPreviewVideoUidGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is attached only on the full-rebind pass and stays attached
            // afterwards.
            this.btnEventDetailsLiveStream.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: a count of 2 unboxes to 2 and 2 > 0 is true, so the container shows; a null
            // value unboxes to 0 and yields false.
            com.calravex.calravex.common.binding.BindingAdaptersKt.visible(this.containerLiveStreamInfo, viewModelRemoteStreamCountGetValueGreaterThan0);
            // The description and the container's visibility share mask 0x19, so both are
            // recomputed together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEventDetailsLiveStream, viewModelRemoteStreamCountGetValueJavaLangStringResourcesGetString1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applies the VISIBLE or GONE value chosen under the same mask.
            this.streamViewEventDetails.setVisibility(viewModelPreviewVideoUidGetValueJavaLangObjectNullViewModelPreviewVideoUidGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailsListener
        com.calravex.calravex.events.adapter.EventDetailsClickListener detailsListener = mEventDetailsListener;
        // detailsListener != null
        boolean detailsListenerJavaLangObjectNull = false;



        // sourceId is not checked because the button's callback (id 1) is the only one; with no
        // listener set, the click is ignored.
        detailsListenerJavaLangObjectNull = (detailsListener) != (null);
        if (detailsListenerJavaLangObjectNull) {


            detailsListener.goToStreams();
        }
    }
    @NonNull
    public static ActivityEventDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEventDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding through its mapper.
        return androidx.databinding.DataBindingUtil.<ActivityEventDetailsBinding>inflate(inflater, com.calravex.calravex.R.layout.activity_event_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEventDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEventDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds directly, so the tag check below applies.
        return bind(inflater.inflate(com.calravex.calravex.R.layout.activity_event_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEventDetailsBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEventDetailsBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must name this layout variant; any other tag, null included, fails with a
        // RuntimeException.
        if (!"layout/activity_event_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventDetailsBinding(bindingComponent, view);
    }
}
