/*
 * Binds one video row's views to a VideoItem. The image view shows the item's preview URL, and the
 * overlay and progress bar show only while the item is loading. setMediaItem or setVariable sets
 * dirty bit 1 and requests a rebind, and invalidateAll replaces the flags with bit 2.
 * executeBindings then takes and clears the flags under the object's lock and updates all three
 * bound views when either bit is set. The inflate and bind factories create instances, and bind
 * refuses a view whose root tag names another layout.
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
import com.calravex.calravex.events.edit.ui.adapter.video.VideoItem;

public class EditAdvancedDescriptionVideoBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The rearrange icon and title come from resource ids into slots 4 and 5; slots 1 to 3 are
		// tagged views and slot 0 the root.
		sViewsWithIds.put(R.id.icon_rearrange, 4);
		sViewsWithIds.put(R.id.element_title, 5);
	}

	@NonNull
	public final AppCompatImageView editAdVideo;
	@NonNull
	public final TextView elementTitle;
	@NonNull
	public final View iconRearrange;
	@Nullable
	private VideoItem mMediaItem;
	/**
	 * Every bit is set at first; the constructor's invalidateAll assigns 2. Bit 1 is a new item,
	 * bit 2 a full refresh.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	public final View videoOverlay;
	@NonNull
	public final ProgressBar videoUploadIndicator;

	public EditAdvancedDescriptionVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 0);
		// Six slots, indices 0 to 5; each cast assumes its index holds that view type.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.editAdVideo = (AppCompatImageView) bindings[1];
		this.editAdVideo.setTag(null);
		this.elementTitle = (TextView) bindings[5];
		this.iconRearrange = (View) bindings[4];
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.videoOverlay = (View) bindings[2];
		this.videoOverlay.setTag(null);
		this.videoUploadIndicator = (ProgressBar) bindings[3];
		this.videoUploadIndicator.setTag(null);
		setRootTag(root);
		// The first pass shows the null-item state: no preview URL, overlay and indicator GONE.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning 2 drops any pending bit 1, yet bit 2 still passes the mask of 3, so all
			// views refresh.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True from construction until a pass runs, and again after any setter or
			// invalidateAll call.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Other ids return false and leave the item as it was.
		if (12 == variableId) {
			setMediaItem((VideoItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMediaItem(@Nullable VideoItem MediaItem) {
		this.mMediaItem = MediaItem;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		// Notifies with the same id setVariable matches, then requests a pass that reads the new
		// item.
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Nullable
	public VideoItem getMediaItem() {
		return mMediaItem;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so every field change is declined.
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
			// Taking and zeroing the flags in one locked step lets a concurrent setter's bit
			// survive for the next pass.
			mDirtyFlags = 0;
		}
		// Read once so the preview and both visibilities come from the same item in this pass.
		final VideoItem mediaItem = mMediaItem;
		final boolean mediaItemisLoading;
		final int videoOverlayViewvisibility;
		String mediaItemPreviewUrl = null;

		if ((dirtyFlags & 3) != 0) {


			// A null item gives a null preview URL and not-loading; for example,
			// setMediaItem(null) hides the overlay and indicator.
			if (mediaItem != null) {
				// read mediaItem.isLoading
				mediaItemisLoading = mediaItem.isLoading();
				// read mediaItem.previewUrl
				mediaItemPreviewUrl = mediaItem.getPreviewUrl();
			}
			else {
				mediaItemPreviewUrl = null;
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
			videoOverlayViewvisibility = mediaItemisLoading ? View.VISIBLE : View.GONE;
		}
		else {
			// Not applied, since the view updates below use the same mask of 3.
			videoOverlayViewvisibility = 0;
		}
		if ((dirtyFlags & 3) != 0) {

			BindingAdaptersKt.bindImageUrl(this.editAdVideo, mediaItemPreviewUrl);
			// One value drives both views: isLoading true gives VISIBLE, false gives GONE.
			this.videoOverlay.setVisibility(videoOverlayViewvisibility);
			this.videoUploadIndicator.setVisibility(videoOverlayViewvisibility);
		}
	}
	@NonNull
	public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<EditAdvancedDescriptionVideoBinding> inflate(inflater, R.layout.edit_advanced_description_video, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent or attachment, then routes through bind so the tag check runs.
		return bind(inflater.inflate(R.layout.edit_advanced_description_video, null, false), bindingComponent);
	}

	@NonNull
	public static EditAdvancedDescriptionVideoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EditAdvancedDescriptionVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A mismatched or missing tag stops here, before the constructor casts children to the
		// wrong types.
		if (!"layout/edit_advanced_description_video_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new EditAdvancedDescriptionVideoBinding(bindingComponent, view);
	}
}
