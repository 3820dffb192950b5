/*
 * A Throwable with no message or cause, recognised only by its class.
 */
package com.calravex.calravex.user

class ReportAlreadySubmittedError : Throwable()
