/*
 * Singleton marker for another authentication mode, also without any state.
 */
package com.calravex.calravex.main.data.model

object RegisterType : AuthType()
