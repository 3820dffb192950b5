/*
 * Boolean, float, string and list helpers for branching, rounding down, locating words and
 * slicing.
 */
package com.calravex.calravex.common.utils.extensions

import kotlin.math.floor
import kotlin.math.pow

/**
 * Returns the receiver unchanged, so calls chain, for example flag.onTrue { }.onFalse { }.
 */
fun Boolean.onFalse(body: (Boolean) -> Unit) = this.also {
    if (!it) body.invoke(it)
}

fun Boolean.onTrue(body: (Boolean) -> Unit) = this.also {
    if (it) body.invoke(it)
}

fun Float.roundDownToDecimals(numDecimalPlaces: Int): Float {
    val multiplicationFactor = 10.0.pow(numDecimalPlaces.toDouble())
    val interimVal = this * multiplicationFactor
    // Example: 3.14159f with 2 places gives floor(314.159) / 100 = 3.14.
    return (floor(interimVal) / multiplicationFactor).toFloat()
}

fun String.getSequenceIndexes(wordsToFind: List<String>, ignoreCase: Boolean = false): List<Pair<Int, Int>> {
    val list = mutableListOf<Pair<Int, Int>>()

    wordsToFind.forEach {word ->
        if (word.isEmpty()) {
            // An empty word stops the search and returns only the ranges found so far.
            return list
        }

        val i = this.lastIndexOf(word, ignoreCase = ignoreCase)

        if (i != -1) {
            // Each pair is start inclusive and end exclusive, for the last occurrence of the word.
            list.add(Pair(i, i + word.length))
        }
    }

    return list
}

fun <T> List<T>.trimToRange(trimRange: IntRange?): List<T> =
    if (trimRange != null && size > trimRange.last)
        slice(trimRange)
    else
        this

// Called as onTrue(condition) { } too.
@JvmName("onTrueOf")
fun onTrue(condition: Boolean, body: (Boolean) -> Unit) = condition.onTrue(body)
