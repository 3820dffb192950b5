/*
 * Holds the views of the attachment_type_video layout and shows either a thumbnail with a play
 * button or the player container, depending on a playing flag, with the thumbnail image loaded
 * from a video item's URL. Each setter stores its variable, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views whose inputs changed. Bit 0x1 tracks the video item, 0x2 the playing flag and 0x4
 * a full refresh, so a fresh binding redraws everything. Instances come from the static inflate
 * and bind factories, which check the root view's layout tag.
 */
package com.calravex.calravex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calravex.calravex.R;

public class AttachmentTypeVideoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps the description_video id to slot 4, so mapBindings puts that view at bindings[4] for
    // the descriptionVideo field.
    sViewsWithIds.put(R.id.description_video, 4);
  }

  // views
  @NonNull
  public final com.google.android.exoplayer2.ui.PlayerView descriptionVideo;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  public final com.google.android.exoplayer2.ui.AspectRatioFrameLayout playerContainer;

  @NonNull
  public final android.widget.ImageButton thumbPlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView thumbnail;

  // variables
  @Nullable
  private com.calravex.calravex.common.adapter.description.video.VideoItem mVideoAttachment;

  @Nullable
  private java.lang.Boolean mIsPlaying;

  /**
   * Starts with every bit set, so the binding reports pending work from creation; the
   * constructor's invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = -1;

  public AttachmentTypeVideoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills a five-slot array: slots 0 to 3 hold the views whose tags are cleared below, and slot
    // 4 holds the player view found through sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.descriptionVideo = (com.google.android.exoplayer2.ui.PlayerView) bindings[4];
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag once the view is held in a field.
    this.mboundView0.setTag(null);
    this.playerContainer = (com.google.android.exoplayer2.ui.AspectRatioFrameLayout) bindings[3];
    this.playerContainer.setTag(null);
    this.thumbPlay = (android.widget.ImageButton) bindings[2];
    this.thumbPlay.setTag(null);
    this.thumbnail = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.thumbnail.setTag(null);
    setRootTag(root);
    // Schedules a first full bind so the views reflect the null variables before any setter runs:
    // a null isPlaying unboxes to false, which shows the thumbnail and play button and hides the
    // player.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; 0x4 alone is enough because every update check in executeBindings
      // masks with 0x5 or 0x6, and both include it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 22: videoAttachment
    if (22 == variableId) {
      // A value of another type fails the cast with ClassCastException; null passes and clears the
      // item.
      setVideoAttachment((com.calravex.calravex.common.adapter.description.video.VideoItem) variable);
    }
    // 18: isPlaying
    else if (18 == variableId) {
      setIsPlaying((java.lang.Boolean) variable);
    }
    else {
      // An unknown id leaves all state untouched and returns false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setVideoAttachment(@Nullable com.calravex.calravex.common.adapter.description.video.VideoItem VideoAttachment) {
    // The field is written outside the lock; only the dirty bit is synchronized, and the rebind is
    // requested after observers of id 22 are notified.
    this.mVideoAttachment = VideoAttachment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Nullable
  public com.calravex.calravex.common.adapter.description.video.VideoItem getVideoAttachment() {
    return mVideoAttachment;
  }
  public void setIsPlaying(@Nullable java.lang.Boolean IsPlaying) {
    this.mIsPlaying = IsPlaying;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Nullable
  public java.lang.Boolean getIsPlaying() {
    return mIsPlaying;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the pending bits in one locked step, so a setter called during this pass
    // marks a new rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isPlayingBoolean = false;
    int playerContainerVisibility = 0;
    java.lang.String videoAttachmentThumbnailUrl = null;
    int thumbnailVisibility = 0;
    com.calravex.calravex.common.adapter.description.video.VideoItem videoAttachment = mVideoAttachment;
    java.lang.Boolean isPlaying = mIsPlaying;
    int thumbPlayVisibility = 0;

    // Reached when the item changed or on a full refresh; a null item leaves the URL null, and
    // that null is still passed to bindImageUrl below.
    if ((dirtyFlags & 0x5L) != 0) {



        if (videoAttachment != null) {
          // read videoAttachment.thumbnailUrl
          videoAttachmentThumbnailUrl = videoAttachment.getThumbnailUrl();
        }
    }
    // safeUnbox turns a null isPlaying into false. For example, true gives the thumbnail GONE, the
    // play button INVISIBLE (it still takes space) and the player VISIBLE; false or null gives the
    // reverse, with the player GONE.
    if ((dirtyFlags & 0x6L) != 0) {



        // read safeUnbox(isPlaying)
        isPlayingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isPlaying);
        if((dirtyFlags & 0x6L) != 0) {
          if(isPlayingBoolean) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
        }
        // read safeUnbox(isPlaying) ? View.GONE : View.VISIBLE
        thumbnailVisibility = ((isPlayingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read safeUnbox(isPlaying) ? View.INVISIBLE : View.VISIBLE
        thumbPlayVisibility = ((isPlayingBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        // read safeUnbox(isPlaying) ? View.VISIBLE : View.GONE
        playerContainerVisibility = ((isPlayingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Visibilities are applied only when the playing flag or the full-refresh bit is set, so a
    // change to the video item alone leaves them as they are.
    if ((dirtyFlags & 0x6L) != 0) {

      this.playerContainer.setVisibility(playerContainerVisibility);
      this.thumbPlay.setVisibility(thumbPlayVisibility);
      this.thumbnail.setVisibility(thumbnailVisibility);
    }
    // Hands the thumbnail view and a possibly null URL to the app's image adapter.
    if ((dirtyFlags & 0x5L) != 0) {

      com.calravex.calravex.common.binding.BindingAdaptersKt.bindImageUrl(this.thumbnail, videoAttachmentThumbnailUrl);
    }
  }

  @NonNull
  public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (AttachmentTypeVideoBinding) DataBindingUtil.inflate(inflater, R.layout.attachment_type_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttachmentTypeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root's layout params are not resolved against a container,
    // then checks the result through bind.
    return bind(inflater.inflate(R.layout.attachment_type_video, null, false), bindingComponent);
  }

  @NonNull
  public static AttachmentTypeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AttachmentTypeVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not the root tag of attachment_type_video; a view with no tag
    // also fails here.
    if (!"layout/attachment_type_video_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AttachmentTypeVideoBinding(bindingComponent, view);
  }
}
