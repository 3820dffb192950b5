/*
 * A Throwable with no message or cause, told apart only by its type.
 */
package com.calravex.calravex.user

class AccountDeletedError : Throwable()
