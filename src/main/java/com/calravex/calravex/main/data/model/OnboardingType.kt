/*
 * Singleton marker for one authentication mode that holds no state of its own.
 */
package com.calravex.calravex.main.data.model

object OnboardingType : AuthType()
