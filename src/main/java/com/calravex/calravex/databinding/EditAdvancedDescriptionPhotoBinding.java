/*
 * Binds one photo row's views to a PhotoItem. The image view shows the item's URL, and the overlay
 * and progress bar show only while the item reports it is loading. setMediaItem or setVariable
 * sets dirty bit 1 and asks for a rebind, and invalidateAll replaces the flags with bit 2.
 * executeBindings later takes and clears the flags under the object's lock and pushes values into
 * the views when either bit is set. The static inflate and bind methods create instances, and bind
 * rejects a view whose root tag does not name this layout.
 */
package com.calravex.calravex.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;
import com.calravex.calravex.common.binding.BindingAdaptersKt;
import com.calravex.calravex.events.edit.ui.adapter.photo.PhotoItem;

public class EditAdvancedDescriptionPhotoBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The title and rearrange icon are looked up by resource id into slots 4 and 5 of the
		// array mapBindings fills; slot 0 is the root and slots 1 to 3 are the tagged views.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.icon_rearrange, 4);
		sViewsWithIds.put(R.id.element_title, 5);
	}

	@NonNull
	public final AppCompatImageView editAdPhoto;
	@NonNull
	public final TextView elementTitle;
	@NonNull
	public final View iconRearrange;
	@Nullable
	private PhotoItem mMediaItem;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll assigns 2 before any pass
	 * runs; bit 1 means the item changed and bit 2 means a full refresh.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	public final View photoOverlay;
	@NonNull
	public final ProgressBar photoUploadIndicator;
	@NonNull
	private final ConstraintLayout mboundView0;

	public EditAdvancedDescriptionPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots, indices 0 to 5; each cast below depends on its index holding that view type.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.editAdPhoto = (AppCompatImageView) bindings[1];
		// Clearing the tag removes the lookup marker from the view once the reference is stored.
		this.editAdPhoto.setTag(null);
		this.elementTitle = (TextView) bindings[5];
		this.iconRearrange = (View) bindings[4];
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.photoOverlay = (View) bindings[2];
		this.photoOverlay.setTag(null);
		this.photoUploadIndicator = (ProgressBar) bindings[3];
		this.photoUploadIndicator.setTag(null);
		// Stores this binding on the root view so DataBindingUtil can find it from the view later.
		setRootTag(root);
		// The first pass shows a null item: null URL, overlay and indicator GONE.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending bit 1 is dropped, but bit 2 alone still passes
			// the mask of 3 and refreshes every bound view.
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
		// Any other id returns false and leaves the item unchanged, so the caller learns the
		// variable does not belong to this layout.
		if (12 == variableId) {
			setMediaItem((PhotoItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMediaItem(@Nullable PhotoItem MediaItem) {
		// Only the flag update is guarded by the lock; the field write is not.
		this.mMediaItem = MediaItem;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Nullable
	public PhotoItem getMediaItem() {
		return mMediaItem;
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
			// Copying and zeroing in one locked step means a setter that runs during this pass
			// sets a fresh bit and causes another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// The item is read once, so every view in this pass is fed from the same object even if
		// setMediaItem runs meanwhile.
		final PhotoItem mediaItem = mMediaItem;
		final boolean mediaItemisLoading;
		final int photoOverlayViewvisibility;
		String mediaItemUrl = null;

		if ((dirtyFlags & 3) != 0) {


			// A null item gives a null URL and not-loading; for example, after setMediaItem(null)
			// the overlay and indicator both become GONE.
			if (mediaItem != null) {
				// read mediaItem.url
				mediaItemUrl = mediaItem.getUrl();
				// read mediaItem.isLoading
				mediaItemisLoading = mediaItem.isLoading();
			}
			else {
				mediaItemisLoading = false;
			}
			if ((dirtyFlags & 3) != 0) {
				if (mediaItemisLoading) {
					dirtyFlags |= 8;
				}
				else {
					dirtyFlags |= 4;
				}
			}


			// read mediaItem.isLoading ? View.VISIBLE : View.GONE
			photoOverlayViewvisibility = mediaItemisLoading ? View.VISIBLE : View.GONE;
		}
		else {
			// Never applied, because the view updates below sit behind the same mask of 3.
			photoOverlayViewvisibility = 0;
		}
		if ((dirtyFlags & 3) != 0) {

			BindingAdaptersKt.bindImageUrl(this.editAdPhoto, mediaItemUrl);
			// Overlay and indicator share one visibility value: isLoading true gives VISIBLE for
			// both, false gives GONE for both.
			this.photoOverlay.setVisibility(photoOverlayViewvisibility);
			this.photoUploadIndicator.setVisibility(photoOverlayViewvisibility);
		}
	}

	@NonNull
	public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<EditAdvancedDescriptionPhotoBinding> inflate(inflater, R.layout.edit_advanced_description_photo, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then goes through bind so the tag check still
		// applies.
		return bind(inflater.inflate(R.layout.edit_advanced_description_photo, null, false), bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionPhotoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionPhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Any other tag, or none, fails here before the constructor can cast child views to the
		// wrong types.
		if (!"layout/edit_advanced_description_photo_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new EditAdvancedDescriptionPhotoBinding(bindingComponent, view);
	}
}
