/*
 * Wraps a no-argument callback so that invoking this object runs it.
 */
package com.calravex.calravex.calendar

class AddLinkErrorCallback(val errCb: () -> Unit) : () -> Unit {
    override fun invoke() {
        errCb()
    }
}
