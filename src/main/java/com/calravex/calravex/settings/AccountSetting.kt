/*
 * Describes one row of the account settings list: its kind, texts, icon resources and switch
 * state. Rows default to unchecked and enabled.
 */
package com.calravex.calravex.settings

data class AccountSetting(val type: AccountSettingType, val title: String, val subtitle: String, val icon: Int,
                          val iconColor: Int, val isChecked: Boolean = false, val enabled: Boolean = true)
