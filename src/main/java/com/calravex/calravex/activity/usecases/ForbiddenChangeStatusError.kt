/*
 * Error type carrying no message or cause, so it is told apart by its class alone.
 */
package com.calravex.calravex.activity.usecases

class ForbiddenChangeStatusError : Throwable()
