/*
 * Keeps an EditText in two-way sync with a TextItem's text. setTextItem or setVariable sets dirty
 * bit 1 and requests a rebind, and executeBindings then copies the item's text into the field. A
 * full refresh (bit 2, set by invalidateAll) also installs a listener that writes each edit back
 * into whichever item is current when the edit happens. The inflate and bind factories build
 * instances, and bind refuses a view whose root tag names another layout.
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
import com.calravex.calravex.events.edit.ui.adapter.text.TextItem;

public class EditAdvancedDescriptionTextBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The title and rearrange icon are found by id into slots 2 and 3; slot 1 is the tagged
		// input field and slot 0 the root.
		sViewsWithIds.put(R.id.text_title, 2);
		sViewsWithIds.put(R.id.icon_rearrange, 3);
	}

	@NonNull
	public final View iconRearrange;
	@NonNull
	public final EditText input;
	@Nullable
	private TextItem mTextItem;
	/**
	 * All bits set until the constructor's invalidateAll assigns 2; bit 1 marks a new item, bit 2
	 * a full refresh.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	public final TextView textTitle;

	public EditAdvancedDescriptionTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Four slots, indices 0 to 3, which the casts below rely on.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.iconRearrange = (View) bindings[3];
		this.input = (EditText) bindings[1];
		this.input.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.textTitle = (TextView) bindings[2];
		setRootTag(root);
		// Because invalidateAll sets bit 2, the first pass both clears the text and installs the
		// edit listener.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 is the only path that installs the text watcher, so edits reach the item only
			// after at least one full refresh has run.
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
		// Any other id returns false and changes nothing.
		if (38 == variableId) {
			setTextItem((TextItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setTextItem(@Nullable TextItem TextItem) {
		this.mTextItem = TextItem;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		// Only bit 1 is set here, so a new item reloads the text but keeps the listener already
		// installed; that listener reads mTextItem at edit time and so follows the new item.
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Nullable
	public TextItem getTextItem() {
		return mTextItem;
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
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final TextItem textItem = mTextItem;
		final String textItemText;

		// A new item or a full refresh reloads the text; a null item yields null text.
		if ((dirtyFlags & 3) != 0) {


			if (textItem != null) {
				// read textItem.text
				textItemText = textItem.getText();
			}
			else {
				textItemText = null;
			}
		}
		else {
			textItemText = null;
		}
		if ((dirtyFlags & 3) != 0) {

			// TextViewBindingAdapter.setText leaves the field untouched when its content already
			// matches, so the cursor is not reset needlessly.
			TextViewBindingAdapter.setText(this.input, textItemText);
		}
		if ((dirtyFlags & 2) != 0) {

			// The three plain hooks stay null; only the inverse listener is attached, and it is
			// called as the text changes.
			TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
		}
	}
	@NonNull
	public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<EditAdvancedDescriptionTextBinding> inflate(inflater, R.layout.edit_advanced_description_text, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.edit_advanced_description_text, null, false), bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionTextBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/edit_advanced_description_text_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new EditAdvancedDescriptionTextBinding(bindingComponent, view);
	}
	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * invalidateAll schedules the pass that installs it.
	 */
	private InverseBindingListener inputandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of textItem.text
			String textItemText = TextViewBindingAdapter.getTextString(input);
			// The item is read at each edit; with no item set, typed text stays only in the view.
			TextItem textItem = mTextItem;
			// textItem != null
			if (textItem != null) {
				textItem.setText(((java.lang.String) textItemText));
			}
		}
	};
}
