/*
 * A Throwable without a message or cause, identified by its class alone.
 */
package com.calravex.calravex.user

class ChangePasswordServerError: Throwable()
