// Stand-in for com.google.android.exoplayer2.MediaItem of the ExoPlayer library (not served here):
// the address of one piece of media.
package com.google.android.exoplayer2;

public final class MediaItem {
    private final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
