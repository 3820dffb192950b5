/*
 * Keeps an EditText holding a Twitter item's embedded code in two-way sync with a TwitterItem.
 * setItem or setVariable sets dirty bit 1 and requests a rebind, and executeBindings copies the
 * item's embedded code into the field whenever bit 1 or bit 2 is set. Only a full refresh (bit 2,
 * from invalidateAll) installs the listener that writes each edit back to the item current at that
 * moment. The title, info text, URL label and rearrange icon are held for callers but never
 * written here. The factories inflate or wrap the layout, and bind checks the root tag first.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calravex.calravex.R;
import com.calravex.calravex.events.edit.ui.adapter.twitter.TwitterItem;

public class EditAdvancedDescriptionTwitterBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Four views are found by id into slots 2 to 5; only the code field in slot 1 is tagged,
		// and slot 0 is the root.
		sViewsWithIds.put(R.id.icon_rearrange, 2);
		sViewsWithIds.put(R.id.element_title, 3);
		sViewsWithIds.put(R.id.embedded_code_info, 4);
		sViewsWithIds.put(R.id.twitter_url, 5);
	}

	@NonNull
	public final TextView elementTitle;
	@NonNull
	public final EditText embeddedCode;
	@NonNull
	public final TextView embeddedCodeInfo;
	@NonNull
	public final View iconRearrange;
	@Nullable
	private TwitterItem mItem;
	/**
	 * All bits set until invalidateAll in the constructor assigns 2; bit 1 means a new item, bit 2
	 * a full refresh.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	public final TextView twitterUrl;

	public EditAdvancedDescriptionTwitterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots, indices 0 to 5, matching the casts that follow.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.elementTitle = (TextView) bindings[3];
		this.embeddedCode = (EditText) bindings[1];
		this.embeddedCode.setTag(null);
		this.embeddedCodeInfo = (TextView) bindings[4];
		this.iconRearrange = (View) bindings[2];
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// twitterUrl keeps its tag untouched, like the other views looked up by id.
		this.twitterUrl = (TextView) bindings[5];
		setRootTag(root);
		// The first pass writes null text and installs the edit listener, since invalidateAll sets
		// bit 2.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any pending bits with 2, which both reloads the text and reinstalls the
			// watcher.
			mDirtyFlags = 2;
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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any other id is declined with false and no side effect.
		if (17 == variableId) {
			setItem((TwitterItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable TwitterItem Item) {
		this.mItem = Item;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		// Sets only bit 1, so the next pass reloads the code but does not reinstall the listener,
		// which finds the new item through mItem anyway.
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Nullable
	public TwitterItem getItem() {
		return mItem;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshot and clear under the lock, so a setItem call during this pass marks a new bit
		// and is handled on a later pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final TwitterItem item = mItem;
		final String itemEmbeddedCode;

		// Either bit reloads the code; a null item leads to null text in the field.
		if ((dirtyFlags & 3) != 0) {


			if (item != null) {
				// read item.embeddedCode
				itemEmbeddedCode = item.getEmbeddedCode();
			}
			else {
				itemEmbeddedCode = null;
			}
		}
		else {
			itemEmbeddedCode = null;
		}
		if ((dirtyFlags & 3) != 0) {

			// The adapter skips the update when the field already holds equal text, keeping the
			// cursor where the user left it.
			TextViewBindingAdapter.setText(this.embeddedCode, itemEmbeddedCode);
		}
		if ((dirtyFlags & 2) != 0) {

			// Runs only on a full refresh; the before, on-change and after hooks stay null and
			// only the inverse listener is attached.
			TextViewBindingAdapter.setTextWatcher(this.embeddedCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, embeddedCodeandroidTextAttrChanged);
		}
	}
	@NonNull
	public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<EditAdvancedDescriptionTwitterBinding> inflate(inflater, R.layout.edit_advanced_description_twitter, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionTwitterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.edit_advanced_description_twitter, null, false), bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionTwitterBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionTwitterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/edit_advanced_description_twitter_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new EditAdvancedDescriptionTwitterBinding(bindingComponent, view);
	}
	/**
	 * Created during field initialization, before the constructor body runs, so it is ready for
	 * the first pass.
	 */
	private InverseBindingListener embeddedCodeandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of item.embeddedCode
			String itemEmbeddedCode = TextViewBindingAdapter.getTextString(embeddedCode);
			// Reads mItem at edit time; if no item is set, the edit is not stored anywhere but the
			// view.
			TwitterItem item = mItem;
			// item != null
			if (item != null) {
				item.setEmbeddedCode(((java.lang.String) itemEmbeddedCode));
			}
		}
	};
}
