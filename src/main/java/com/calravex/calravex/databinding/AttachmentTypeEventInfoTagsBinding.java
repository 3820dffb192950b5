/*
 * Shows a single tags string in a text view inside a keywords container. setTags or setVariable
 * with the matching id stores the string, marks a dirty bit and requests a rebind. executeBindings
 * later copies the text into the view, and every static factory ends in the constructor, which
 * maps both views and forces a first full bind.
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

public class AttachmentTypeEventInfoTagsBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
						sViewsWithIds = null;
	}
	
	@NonNull
	public final LinearLayout descriptionKeywords;
	@NonNull
	public final TextView descriptionKeywordsText;
	@Nullable
	private String tags;
	
	/**
	 * Bit 1 marks new tags and bit 2 a full invalidation; the field starts with all bits set and
	 * holds 2 once the constructor has run.
	 */
	private long mDirtyFlags = -1L;
	
	public AttachmentTypeEventInfoTagsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Two slots: 0 is the container and 1 the text view.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.descriptionKeywords = (LinearLayout) bindings[0];
		this.descriptionKeywords.setTag(null);
		this.descriptionKeywordsText = (TextView) bindings[1];
		this.descriptionKeywordsText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * Overwrites any pending bits with 2, which still passes the mask 3 test, so the text is
	 * rewritten.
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
	 * Accepts only id 23 and casts the object to String; a non-String value throws
	 * ClassCastException, and other ids return false.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable_object) {
		boolean variable_variable_set = true;
		if (23 == variableId) {
			setTags((String) variable_object);
		} else {
			variable_variable_set = false;
		}
		return variable_variable_set;
	}
	
	/**
	 * Example: the flags are 2 after construction and become 3 here; executeBindings reads 3,
	 * clears the field to 0 and writes the new text.
	 */
	public void setTags(@Nullable String Tags) {
		this.tags = Tags;
		synchronized (this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}
	
	@Nullable
	public String getTags() {
		return this.tags;
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the setters' lock, so a change that arrives
		// mid-pass leaves its bit for the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		final String tags = this.tags;
		// The string, null included, goes to the view unchanged, with no formatting step.
		if ((dirtyFlags & 3L) != 0) {
			
			TextViewBindingAdapter.setText(this.descriptionKeywordsText, tags);
		}
	}
	@NonNull
	public static AttachmentTypeEventInfoTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static AttachmentTypeEventInfoTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (AttachmentTypeEventInfoTagsBinding)DataBindingUtil.<AttachmentTypeEventInfoTagsBinding>inflate(inflater, R.layout.attachment_type_event_info_tags, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoTagsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent, then runs the view through bind and its tag check.
	 */
	@NonNull
	public static AttachmentTypeEventInfoTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.attachment_type_event_info_tags, null, false), bindingComponent);
	}
	@NonNull
	public static AttachmentTypeEventInfoTagsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Throws RuntimeException unless the view's tag matches this layout's tag string.
	 */
	@NonNull
	public static AttachmentTypeEventInfoTagsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/attachment_type_event_info_tags_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new AttachmentTypeEventInfoTagsBinding(bindingComponent, view);
	}
	
	/**
	 * Returns false because no observable fields are registered (0 passed to super), so only
	 * setTags or invalidateAll cause a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
}
