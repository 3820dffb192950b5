package com.calravex.calravex.common.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calravex.calravex.R
import com.calravex.calravex.common.utils.DebounceJobClickListener
import com.calravex.calravex.common.utils.ShortDebounceJobClickListener
import com.google.android.material.tabs.TabLayout

/**
 * Binding adapters the generated bindings call as static functions of BindingAdaptersKt.
 */

@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Marks the view as wrong: activated, and for text views drawn in the error colour.
 */
@BindingAdapter("errorState")
fun setErrorState(view: View, hasError: Boolean) {
    view.isActivated = hasError
    if (view is TextView) {
        view.setTextColor(ContextCompat.getColor(view.context,
            if (hasError) R.color.red_500_primary else R.color.defaultTextColorPrimary))
    }
}

@BindingAdapter("disabledState")
fun setDisabledState(view: View, disabled: Boolean) {
    view.isEnabled = !disabled
    view.alpha = if (disabled) 0.5f else 1f
}

@BindingAdapter("isSelected")
fun isSelected(view: View, selected: Boolean) {
    view.isSelected = selected
}

@BindingAdapter("boldTypeface")
fun setTypeFace(view: TextView, bold: Boolean) {
    view.setTypeface(Typeface.create(view.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL))
}

/**
 * Moves the view below the status bar by the top inset and consumes the insets.
 */
@BindingAdapter("consumeSystemWindowInsets")
fun consumeSystemWindowInsets(view: View, consume: Boolean) {
    if (!consume) return
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val initialTop = params.topMargin
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = initialTop + insets.systemWindowInsetTop
        v.requestLayout()
        insets.consumeSystemWindowInsets()
    }
}

@BindingAdapter("imageUrl")
fun bindImageUrl(view: ImageView, url: String?) {
    Glide.with(view)
        .load(url)
        .apply(RequestOptions().placeholder(R.drawable.ic_image_placeholder).centerCrop())
        .into(view)
}

/**
 * Loads a picture (a URL, a Uri or a file) cropped to a circle, showing [placeholder] until it
 * comes and when there is none.
 */
@BindingAdapter("circularImageUrl", "placeholder")
fun bindCircularImageWithPlaceholder(view: ImageView, url: Any?, placeholder: Drawable?) {
    Glide.with(view)
        .load(url)
        .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
        .into(view)
}

@BindingAdapter("viewPager")
fun bindViewPager(tabLayout: TabLayout, viewPager: ViewPager) {
    tabLayout.setupWithViewPager(viewPager)
}

/**
 * Shows [content] as one link to [link].
 */
@BindingAdapter("content", "link")
fun spanContent(view: TextView, content: String, link: String) {
    spanContent(view, arrayOf(content), arrayOf(link))
}

/**
 * Joins the parts of [contents]; each part whose entry in [links] is not empty links there.
 */
@BindingAdapter("contents", "links")
fun spanContent(view: TextView, contents: Array<String>, links: Array<String>) {
    val text = SpannableStringBuilder()
    contents.forEachIndexed { i, part ->
        val start = text.length
        text.append(part)
        val link = links.getOrNull(i)
        if (!link.isNullOrEmpty()) {
            text.setSpan(URLSpan(link), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    view.text = text
    view.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Tints the image with a colour string such as "#FF8800"; null removes the tint.
 */
@BindingAdapter("srcTint")
fun setSrcTint(view: ImageView, color: String?) {
    ImageViewCompat.setImageTintList(view, color?.let { ColorStateList.valueOf(Color.parseColor(it)) })
}

/**
 * A positive state puts the image in its selected state, a negative one takes it out. The view
 * may be a lookup's nullable result (ColorPickerViewHolder).
 */
@BindingAdapter("imageState")
fun setImageState(view: ImageView?, state: Int) {
    view?.isSelected = state > 0
    view?.setImageState(intArrayOf(android.R.attr.state_selected * state), true)
}

/**
 * With no fixed colour the event colour changes with its calendar: the image shows its "checked"
 * (looping colours) state.
 */
@BindingAdapter("loopImageState")
fun setLoopImageState(view: ImageView, color: String?) {
    view.setImageState(intArrayOf(android.R.attr.state_checked * (if (color == null) 1 else -1)), true)
}

@BindingAdapter("compoundDrawableTint")
fun setCompoundDrawableTint(view: TextView, color: Int) {
    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
}

@BindingAdapter("backgroundColor")
fun bindBackground(view: View, color: String?) {
    color?.let { view.setBackgroundColor(Color.parseColor(it)) }
}

/**
 * Tints the background with a colour int or a colour string.
 */
@BindingAdapter("backgroundTint")
fun bindBackgroundTint(view: View, color: Any?) {
    val value = when (color) {
        is Int -> color
        is String -> Color.parseColor(color)
        else -> return
    }
    ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(value))
}

@BindingAdapter("debounceClickListener")
fun setDebounceClickListener(view: View, listener: DebounceJobClickListener?) {
    view.setOnClickListener(listener)
}

@BindingAdapter("shortDebounceClickListener")
fun setShortDebounceClickListener(view: View, listener: ShortDebounceJobClickListener?) {
    view.setOnClickListener(listener)
}
