/*
 * Binds one event card layout to an EventItemViewModel and an EventListActions handler, keeping
 * the card's text, visibility, text sizes and click handlers in step with the model's observable
 * fields. Setters and field-change callbacks only raise bits in a shared mDirtyFlags word under
 * the object's lock and then ask for a rebind. executeBindings later takes and clears that word,
 * re-reads just the observables whose bits are set, re-registers listeners on them and writes the
 * results to the views. Bit 18 (a new view model) and bit 19 (full invalidation) appear in every
 * view-update mask, except that the click listeners are attached under bit 19 alone. Static
 * inflate and bind helpers create instances from the item_event layout.
 */
package com.calravex.calravex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

/**
 * Implements the callback listener interface so that the three click listeners built in the
 * constructor route back into _internalCallbackOnClick, each with its own source id.
 */
public class ItemEventBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null here and resolves only
     * the views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that are found by resource id rather than by binding tag. Each key is an id
     * and each value is the slot in the bindings array where that view is stored.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The barrier is looked up by its id into slot 8. This is why the constructor casts
        // bindings[8] to Barrier and, unlike the other views, never clears its tag.
        sViewsWithIds.put(R.id.barrier_action, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierAction;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnGetTicket;
    @NonNull
    public final android.widget.CheckBox btnRsvp;
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView labelLiveStreamStatus;
    /**
     * Root ConstraintLayout of the card, kept private. It receives the background colour and the
     * whole-card click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView textGoing;
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView textHours;
    @NonNull
    public final com.calravex.calravex.common.ui.view.RichTextView textLocation;
    @NonNull
    public final android.widget.TextView textTitle;
    // variables
    @Nullable
    private com.calravex.calravex.events.list.adapter.EventListActions mActions;
    /**
     * Both variables may be null. The read phase then treats every observable as absent and uses
     * default values. Click callbacks pass a null model, or do nothing when no actions handler is
     * set.
     */
    @Nullable
    private com.calravex.calravex.events.list.model.EventItemViewModel mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Listener for source id 2. It is handed to the RSVP checkbox together with the clickable
     * flag; mCallback11 serves the card root and mCallback13 the ticket button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * Builds the binding over a root that is already inflated. mapBindings walks the hierarchy
     * once and fills a nine-slot array, and each view field is taken from its fixed slot. The
     * constructor ends by invalidating everything, so the first executeBindings writes all views
     * and attaches the listeners.
     */
    public ItemEventBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of observable slots. It matches registration indices 0 to 16, which
        // updateRegistration uses and onFieldChange handles.
        super(bindingComponent, root, 17);
        // Nine slots are filled. Slots 0 to 7 come from views that carry binding tags, and slot 8
        // comes from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.barrierAction = (androidx.constraintlayout.widget.Barrier) bindings[8];
        this.btnGetTicket = (com.google.android.material.button.MaterialButton) bindings[4];
        // Each view's tag is reset to null once the view has been found, so the tag used for the
        // lookup does not stay on the view.
        this.btnGetTicket.setTag(null);
        this.btnRsvp = (android.widget.CheckBox) bindings[1];
        this.btnRsvp.setTag(null);
        this.labelLiveStreamStatus = (com.calravex.calravex.common.ui.view.RichTextView) bindings[2];
        this.labelLiveStreamStatus.setTag(null);
        // Slot 0 is the root of the card; the click, background and size bindings below reach it
        // through mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textGoing = (com.calravex.calravex.common.ui.view.RichTextView) bindings[7];
        this.textGoing.setTag(null);
        this.textHours = (com.calravex.calravex.common.ui.view.RichTextView) bindings[6];
        this.textHours.setTag(null);
        this.textLocation = (com.calravex.calravex.common.ui.view.RichTextView) bindings[5];
        this.textLocation.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[3];
        this.textTitle.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find it.
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 are the values _internalCallbackOnClick switches on. As wired in
        // executeBindings, 1 is the card root, 2 is the RSVP checkbox and 3 is the ticket button.
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // invalidateAll runs last, so every view field and all three listeners exist before the
        // first rebind is requested.
        invalidateAll();
    }

    /**
     * Marks the whole binding for refresh by replacing all pending bits with bit 19 alone. Every
     * read block's mask includes that bit, so the next executeBindings re-reads every observable.
     * Bit 19 is also the only bit that re-attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any bits already pending are dropped. Each
                // of them is covered by bit 19 or is tested nowhere, so no update is lost.
                mDirtyFlags = 0x80000L;
        }
        // The rebind is requested after the lock is released, so only the flag update is guarded.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is set. The flag word starts at -1 (all bits set), and
     * the constructor leaves it at 0x80000, so a fresh binding reports true until executeBindings
     * clears it.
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
     * Generic entry for callers that set variables by id. Id 32 selects the actions handler and id
     * 28 the view model. Any other id returns false, telling the caller this layout has no such
     * variable. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setActions((com.calravex.calravex.events.list.adapter.EventListActions) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.calravex.calravex.events.list.model.EventItemViewModel) variable);
        }
        else {
            // Unknown ids fall through to false and leave both variables untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets bit 17. No read block or view update in executeBindings tests
     * that bit, so changing only the handler leads to a rebind that writes nothing. The new
     * handler still takes effect, because the click callbacks read mActions when a click happens.
     */
    public void setActions(@Nullable com.calravex.calravex.events.list.adapter.EventListActions Actions) {
        this.mActions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that the actions variable changed, using the same id 32
        // that setVariable accepts.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.list.adapter.EventListActions getActions() {
        return mActions;
    }
    /**
     * Stores the model and sets bit 18. Every read block tests that bit, and so does every view
     * update except the listener one. A new model therefore re-reads all seventeen observables and
     * moves each registration from the old model's fields to the new model's.
     */
    public void setViewModel(@Nullable com.calravex.calravex.events.list.model.EventItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Uses id 28, the same id setVariable maps to the view model.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public com.calravex.calravex.events.list.model.EventItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot that observable was
     * registered under in executeBindings, so each case sends one slot to the handler that sets
     * the bit of the same number. The result tells the base class whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShouldHideDate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelColorString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGoing((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLiveStatusVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLayoutSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelShowGetTicketButton((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelRsvpChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShouldBeHighlighted((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowHeartContainer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelGoingVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelRsvpClickable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelHasLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelTicketText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelShouldHideLocation((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelLocationName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelDateHourInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot is ignored and no rebind follows.
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; this is the id an ObservableField reports when its
     * whole value is set. This handler and the sixteen below all follow that pattern, each setting
     * the bit equal to its slot number. Here that is bit 0 (0x1).
     */
    private boolean onChangeViewModelShouldHideDate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldHideDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the base class to schedule executeBindings.
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 1 (0x2): colorString, which feeds the root background.
     */
    private boolean onChangeViewModelColorString(androidx.databinding.ObservableField<java.lang.String> ViewModelColorString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 2 (0x4): the going text shown in textGoing.
     */
    private boolean onChangeViewModelGoing(androidx.databinding.ObservableField<java.lang.String> ViewModelGoing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 3 (0x8): visibility of the live stream status label.
     */
    private boolean onChangeViewModelIsLiveStatusVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLiveStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 4 (0x10): layoutSize, which drives four text sizes at once.
     */
    private boolean onChangeViewModelLayoutSize(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLayoutSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 5 (0x20): visibility of the ticket button.
     */
    private boolean onChangeViewModelShowGetTicketButton(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowGetTicketButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 6 (0x40): checked state of the RSVP checkbox.
     */
    private boolean onChangeViewModelRsvpChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRsvpChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 7 (0x80): the title typeface flag.
     */
    private boolean onChangeViewModelShouldBeHighlighted(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldBeHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 8 (0x100): visibility of the RSVP checkbox.
     */
    private boolean onChangeViewModelShowHeartContainer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowHeartContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 9 (0x200): the visibility code for textGoing.
     */
    private boolean onChangeViewModelGoingVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGoingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 10 (0x400): clickability of the RSVP checkbox.
     */
    private boolean onChangeViewModelRsvpClickable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRsvpClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 11 (0x800): hasLocation. It shares a read block with slot 13, because
     * textLocation's visibility depends on both fields.
     */
    private boolean onChangeViewModelHasLocation(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 12 (0x1000): the ticket button label.
     */
    private boolean onChangeViewModelTicketText(androidx.databinding.ObservableField<java.lang.String> ViewModelTicketText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 13 (0x2000): shouldHideLocation, read in the same block as slot 11.
     */
    private boolean onChangeViewModelShouldHideLocation(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShouldHideLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 14 (0x4000): the text of textLocation.
     */
    private boolean onChangeViewModelLocationName(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 15 (0x8000): the text of textHours.
     */
    private boolean onChangeViewModelDateHourInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelDateHourInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 16 (0x10000): the title text.
     */
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First, for each observable whose own bit, bit 18 or
     * bit 19 is set, it fetches the observable from the model, re-registers it in its slot and
     * derives the value for the view. Then, under the same masks, it writes those values into the
     * views. A value whose block was skipped keeps its default but is never written, because the
     * write step tests the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and is applied by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the model or an observable is null: strings are null, booleans false
        // and numbers 0. For example, with no view model, textHours stays VISIBLE because
        // shouldHideDate reads false. The live label, the ticket button, the RSVP checkbox and the
        // location line become GONE. layoutSize reads 0, so the large text sizes are used.
        int viewModelShouldHideDateViewGONEViewVISIBLE = 0;
        java.lang.String viewModelColorStringGet = null;
        com.calravex.calravex.events.list.adapter.EventListActions actions = mActions;
        java.lang.String viewModelGoingGet = null;
        int viewModelIsLiveStatusVisibleViewVISIBLEViewGONE = 0;
        int viewModelShowGetTicketButtonViewVISIBLEViewGONE = 0;
        boolean viewModelRsvpCheckedGet = false;
        int viewModelShowHeartContainerViewVISIBLEViewGONE = 0;
        int viewModelGoingVisibilityGet = 0;
        boolean viewModelShouldBeHighlightedGet = false;
        com.calravex.calravex.events.list.model.EventItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTicketTextGet = null;
        float textGoingTextSize = 0;
        java.lang.String viewModelLocationNameGet = null;
        int viewModelLocationViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNameGet = null;
        boolean viewModelRsvpClickableGet = false;
        float textHoursTextSize = 0;
        float textLocationTextSize = 0;
        java.lang.String viewModelDateHourInfoGet = null;
        float textTitleTextSize = 0;

        // 0xdffff covers bits 0 to 16, 18 and 19 but not bit 17, so when only the actions handler
        // changed, the whole read phase is skipped. Example: a change to name alone sets 0x10000,
        // which passes this test and then enters only the name block below, whose mask is 0xd0000.
        if ((dirtyFlags & 0xdffffL) != 0) {


            // Mask 0xc0001 is bit 0 plus bits 18 and 19. The date visibility is therefore
            // recomputed when shouldHideDate fires, when a new model arrives, or when everything
            // is invalidated. Each block below combines its own bit with the same two.
            if ((dirtyFlags & 0xc0001L) != 0) {

                    // read viewModel.shouldHideDate
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShouldHideDate = null;
                    if (viewModel != null) {
                        viewModelShouldHideDate = viewModel.getShouldHideDate();
                    }

                // updateRegistration listens to this observable in slot 0 and stops listening to
                // whatever slot 0 held before. Passing null, as happens with no model, just drops
                // the old registration.
                updateRegistration(0, viewModelShouldHideDate);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldHideDate.get())
                    boolean viewModelShouldHideDateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldHideDate != null ? viewModelShouldHideDate.get() : null);

                // The branch bits set here and in the similar blocks record the chosen outcome in
                // the local copy only, as listed in the flag mapping. The view writes below test
                // the source bits instead.
                if((dirtyFlags & 0xc0001L) != 0) {
                    if(viewModelShouldHideDateGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldHideDate.get()) ? View.GONE : View.VISIBLE
                    viewModelShouldHideDateViewGONEViewVISIBLE = ((viewModelShouldHideDateGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // colorString is handed to the background adapter as is, including null when the model
            // or the field is absent.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    // read viewModel.colorString
                    androidx.databinding.ObservableField<java.lang.String> viewModelColorString = null;
                    if (viewModel != null) {
                        viewModelColorString = viewModel.getColorString();
                    }

                updateRegistration(1, viewModelColorString);


                    // Without this check, a null observable would leave viewModelColorStringGet at
                    // null.
                    if (viewModelColorString != null) {
                        // read viewModel.colorString.get()
                        viewModelColorStringGet = viewModelColorString.get();
                    }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                    // read viewModel.going
                    androidx.databinding.ObservableField<java.lang.String> viewModelGoing = null;
                    if (viewModel != null) {
                        viewModelGoing = viewModel.getGoing();
                    }

                updateRegistration(2, viewModelGoing);


                    if (viewModelGoing != null) {
                        // read viewModel.going.get()
                        viewModelGoingGet = viewModelGoing.get();
                    }
            }
            // This is the inverse of the date rule: true shows the live status label, while false
            // or null hides it with GONE.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    // read viewModel.isLiveStatusVisible
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLiveStatusVisible = null;
                    if (viewModel != null) {
                        viewModelIsLiveStatusVisible = viewModel.isLiveStatusVisible();
                    }

                updateRegistration(3, viewModelIsLiveStatusVisible);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiveStatusVisible.get())
                    boolean viewModelIsLiveStatusVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLiveStatusVisible != null ? viewModelIsLiveStatusVisible.get() : null);

                if((dirtyFlags & 0xc0008L) != 0) {
                    if(viewModelIsLiveStatusVisibleGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiveStatusVisible.get()) ? View.VISIBLE : View.GONE
                    viewModelIsLiveStatusVisibleViewVISIBLEViewGONE = ((viewModelIsLiveStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // layoutSize equal to 1 selects the normal dimensions, and any other value selects the
            // large ones. A null field unboxes to 0, so it also gets large. Example: layoutSize 2
            // gives event_card_title_size_large for the title and event_card_details_size_large
            // for location, going and hours.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    // read viewModel.layoutSize
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelLayoutSize = null;
                    if (viewModel != null) {
                        viewModelLayoutSize = viewModel.getLayoutSize();
                    }

                // Registered in slot 4, so a later set() on layoutSize raises bit 0x10 through
                // onFieldChange.
                updateRegistration(4, viewModelLayoutSize);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.layoutSize.get()) == 1
                    boolean viewModelLayoutSizeInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLayoutSize != null ? viewModelLayoutSize.get() : null) == 1;

                if((dirtyFlags & 0xc0010L) != 0) {
                    if(viewModelLayoutSizeInt1) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.layoutSize.get() == 1 ? @dimen/event_card_title_size_normal : @dimen/event_card_title_size_large
                    textTitleTextSize = ((viewModelLayoutSizeInt1) ? (textTitle.getResources().getDimension(R.dimen.event_card_title_size_normal)) : (textTitle.getResources().getDimension(R.dimen.event_card_title_size_large)));
                    // read viewModel.layoutSize.get() == 1 ? @dimen/event_card_details_size_normal : @dimen/event_card_details_size_large
                    textLocationTextSize = ((viewModelLayoutSizeInt1) ? (textLocation.getResources().getDimension(R.dimen.event_card_details_size_normal)) : (textLocation.getResources().getDimension(R.dimen.event_card_details_size_large)));
                    // The going and hours lines share the details dimension with location, so all
                    // three detail texts always switch size together.
                    textGoingTextSize = ((viewModelLayoutSizeInt1) ? (textGoing.getResources().getDimension(R.dimen.event_card_details_size_normal)) : (textGoing.getResources().getDimension(R.dimen.event_card_details_size_large)));
                    textHoursTextSize = ((viewModelLayoutSizeInt1) ? (textHours.getResources().getDimension(R.dimen.event_card_details_size_normal)) : (textHours.getResources().getDimension(R.dimen.event_card_details_size_large)));
            }
            // The ticket button shows only for a true value; null or false gives GONE.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    // read viewModel.showGetTicketButton
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowGetTicketButton = null;
                    if (viewModel != null) {
                        viewModelShowGetTicketButton = viewModel.getShowGetTicketButton();
                    }

                updateRegistration(5, viewModelShowGetTicketButton);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGetTicketButton.get())
                    boolean viewModelShowGetTicketButtonGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowGetTicketButton != null ? viewModelShowGetTicketButton.get() : null);

                // Recording the branch has no effect on the visibility computed just below.
                if((dirtyFlags & 0xc0020L) != 0) {
                    if(viewModelShowGetTicketButtonGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showGetTicketButton.get()) ? View.VISIBLE : View.GONE
                    viewModelShowGetTicketButtonViewVISIBLEViewGONE = ((viewModelShowGetTicketButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // rsvpChecked is unboxed with null read as false, and drives the checkbox state in the
            // write phase.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    // read viewModel.rsvpChecked
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelRsvpChecked = null;
                    if (viewModel != null) {
                        viewModelRsvpChecked = viewModel.getRsvpChecked();
                    }

                updateRegistration(6, viewModelRsvpChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rsvpChecked.get())
                    viewModelRsvpCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRsvpChecked != null ? viewModelRsvpChecked.get() : null);
            }
            // The highlight value is passed on as a raw boolean to setTypeFace; the branch bits
            // set below do not change it.
            if ((dirtyFlags & 0xc0080L) != 0) {

                    // read viewModel.shouldBeHighlighted
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShouldBeHighlighted = null;
                    if (viewModel != null) {
                        viewModelShouldBeHighlighted = viewModel.getShouldBeHighlighted();
                    }

                updateRegistration(7, viewModelShouldBeHighlighted);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldBeHighlighted.get())
                    viewModelShouldBeHighlightedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldBeHighlighted != null ? viewModelShouldBeHighlighted.get() : null);

                if((dirtyFlags & 0xc0080L) != 0) {
                    if(viewModelShouldBeHighlightedGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            // showHeartContainer controls the RSVP checkbox's visibility: true gives VISIBLE, and
            // false or null gives GONE.
            if ((dirtyFlags & 0xc0100L) != 0) {

                    // read viewModel.showHeartContainer
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowHeartContainer = null;
                    if (viewModel != null) {
                        viewModelShowHeartContainer = viewModel.getShowHeartContainer();
                    }

                updateRegistration(8, viewModelShowHeartContainer);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showHeartContainer.get())
                    boolean viewModelShowHeartContainerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHeartContainer != null ? viewModelShowHeartContainer.get() : null);

                if((dirtyFlags & 0xc0100L) != 0) {
                    if(viewModelShowHeartContainerGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showHeartContainer.get()) ? View.VISIBLE : View.GONE
                    viewModelShowHeartContainerViewVISIBLEViewGONE = ((viewModelShowHeartContainerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // goingVisibility is already a View visibility code and is passed straight to
            // setVisibility. A null field unboxes to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0xc0200L) != 0) {

                    // read viewModel.goingVisibility
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelGoingVisibility = null;
                    if (viewModel != null) {
                        viewModelGoingVisibility = viewModel.getGoingVisibility();
                    }

                updateRegistration(9, viewModelGoingVisibility);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.goingVisibility.get())
                    viewModelGoingVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoingVisibility != null ? viewModelGoingVisibility.get() : null);
            }
            // rsvpClickable is unboxed here and later passed with the RSVP listener. A false value
            // still attaches callback 2 but makes the checkbox not clickable.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    // read viewModel.rsvpClickable
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelRsvpClickable = null;
                    if (viewModel != null) {
                        viewModelRsvpClickable = viewModel.getRsvpClickable();
                    }

                updateRegistration(10, viewModelRsvpClickable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rsvpClickable.get())
                    viewModelRsvpClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRsvpClickable != null ? viewModelRsvpClickable.get() : null);
            }
            // One block serves two observables because textLocation's visibility needs both of
            // them. Mask 0xc2800 is bits 11 and 13 plus bits 18 and 19, so a change to either
            // field re-reads both.
            if ((dirtyFlags & 0xc2800L) != 0) {

                    // read viewModel.hasLocation
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelHasLocation = null;
                    // read viewModel.shouldHideLocation
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShouldHideLocation = null;
                    if (viewModel != null) {
                        viewModelHasLocation = viewModel.getHasLocation();
                        viewModelShouldHideLocation = viewModel.getShouldHideLocation();
                    }

                // Both slots are re-registered together, keeping slots 11 and 13 tied to the same
                // model.
                updateRegistration(11, viewModelHasLocation);
                updateRegistration(13, viewModelShouldHideLocation);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasLocation.get())
                    boolean viewModelHasLocationGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasLocation != null ? viewModelHasLocation.get() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldHideLocation.get())
                    boolean viewModelShouldHideLocationGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldHideLocation != null ? viewModelShouldHideLocation.get() : null);


                    // read hasLocation && !shouldHideLocation
                    boolean viewModelHasLocationGetViewModelShouldHideLocationGet = viewModelHasLocationGet & !viewModelShouldHideLocationGet;

                // The combined value decides visibility. Example: hasLocation true with
                // shouldHideLocation false gives VISIBLE. shouldHideLocation true gives GONE
                // whatever hasLocation is. Null fields read false, so a missing hasLocation hides
                // the line.
                if((dirtyFlags & 0xc2800L) != 0) {
                    if(viewModelHasLocationGetViewModelShouldHideLocationGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read hasLocation && !shouldHideLocation ? View.VISIBLE : View.GONE
                    viewModelLocationViewVISIBLEViewGONE = ((viewModelHasLocationGetViewModelShouldHideLocationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null ticketText, or no model at all, falls back to the get_ticket string resource,
            // read through the button's resources. Any non-null value is shown as it is.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    // read viewModel.ticketText
                    androidx.databinding.ObservableField<java.lang.String> viewModelTicketText = null;
                    if (viewModel != null) {
                        viewModelTicketText = viewModel.getTicketText();
                    }

                updateRegistration(12, viewModelTicketText);


                    // Leaving the local value at null here is what triggers the get_ticket
                    // fallback below.
                    if (viewModelTicketText != null) {
                        // read viewModel.ticketText.get()
                        viewModelTicketTextGet = viewModelTicketText.get();
                    }
                    // read (viewModel.ticketText.get()) == (null)
                    boolean viewModelTicketTextGetNull = (viewModelTicketTextGet) == (null);


                // Only the branch is recorded here; the label itself is chosen two steps later.
                if((dirtyFlags & 0xc1000L) != 0) {
                    if(viewModelTicketTextGetNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read (viewModel.ticketText.get()) == (null) ? @string/get_ticket : viewModel.ticketText.get()
                    viewModelTicketTextGet = ((viewModelTicketTextGetNull) ? (btnGetTicket.getResources().getString(R.string.get_ticket)) : (viewModelTicketTextGet));
            }
            // locationName is forwarded unchanged, null included. Whether the line is visible is
            // decided by the combined location block, not here.
            if ((dirtyFlags & 0xc4000L) != 0) {

                    // read viewModel.locationName
                    androidx.databinding.ObservableField<java.lang.String> viewModelLocationName = null;
                    if (viewModel != null) {
                        viewModelLocationName = viewModel.getLocationName();
                    }

                updateRegistration(14, viewModelLocationName);


                    if (viewModelLocationName != null) {
                        // read viewModel.locationName.get()
                        viewModelLocationNameGet = viewModelLocationName.get();
                    }
            }
            // dateHourInfo supplies the text of textHours; that view's visibility comes separately
            // from shouldHideDate.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    // read viewModel.dateHourInfo
                    androidx.databinding.ObservableField<java.lang.String> viewModelDateHourInfo = null;
                    if (viewModel != null) {
                        viewModelDateHourInfo = viewModel.getDateHourInfo();
                    }

                updateRegistration(15, viewModelDateHourInfo);


                    if (viewModelDateHourInfo != null) {
                        // read viewModel.dateHourInfo.get()
                        viewModelDateHourInfoGet = viewModelDateHourInfo.get();
                    }
            }
            // Mask 0xd0000 is bit 16 plus bits 18 and 19; the title text is read only in this
            // block.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    // read viewModel.name
                    androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        viewModelName = viewModel.getName();
                    }

                updateRegistration(16, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1000L) != 0) {

            // Write phase: each view call repeats the mask of the block that computed its value,
            // so a view is touched only when its source changed. The button text is never null
            // when this mask is set, because of the get_ticket fallback.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetTicket, viewModelTicketTextGet);
        }
        // Bit 19 alone guards the listeners. They are attached on the first pass and after each
        // invalidateAll, but not when only the model or the handler changes. They stay correct
        // because they read the current handler and model on every click.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.btnGetTicket.setOnClickListener(mCallback13);
            this.mboundView0.setOnClickListener(mCallback11);
        }
        // The ticket button's visibility and its label are updated independently, under different
        // masks.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.btnGetTicket.setVisibility(viewModelShowGetTicketButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            // Applies rsvpChecked, read as false when null, to the checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnRsvp, viewModelRsvpCheckedGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            this.btnRsvp.setVisibility(viewModelShowHeartContainerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            // Attaches callback 2 and sets clickability from rsvpClickable in one call. This
            // re-runs whenever that field changes, a new model arrives or the whole binding is
            // invalidated.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnRsvp, mCallback12, viewModelRsvpClickableGet);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            // Shows the live stream label only when isLiveStatusVisible read true.
            this.labelLiveStreamStatus.setVisibility(viewModelIsLiveStatusVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            // Passes colorString, possibly null, to bindBackground for the card root.
            com.calravex.calravex.common.binding.BindingAdaptersKt.bindBackground(this.mboundView0, viewModelColorStringGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textGoing, viewModelGoingGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            // All four text sizes are written together under the layoutSize mask. The values are
            // pixel dimensions obtained from getDimension.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textGoing, textGoingTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textHours, textHoursTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textLocation, textLocationTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textTitle, textTitleTextSize);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            // Uses the raw visibility code from goingVisibility, which is 0 (VISIBLE) when absent.
            this.textGoing.setVisibility(viewModelGoingVisibilityGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            // Writes dateHourInfo, possibly null, as the hours text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHours, viewModelDateHourInfoGet);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            // textHours becomes GONE when shouldHideDate is true, and VISIBLE otherwise, including
            // when the field is null.
            this.textHours.setVisibility(viewModelShouldHideDateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // Writes the location name even while the line is hidden, so the text is current once
            // it becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLocation, viewModelLocationNameGet);
        }
        if ((dirtyFlags & 0xc2800L) != 0) {

            // Applies the hasLocation and shouldHideLocation result computed in the combined
            // block.
            this.textLocation.setVisibility(viewModelLocationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // Writes the name, possibly null, as the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            // Passes the highlight flag, false when null, to setTypeFace for the title.
            com.calravex.calravex.common.binding.BindingAdaptersKt.setTypeFace(this.textTitle, viewModelShouldBeHighlightedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actions
        com.calravex.calravex.events.list.adapter.EventListActions actions = mActions;
        // viewModel
        com.calravex.calravex.events.list.model.EventItemViewModel viewModel = mViewModel;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        // The handler and model are copied into locals first, so one click sees a single handler
        // and model even if a setter runs meanwhile. With no handler set, every case does nothing.
        // The model is passed even when it is null.
        switch(sourceId) {
            case 1: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    // Source 1, the card root: passes the clicked view and the model.
                    actions.clickOnEvent(callbackArg_0, viewModel);
                }
                break;
            }
            case 2: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    // Source 2, the RSVP checkbox: passes the clicked view and the model.
                    actions.clickOnRsvp(callbackArg_0, viewModel);
                }
                break;
            }
            case 3: {
                // actions != null
                actionsJavaLangObjectNull = (actions) != (null);
                if (actionsJavaLangObjectNull) {




                    // Source 3, the ticket button: passes only the model.
                    actions.clickOnTicket(viewModel);
                }
                break;
            }
        }
    }

    /**
     * Inflates item_event with the default binding component, attaching to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.item_event and returns the binding created for it.
        return androidx.databinding.DataBindingUtil.<ItemEventBinding>inflate(inflater, R.layout.item_event, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, using the default binding component.
     */
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent ignores parent layout parameters, and bind then checks the
        // root's tag before constructing the binding.
        return bind(inflater.inflate(R.layout.item_event, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default binding component.
     */
    @NonNull
    public static ItemEventBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEventBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the string this layout's root carries, throwing a
        // RuntimeException that names the actual tag. A null tag fails the same way.
        if (!"layout/item_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction maps the views, clears their tags and schedules a full first bind.
        return new ItemEventBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.shouldHideDate
        flag 1 (0x2L): viewModel.colorString
        flag 2 (0x4L): viewModel.going
        flag 3 (0x8L): viewModel.isLiveStatusVisible
        flag 4 (0x10L): viewModel.layoutSize
        flag 5 (0x20L): viewModel.showGetTicketButton
        flag 6 (0x40L): viewModel.rsvpChecked
        flag 7 (0x80L): viewModel.shouldBeHighlighted
        flag 8 (0x100L): viewModel.showHeartContainer
        flag 9 (0x200L): viewModel.goingVisibility
        flag 10 (0x400L): viewModel.rsvpClickable
        flag 11 (0x800L): viewModel.hasLocation
        flag 12 (0x1000L): viewModel.ticketText
        flag 13 (0x2000L): viewModel.shouldHideLocation
        flag 14 (0x4000L): viewModel.locationName
        flag 15 (0x8000L): viewModel.dateHourInfo
        flag 16 (0x10000L): viewModel.name
        flag 17 (0x20000L): actions
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewModel.showGetTicketButton.get() is false
        flag 21 (0x200000L): viewModel.showGetTicketButton.get() is true
        flag 22 (0x400000L): viewModel.layoutSize.get() != 1
        flag 23 (0x800000L): viewModel.layoutSize.get() == 1
        flag 24 (0x1000000L): viewModel.ticketText.get() != null
        flag 25 (0x2000000L): viewModel.ticketText.get() == null
        flag 26 (0x4000000L): viewModel.layoutSize.get() != 1
        flag 27 (0x8000000L): viewModel.layoutSize.get() == 1
        flag 28 (0x10000000L): viewModel.showHeartContainer.get() is false
        flag 29 (0x20000000L): viewModel.showHeartContainer.get() is true
        flag 30 (0x40000000L): viewModel.layoutSize.get() != 1
        flag 31 (0x80000000L): viewModel.layoutSize.get() == 1
        flag 32 (0x100000000L): viewModel.isLiveStatusVisible.get() is false
        flag 33 (0x200000000L): viewModel.isLiveStatusVisible.get() is true
        flag 34 (0x400000000L): viewModel.shouldHideDate.get() is false
        flag 35 (0x800000000L): viewModel.shouldHideDate.get() is true
        flag 36 (0x1000000000L): viewModel.layoutSize.get() != 1
        flag 37 (0x2000000000L): viewModel.layoutSize.get() == 1
        flag 38 (0x4000000000L): viewModel.shouldBeHighlighted.get() is false
        flag 39 (0x8000000000L): viewModel.shouldBeHighlighted.get() is true
        flag 40 (0x10000000000L): !(viewModel.hasLocation.get() && !viewModel.shouldHideLocation.get())
        flag 41 (0x20000000000L): viewModel.hasLocation.get() && !viewModel.shouldHideLocation.get()
    flag mapping end*/
}
