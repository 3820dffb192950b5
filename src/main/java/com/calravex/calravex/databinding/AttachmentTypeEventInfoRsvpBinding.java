/*
 * Fills an RSVP row from an EventData: two description lines and a check box whose checked state
 * and visibility come from the event's RSVP status, ticket flag and info flag. setEventData or
 * setVariable with the matching id stores the event, marks a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the lock, works out every value, and then writes
 * them to the views. The factories all end in the constructor, which maps four views and forces a
 * first full bind.
 */
package com.calravex.calravex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calravex.calravex.R;
import com.calravex.calravex.common.data.model.EventData;
import com.calravex.calravex.events.rsvp.RsvpStatus;

public class AttachmentTypeEventInfoRsvpBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
						sViewsWithIds = null;
	}
	
	@NonNull
	public final AppCompatCheckBox btnRsvp;
	@NonNull
	public final TextView descriptionRsvpFirst;
	@NonNull
	public final TextView descriptionRsvpSecond;
	@NonNull
	private final LinearLayout rsvpContainer;
	@Nullable
	private EventData eventData;
	
	/**
	 * Bit 1 flags a new EventData and bit 2 a full invalidation; the mask 3 in executeBindings
	 * tests for either.
	 */
	private long mDirtyFlags = -1L;
	
	public AttachmentTypeEventInfoRsvpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Slots follow the layout and not the field order: 0 is the container, 1 and 2 are the
		// description lines, and 3 is the check box.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.btnRsvp = (AppCompatCheckBox) bindings[3];
		this.btnRsvp.setTag(null);
		this.descriptionRsvpFirst = (TextView) bindings[1];
		this.descriptionRsvpFirst.setTag(null);
		this.descriptionRsvpSecond = (TextView) bindings[2];
		this.descriptionRsvpSecond.setTag(null);
		this.rsvpContainer = (LinearLayout) bindings[0];
		this.rsvpContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2L;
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
	
	/**
	 * Accepts only id 26 and casts the object to EventData; other ids return false and change
	 * nothing.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable_object) {
		boolean variable_variable_set = true;
		if (26 == variableId) {
			setEventData((EventData) variable_object);
		} else {
			variable_variable_set = false;
		}
		return variable_variable_set;
	}
	
	/**
	 * Example: flags are 2 after construction and this call ORs in 1 to make 3; the next
	 * executeBindings clears them to 0 and rebinds every view from the new event.
	 */
	public void setEventData(@Nullable EventData EventData) {
		this.eventData = EventData;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}
	
	@Nullable
	public EventData getEventData() {
		return this.eventData;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying then zeroing the flags under the setters' lock means a bit set after the copy
		// survives for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final EventData eventData = this.eventData;
		String rsvpStatus = null;
		String firstRsvpLine = null;
		String secondRsvpLine = null;
		boolean hasTicket = false;
		boolean btnRsvpIsChecked = false;
		int btnRsvpVisibility = 0;
		if ((dirtyFlags & 3L) != 0) {
			
			// read RsvpStatus.GOING.status
			String goingStatus = RsvpStatus.GOING.getStatus();
			// With a null eventData the lines and status stay null and hasTicket stays false, so
			// the visibility rule below leaves the box shown.
			if (eventData != null) {
				// read EventData.secondRsvpLine
				secondRsvpLine = eventData.getSecondRsvpLine();
				// read EventData.rsvpStatus
				rsvpStatus = eventData.getRsvpStatus();
				// read EventData.hasTicket
				hasTicket = eventData.getHasTicket();
				// read EventData.firstRsvpLine
				firstRsvpLine = eventData.getFirstRsvpLine();
			}
			
			// checked while the status is going or pending
			btnRsvpIsChecked = TextUtils.equals(rsvpStatus, goingStatus) || TextUtils.equals(rsvpStatus, RsvpStatus.PENDING.getStatus());
			// the button is hidden for ticketed and info-only events
			boolean hideRsvp = hasTicket || (eventData != null && eventData.isInfo());
			// Example: hasTicket false with isInfo() true gives GONE, while a null eventData gives
			// VISIBLE because the null test guards the isInfo call.
			btnRsvpVisibility = hideRsvp ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 3L) != 0) {
			
			// The checked state is written even when the box is GONE, so it keeps following the
			// status while hidden.
			CompoundButtonBindingAdapter.setChecked(this.btnRsvp, btnRsvpIsChecked);
			this.btnRsvp.setVisibility(btnRsvpVisibility);
			TextViewBindingAdapter.setText(this.descriptionRsvpFirst, firstRsvpLine);
			TextViewBindingAdapter.setText(this.descriptionRsvpSecond, secondRsvpLine);
		}
	}
	@NonNull
	public static AttachmentTypeEventInfoRsvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AttachmentTypeEventInfoRsvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (AttachmentTypeEventInfoRsvpBinding)DataBindingUtil.<AttachmentTypeEventInfoRsvpBinding>inflate(inflater, R.layout.attachment_type_event_info_rsvp, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoRsvpBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AttachmentTypeEventInfoRsvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.attachment_type_event_info_rsvp, null, false), bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoRsvpBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Throws RuntimeException unless the view carries this layout's tag string, which guards the
	 * cast-based slot mapping in the constructor.
	 */
	@NonNull
	public static AttachmentTypeEventInfoRsvpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/attachment_type_event_info_rsvp_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AttachmentTypeEventInfoRsvpBinding(bindingComponent, view);
	}
	
	/**
	 * No observable fields are registered (0 given to super), so changes made inside an EventData
	 * after binding are not picked up until setEventData or invalidateAll runs again.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
}
