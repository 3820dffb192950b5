/*
 * Error passed to the sign-in callback when Google sign-in returns RESULT_CANCELED.
 */
package com.calravex.calravex.auth.providers

class GoogleLoginCancelled(resultCode: Int): RuntimeException("google login was cancelled: $resultCode")
