// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer of the ExoPlayer library (not served
// here): it keeps the media item and play state it is given, but decodes and shows nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class SimpleExoPlayer {
    private MediaItem mediaItem;
    private boolean playWhenReady;

    private SimpleExoPlayer() {
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void prepare() {
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void stop() {
        playWhenReady = false;
    }

    public void release() {
        stop();
        mediaItem = null;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }
}
