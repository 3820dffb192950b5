/*
 * Binds the activity_edit_event_advanced_description layout to six click listeners and a view
 * model. The constructor maps the layout's views into final fields, then invalidateAll marks
 * everything dirty. Each listener setter stores its listener, sets its own dirty bit and asks for
 * a rebind. executeBindings later reads and clears those bits and attaches wrapped listeners only
 * to the views whose bits were set. The element button instead gets one fixed callback that looks
 * up the current button listener at click time. Every dirty-flag write happens under the binding's
 * own lock.
 */
package com.calravex.calravex.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calravex.calravex.R;
import com.calravex.calravex.events.edit.ui.CustomFab;
import com.calravex.calravex.events.edit.ui.model.EditEventAdvancedDescriptionViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityEditEventAdvancedDescriptionBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_edit_advanced_description, 7);
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.element_text_label, 9);
        sViewsWithIds.put(R.id.element_media_label, 10);
        sViewsWithIds.put(R.id.element_button_label, 11);
        sViewsWithIds.put(R.id.element_twitter_label, 12);
        sViewsWithIds.put(R.id.element_document_label, 13);
    }

    @NonNull
    public final View background;
    @NonNull
    public final CustomFab elementButton;
    @NonNull
    public final TextView elementButtonLabel;
    @NonNull
    public final CustomFab elementDocument;
    @NonNull
    public final TextView elementDocumentLabel;
    @NonNull
    public final CustomFab elementMedia;
    @NonNull
    public final TextView elementMediaLabel;
    @NonNull
    public final CustomFab elementText;
    @NonNull
    public final TextView elementTextLabel;
    @NonNull
    public final CustomFab elementTwitter;
    @NonNull
    public final TextView elementTwitterLabel;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final RecyclerView recyclerViewEditAdvancedDescription;
    @Nullable
    private EditEventAdvancedDescriptionViewModel mViewModel;
    @Nullable
    private View.OnClickListener mTextBtnListener;
    @Nullable
    private View.OnClickListener mMediaBtnListener;
    @Nullable
    private View.OnClickListener mTwitterBtnListener;
    @Nullable
    private View.OnClickListener mButtonBtnListener;
    @Nullable
    private View.OnClickListener mDocumentBtnListener;
    @Nullable
    private OnClickListenerImpl mTextBtnListenerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mMediaBtnListenerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mTwitterBtnListenerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mDocumentBtnListenerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private View.OnClickListener mFabListener;
    @Nullable
    private OnClickListenerImpl4 mFabListenerOnClickAndroidViewViewOnClickListener;
    /**
     * The single fixed click listener for the element button. It calls back into
     * _internalCallbackOnClick with source id 1, so the button's listener is read at click time
     * rather than at bind time.
     */
    @Nullable
    private final View.OnClickListener mCallback68;

    /**
     * Bit set of pending changes: 0x1 text, 0x2 media, 0x4 twitter, 0x8 button, 0x10 document,
     * 0x20 fab, and 0x80 for everything. Starting at -1 marks all bits pending before the first
     * bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditEventAdvancedDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 14 views into one array: slot 0 is the root, slots 1 to 6 are the views
        // that carry bindings, and slots 7 to 13 come from sViewsWithIds. The casts below throw if
        // the layout's view types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.background = (View) bindings[8];
        this.elementButton = (CustomFab) bindings[3];
        this.elementButton.setTag(null);
        this.elementButtonLabel = (TextView) bindings[11];
        this.elementDocument = (CustomFab) bindings[5];
        this.elementDocument.setTag(null);
        this.elementDocumentLabel = (TextView) bindings[13];
        this.elementMedia = (CustomFab) bindings[2];
        this.elementMedia.setTag(null);
        this.elementMediaLabel = (TextView) bindings[10];
        this.elementText = (CustomFab) bindings[1];
        this.elementText.setTag(null);
        this.elementTextLabel = (TextView) bindings[9];
        this.elementTwitter = (CustomFab) bindings[4];
        this.elementTwitter.setTag(null);
        this.elementTwitterLabel = (TextView) bindings[12];
        this.fab = (FloatingActionButton) bindings[6];
        this.fab.setTag(null);
        this.mainContainer = (ConstraintLayout) bindings[0];
        this.mainContainer.setTag(null);
        this.recyclerViewEditAdvancedDescription = (RecyclerView) bindings[7];
        setRootTag(root);
        // listeners
        mCallback68 = new OnClickListener(this, 1);
        // Sets the 0x80 bit so the first executeBindings attaches every listener, including the
        // fixed element-button callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x80 alone already satisfies every mask that
                // executeBindings checks.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment any change is recorded until executeBindings consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognized id routes to its setter, which casts the value, so a value of the wrong
        // type throws ClassCastException. An unknown id changes nothing and returns false, telling
        // the caller the variable does not belong to this layout.
        if (45 == variableId) {
            setTextBtnListener((View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setMediaBtnListener((View.OnClickListener) variable);
        }
        else if (53 == variableId) {
            setTwitterBtnListener((View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setButtonBtnListener((View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setDocumentBtnListener((View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setFabListener((View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setViewModel((EditEventAdvancedDescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextBtnListener(@Nullable View.OnClickListener TextBtnListener) {
        this.mTextBtnListener = TextBtnListener;
        synchronized(this) {
            // Marks only the text listener as changed. notifyPropertyChanged tells observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getTextBtnListener() {
        return mTextBtnListener;
    }

    public void setMediaBtnListener(@Nullable View.OnClickListener MediaBtnListener) {
        this.mMediaBtnListener = MediaBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getMediaBtnListener() {
        return mMediaBtnListener;
    }

    public void setTwitterBtnListener(@Nullable View.OnClickListener TwitterBtnListener) {
        this.mTwitterBtnListener = TwitterBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getTwitterBtnListener() {
        return mTwitterBtnListener;
    }

    public void setButtonBtnListener(@Nullable View.OnClickListener ButtonBtnListener) {
        this.mButtonBtnListener = ButtonBtnListener;
        synchronized(this) {
            // executeBindings checks no mask containing 0x8. The element button still picks up a
            // new listener because its fixed callback reads mButtonBtnListener on each click, with
            // no rebind needed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getButtonBtnListener() {
        return mButtonBtnListener;
    }

    public void setDocumentBtnListener(@Nullable View.OnClickListener DocumentBtnListener) {
        this.mDocumentBtnListener = DocumentBtnListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getDocumentBtnListener() {
        return mDocumentBtnListener;
    }

    public void setFabListener(@Nullable View.OnClickListener FabListener) {
        this.mFabListener = FabListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getFabListener() {
        return mFabListener;
    }

    public void setViewModel(@Nullable EditEventAdvancedDescriptionViewModel ViewModel) {
        // Stored without setting a dirty bit or requesting a rebind, and executeBindings reads
        // nothing from it, so changing the view model updates no view here.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public EditEventAdvancedDescriptionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock. A setter running during this pass sets
        // a fresh bit and schedules a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener textBtnListener = mTextBtnListener;
        View.OnClickListener mediaBtnListener = mMediaBtnListener;
        View.OnClickListener twitterBtnListener = mTwitterBtnListener;
        View.OnClickListener buttonBtnListener = mButtonBtnListener;
        View.OnClickListener documentBtnListener = mDocumentBtnListener;
        View.OnClickListener fabListener = mFabListener;
        OnClickListenerImpl textBtnListenerOnClick = null;
        OnClickListenerImpl3 mediaBtnListenerOnClick = null;
        OnClickListenerImpl2 twitterBtnListenerOnClick = null;
        OnClickListenerImpl1 documentBtnListenerOnClick = null;
        OnClickListenerImpl4 fabListenerOnClick = null;

        // wrappers are only built for changed, non-null listeners
        if ((dirtyFlags & 0x81L) != 0 && textBtnListener != null) {
            // Mask 0x81 matches the text bit or the all bit. The wrapper object is created once
            // and reused on later passes, with setValue swapping in the current listener.
            textBtnListenerOnClick = ((mTextBtnListenerOnClickAndroidViewViewOnClickListener == null) ? (mTextBtnListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTextBtnListenerOnClickAndroidViewViewOnClickListener).setValue(textBtnListener);
        }
        // Example: after setMediaBtnListener(l) the flags are 0x2, so 0x82 is non-zero and l gets
        // wrapped. Masks 0x81, 0x84, 0x90 and 0xa0 all come out zero, so those wrappers stay null
        // and their views are not touched.
        if ((dirtyFlags & 0x82L) != 0 && mediaBtnListener != null) {
            mediaBtnListenerOnClick = ((mMediaBtnListenerOnClickAndroidViewViewOnClickListener == null) ? (mMediaBtnListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMediaBtnListenerOnClickAndroidViewViewOnClickListener).setValue(mediaBtnListener);
        }
        if ((dirtyFlags & 0x84L) != 0 && twitterBtnListener != null) {
            twitterBtnListenerOnClick = ((mTwitterBtnListenerOnClickAndroidViewViewOnClickListener == null) ? (mTwitterBtnListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mTwitterBtnListenerOnClickAndroidViewViewOnClickListener).setValue(twitterBtnListener);
        }
        if ((dirtyFlags & 0x90L) != 0 && documentBtnListener != null) {
            documentBtnListenerOnClick = ((mDocumentBtnListenerOnClickAndroidViewViewOnClickListener == null) ? (mDocumentBtnListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDocumentBtnListenerOnClickAndroidViewViewOnClickListener).setValue(documentBtnListener);
        }
        if ((dirtyFlags & 0xa0L) != 0 && fabListener != null) {
            fabListenerOnClick = ((mFabListenerOnClickAndroidViewViewOnClickListener == null) ? (mFabListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mFabListenerOnClickAndroidViewViewOnClickListener).setValue(fabListener);
        }

        // Checks only the all bit, because the element button's fixed callback never changes and
        // needs attaching just once per full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.elementButton.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // If the document bit is set but its listener is null, the wrapper is still null here,
            // so this call removes any earlier listener from the view.
            this.elementDocument.setOnClickListener(documentBtnListenerOnClick);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.elementMedia.setOnClickListener(mediaBtnListenerOnClick);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.elementText.setOnClickListener(textBtnListenerOnClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.elementTwitter.setOnClickListener(twitterBtnListenerOnClick);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The same rule applies to each view: when a view's bit is clear, its
            // setOnClickListener is skipped and the listener from an earlier pass stays.
            this.fab.setOnClickListener(fabListenerOnClick);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the listener that clicks are forwarded to. Because the wrapper is reused across
         * passes, the view receives the same object while its target changes.
         */
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which clears the listener instead of installing a wrapper with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same forwarding wrapper as OnClickListenerImpl, used for the document button.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl1 setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same forwarding wrapper, used for the twitter button.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl2 setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same forwarding wrapper, used for the media button.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl3 setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Same forwarding wrapper, used for the fab.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private View.OnClickListener value;
        public OnClickListenerImpl4 setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Reached only through mCallback68, so sourceId is always 1 and goes unused. It runs whichever
     * button listener is current at click time, or does nothing when none is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        View.OnClickListener buttonBtnListener = mButtonBtnListener;
        boolean buttonBtnListenerJavaLangObjectNull = false;

        // Because the field was read once into a local, a listener cleared on another thread
        // between this check and the call cannot cause a NullPointerException.
        buttonBtnListenerJavaLangObjectNull = (buttonBtnListener) != (null);
        if (buttonBtnListenerJavaLangObjectNull) {
            buttonBtnListener.onClick(callbackArg_0);
        }
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the layout is added to root only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout resource, so the returned object
        // is of this class and the cast holds.
        return (ActivityEditEventAdvancedDescriptionBinding)DataBindingUtil.<ActivityEditEventAdvancedDescriptionBinding>inflate(inflater, R.layout.activity_edit_event_advanced_description, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, which checks
        // the root's tag before wrapping it.
        return bind(inflater.inflate(R.layout.activity_edit_event_advanced_description, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEditEventAdvancedDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails here with a RuntimeException that names the tag found.
        if (!"layout/activity_edit_event_advanced_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditEventAdvancedDescriptionBinding(bindingComponent, view);
    }
}
