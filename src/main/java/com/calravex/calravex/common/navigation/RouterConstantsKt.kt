/*
 * String keys for routing values kept in a Bundle, grouped into auth-related keys and keys
 * recording where navigation came from.
 */
package com.calravex.calravex.common.navigation

const val BUNDLE_KEY_AUTH_REPLACE_STACK = "_AUTH_REPLACE_STACK"
const val BUNDLE_KEY_AUTH_ENFORCED = "_AUTH_ENFORCED"
const val BUNDLE_KEY_AUTH_FLOW_TYPE = "auth_flow_type"
const val BUNDLE_KEY_ROUTE_TARGET = "route_target"

const val BUNDLE_KEY_CONTINUE_FROM_AUTH = "continuedFromAuth"
const val BUNDLE_KEY_NAVIGATED_FROM_SPLASH = "NAVIGATED_FROM_SPLASH"
