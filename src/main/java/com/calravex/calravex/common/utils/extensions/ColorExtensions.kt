/*
 * Converts colours between hex strings, ARGB ints and colour resources, and scales alpha. It also
 * finds the nearest entry in a list of hex colours. Nearness treats the 24 RGB bits as one number
 * rather than comparing each channel.
 */
package com.calravex.calravex.common.utils.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.roundToInt

fun String.adjustAlpha(factor: Float) : String {

    // `Color.parseColor` throws `IllegalArgumentException` for strings it cannot parse.
    val color = Color.parseColor(this)
    return color.adjustAlpha(factor).toHexString()
}

fun Int.toHexString(): String {
    // `%08X` prints a negative Int as eight two's-complement digits, so opaque red 0xFFFF0000
    // becomes "#FFFF0000".
    return String.format("#%08X", this)
}

@ColorInt
fun Int.adjustAlpha(factor: Float): Int {
    // The alpha is rounded, so with factor 0.5 an alpha of 255 gives 127.5, which rounds to 128.
    val alpha = (Color.alpha(this) * factor).roundToInt()
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    return Color.argb(alpha, red, green, blue)
}

fun String.argbHexToFloat(): Float {
    val digits = removePrefix("#")
    // Six digits or fewer get an "ff" alpha prefix, so "#1A2B3C" becomes ff1a2b3c before it is
    // parsed as hex.
    val argbInt = (if (digits.length <= 6)
        "ff$digits"
    else
        digits).toLong(16).toInt()
    // Only the RGB bits count, as a number, so distances compare that number, not colour channels.
    return (argbInt and 0xFFFFFF).toFloat()
}

fun String.argbToRgb(): String {
    // Only 7-character "#RRGGBB" strings are returned unchanged. Otherwise characters 1 and 2 are
    // dropped, so "#80FF0000" becomes "#FF0000"; strings shorter than 3 characters throw.
    if (this.length != 7) {
        return substring(0, 1) + substring(3)
    }
    return this
}

fun String.closestIndexedColor(list: List<String>): Pair<Int, String> {
    // With an empty list the result is index 0 and "#00000000".
    var colorIndex = 0
    var closestColor = "#00000000"
    var distance = Float.MAX_VALUE
    val floatColor = this.argbHexToFloat()
    for ((index, color) in list.withIndex()) {
        val cDistance = abs(floatColor - color.argbHexToFloat())
        // The comparison is strict, so ties keep the earlier entry: for a target of 16, entries 0
        // and 32 are both 16 away, and index 0 wins.
        if (cDistance < distance) {
            distance = cDistance
            colorIndex = index
            closestColor = color
        }
    }
    return Pair(colorIndex, closestColor)
}

fun String.hexToColor() = Color.parseColor(this)

fun @receiver:ColorRes Int.toColor(context: Context) = ContextCompat.getColor(context, this)

fun Int.toColorStateList() = ColorStateList.valueOf(this)

// Forms called with the receiver as first argument.
@JvmName("toHexStringOf")
fun toHexString(color: Int) = color.toHexString()

@JvmName("argbToRgbOf")
fun argbToRgb(color: String) = color.argbToRgb()

@JvmName("closestIndexedColorOf")
fun closestIndexedColor(color: String, list: List<String>) = color.closestIndexedColor(list)

@JvmName("toColorOf")
fun toColor(@ColorRes color: Int, context: Context) = color.toColor(context)
