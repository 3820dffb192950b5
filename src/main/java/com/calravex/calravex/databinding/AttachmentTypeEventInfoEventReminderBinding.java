/*
 * Binds a one-row reminder layout whose text view shows a string resource formatted with a single
 * interval value. Callers set the interval through setInterval or through setVariable with the
 * matching id. Each setter marks a dirty bit and schedules a rebind. executeBindings later reads
 * and clears those bits under the lock and writes the formatted text, and every factory ends in
 * the constructor, which maps both views and forces a first full bind.
 */
package com.calravex.calravex.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calravex.calravex.R;

public class AttachmentTypeEventInfoEventReminderBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
						sViewsWithIds = null;
	}
	
	@NonNull
	private final LinearLayout mboundView0;
	@Nullable
	private String interval;
	@NonNull
	private final TextView reminderText;
	
	/**
	 * Bit 1 marks a changed interval and bit 2 a full invalidation; the field starts with all bits
	 * set and holds 2 once the constructor's invalidateAll has run.
	 */
	private long mDirtyFlags = -1L;
	
	public AttachmentTypeEventInfoEventReminderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// mapBindings fills a two-slot array, slot 0 the root row and slot 1 the reminder text
		// view, and the casts below depend on that order.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.reminderText = (TextView) bindings[1];
		this.reminderText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * Overwrites the flags with 2 instead of OR-ing, which drops a pending interval bit, but bit 2
	 * still passes the mask 3 test so the text is rewritten anyway.
	 */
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
	 * Returns true only for id 29, casting the object to String; a non-String value there throws
	 * ClassCastException, and any other id leaves state unchanged and returns false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable_object) {
		boolean variable_variable_set = true;
		if (29 == variableId) {
			setInterval((String) variable_object);
		} else {
			variable_variable_set = false;
		}
		return variable_variable_set;
	}
	
	/**
	 * Example: flags are 2 after construction, this call ORs in 1 to give 3, and the next
	 * executeBindings sees 3 & 3 != 0 and reformats the text.
	 */
	public void setInterval(@Nullable String Interval) {
		this.interval = Interval;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}
	
	@Nullable
	public String getInterval() {
		return this.interval;
	}
	
	@Override
	protected void executeBindings() {
		Resources resources_reminderText = null;
		String intervalAndroidStringsEvent_details_reminder_text_interval = null;
		long dirtyFlags = 0;
		// Copying then zeroing the flags under the lock the setters use means a bit set after the
		// copy survives for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final String interval = this.interval;
		// Either bit triggers a reformat, and a null interval is still passed to getString as the
		// format argument.
		if ((dirtyFlags & 3L) != 0) {
			
			// read reminderText.getResources()
			resources_reminderText = reminderText.getResources();
			// read @string/event_details_reminder_text
			intervalAndroidStringsEvent_details_reminder_text_interval = resources_reminderText.getString(R.string.event_details_reminder_text, interval);
		}
		if ((dirtyFlags & 3L) != 0) {
			
			TextViewBindingAdapter.setText(this.reminderText, intervalAndroidStringsEvent_details_reminder_text_interval);
		}
	}
	@NonNull
	public static AttachmentTypeEventInfoEventReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AttachmentTypeEventInfoEventReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (AttachmentTypeEventInfoEventReminderBinding)DataBindingUtil.<AttachmentTypeEventInfoEventReminderBinding>inflate(inflater, R.layout.attachment_type_event_info_event_reminder, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoEventReminderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AttachmentTypeEventInfoEventReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.attachment_type_event_info_event_reminder, null, false), bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoEventReminderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Throws RuntimeException when the view's tag is not this layout's tag string, so the
	 * constructor's slot casts only run on a view from this layout.
	 */
	@NonNull
	public static AttachmentTypeEventInfoEventReminderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/attachment_type_event_info_event_reminder_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AttachmentTypeEventInfoEventReminderBinding(bindingComponent, view);
	}
	
	/**
	 * No observable fields are registered (the super constructor gets 0), so this always reports
	 * no change and only the setters or invalidateAll cause a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
}
