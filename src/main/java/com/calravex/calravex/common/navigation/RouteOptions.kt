package com.calravex.calravex.common.navigation

import android.os.Bundle

// Some callers fill route options with the Intent method name.
fun Bundle.putExtra(key: String, value: String?) = putString(key, value)

fun Bundle.putExtra(key: String, value: Int) = putInt(key, value)
