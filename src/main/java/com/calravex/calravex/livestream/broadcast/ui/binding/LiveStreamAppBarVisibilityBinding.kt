/*
 * Fades the app bar group in when isVisible is true and out otherwise, using the shared
 * performFadeIn and performFadeOut view animations.
 */
package com.calravex.calravex.livestream.broadcast.ui.binding

import android.view.ViewGroup
import com.calravex.calravex.common.ui.binding.AppBarVisibilityBinding
import com.calravex.calravex.common.utils.anim.performFadeIn
import com.calravex.calravex.common.utils.anim.performFadeOut

class LiveStreamAppBarVisibilityBinding : AppBarVisibilityBinding {

    override fun setVisibilityState(view: ViewGroup, isVisible: Boolean) {
        if (isVisible) {
            view.performFadeIn()
        } else {
            view.performFadeOut()
        }
    }
}
