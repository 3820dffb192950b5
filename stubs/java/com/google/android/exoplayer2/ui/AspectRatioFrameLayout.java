// Stand-in for com.google.android.exoplayer2.ui.AspectRatioFrameLayout of the ExoPlayer library
// (not served here): a plain FrameLayout, without the aspect-ratio sizing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
