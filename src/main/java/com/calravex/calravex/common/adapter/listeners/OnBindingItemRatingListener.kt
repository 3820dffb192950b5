/*
 * Callback contract for reporting a rating change from a bound item's RatingBar.
 */
package com.calravex.calravex.common.adapter.listeners

import android.widget.RatingBar
import androidx.databinding.ViewDataBinding

interface OnBindingItemRatingListener {
    fun onRatingChanged(rb: RatingBar, rating: Float, binding: ViewDataBinding)
}
