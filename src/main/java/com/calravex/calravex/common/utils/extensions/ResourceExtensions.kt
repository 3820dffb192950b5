/*
 * Resolves colors across API levels and resources for a lifecycle owner.
 */
package com.calravex.calravex.common.utils.extensions

import android.content.Context
import android.content.res.Resources
import android.os.Build

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

fun Context.getVersionedColor(@ColorRes resId: Int) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getResources().getColor(resId, this.theme)
    } else {
        ContextCompat.getColor(this, resId)
    }

fun LifecycleOwner.resources(): Resources = getView( this ).resources!!
