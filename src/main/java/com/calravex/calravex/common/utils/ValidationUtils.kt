/*
 * String checks for form input: email shape, name and password length, and whitespace in a
 * password.
 */
package com.calravex.calravex.common.utils

import android.util.Patterns

private const val MIN_NAME_LENGTH = 2
private const val MAX_NAME_LENGTH = 64
private const val MIN_PASSWORD_LENGTH = 6
private const val MAX_PASSWORD_LENGTH = 64

fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Bounds are inclusive: a 2- or 64-character name passes, while 1 or 65 characters fails.
 */
fun String.isValidNameLength() = length in MIN_NAME_LENGTH..MAX_NAME_LENGTH

fun String.isValidPasswordLength() = length in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH

fun String.passwordContainsWhitespaces() = any { it.isWhitespace() }
