/*
 * A Throwable with no message or cause, distinguished only by its type.
 */
package com.calravex.calravex.user

class GetUserProfileError : Throwable()
