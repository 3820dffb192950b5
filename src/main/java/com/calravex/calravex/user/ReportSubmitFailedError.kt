/*
 * A message-less Throwable whose meaning comes only from its type.
 */
package com.calravex.calravex.user

class ReportSubmitFailedError : Throwable()
