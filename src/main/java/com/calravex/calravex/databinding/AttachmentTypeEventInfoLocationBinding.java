/*
 * Shows a location as two stacked text lines, a name above an address, inside a container row.
 * setLocation or setVariable with the matching id stores the Location, sets a dirty bit and
 * requests a rebind. executeBindings then reads the name and address and derives each line's text,
 * maximum line count and visibility from whether those values are null or empty. Every factory
 * method ends in the constructor, which maps the three views and forces a first full bind.
 */
package com.calravex.calravex.databinding;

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
import com.calravex.calravex.events.model.db.Location;

public class AttachmentTypeEventInfoLocationBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
						sViewsWithIds = null;
	}
	
	@NonNull
	public final LinearLayout container;
	@Nullable
	private Location location;
	@NonNull
	public final TextView descriptionLocationFirst;
	@NonNull
	public final TextView descriptionLocationSecond;
	
	/**
	 * Bit 1 marks a new location and bit 2 a full invalidation; executeBindings acts when either
	 * bit is set.
	 */
	private long mDirtyFlags = -1L;
	
	public AttachmentTypeEventInfoLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Three slots: 0 is the container, 1 the first (name) line and 2 the second (address)
		// line.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.descriptionLocationFirst = (TextView) bindings[1];
		this.descriptionLocationFirst.setTag(null);
		this.descriptionLocationSecond = (TextView) bindings[2];
		this.descriptionLocationSecond.setTag(null);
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
	 * Accepts only id 59 and casts the object to Location; any other id returns false without
	 * touching state.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable_object) {
		boolean variable_variable_set = true;
		if (59 == variableId) {
			setLocation((Location) variable_object);
		} else {
			variable_variable_set = false;
		}
		return variable_variable_set;
	}
	
	/**
	 * Example: called once after construction, the flags go from 2 to 3; executeBindings reads 3,
	 * clears the field to 0 and rebinds both lines.
	 */
	public void setLocation(@Nullable Location Location) {
		this.location = Location;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}
	
	@Nullable
	public Location getLocation() {
		return this.location;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the same lock the setter uses, so a location set
		// mid-pass leaves its bit for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final Location location = this.location;
		String locationName = null;
		String locationAddress = null;
		int firstMaxLines = 0;
		int secondMaxLines = 0;
		int firstVisibility = 0;
		int secondVisibility = 0;
		if ((dirtyFlags & 3L) != 0) {
			// With a null location both strings stay null, so both lines end up GONE with a max of
			// 2 lines each.
			if (location != null) {
				// read location.address
				locationAddress = location.getAddress();
				// read location.name
				locationName = location.getName();
			}
			
			// Visibility treats null and "" the same, so a line with no text is hidden.
			boolean nameIsEmpty = locationName == null || locationName.isEmpty();
			boolean addressIsEmpty = locationAddress == null || locationAddress.isEmpty();
			
			// a missing line leaves room for the other one to wrap onto two lines
			firstMaxLines = locationAddress == null ? 2 : 1;
			// Example: name "Hall" with a null address makes the first line VISIBLE with up to 2
			// lines and the second line GONE with a limit of 1.
			secondMaxLines = locationName == null ? 2 : 1;
			firstVisibility = nameIsEmpty ? View.GONE : View.VISIBLE;
			secondVisibility = addressIsEmpty ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 3L) != 0) {
			
			// The default values of 0 are never written to the views, because this block runs
			// under the same mask as the block that computes the real values.
			this.descriptionLocationFirst.setMaxLines(firstMaxLines);
			TextViewBindingAdapter.setText(this.descriptionLocationFirst, locationName);
			this.descriptionLocationFirst.setVisibility(firstVisibility);
			this.descriptionLocationSecond.setMaxLines(secondMaxLines);
			TextViewBindingAdapter.setText(this.descriptionLocationSecond, locationAddress);
			this.descriptionLocationSecond.setVisibility(secondVisibility);
		}
	}
	@NonNull
	public static AttachmentTypeEventInfoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AttachmentTypeEventInfoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (AttachmentTypeEventInfoLocationBinding)DataBindingUtil.<AttachmentTypeEventInfoLocationBinding>inflate(inflater, R.layout.attachment_type_event_info_location, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoLocationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AttachmentTypeEventInfoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.attachment_type_event_info_location, null, false), bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoLocationBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Rejects any view whose tag is not this layout's tag string by throwing RuntimeException,
	 * which protects the slot casts in the constructor.
	 */
	@NonNull
	public static AttachmentTypeEventInfoLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/attachment_type_event_info_location_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AttachmentTypeEventInfoLocationBinding(bindingComponent, view);
	}
	
	/**
	 * Returns false because no observable fields were registered (0 passed to super), so changes
	 * made inside a Location are not seen; only setLocation or invalidateAll mark this binding
	 * dirty.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
}
