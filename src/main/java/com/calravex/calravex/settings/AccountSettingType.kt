/*
 * Kinds of account setting, each marked by whether its row carries a checkable switch.
 */
package com.calravex.calravex.settings

enum class AccountSettingType(val isCheckable: Boolean) {

    ENABLE_EMAILS(true),
    ENABLE_PUSH_NOTIFICATIONS(true),
    /**
     * Not checkable; this row is handled by an item click instead of a switch.
     */
    DELETE_ACCOUNT(false)
}
