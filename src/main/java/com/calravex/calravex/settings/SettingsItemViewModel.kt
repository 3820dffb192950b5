/*
 * Holds one settings row's display state as observable fields for data binding. setupSetting
 * copies an AccountSetting into these fields, taking isCheckable from the setting's type rather
 * than the setting itself. It keeps the last setting applied, so a repeat call with an equal
 * setting changes nothing.
 */
package com.calravex.calravex.settings

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

class SettingsItemViewModel(app: Application) : AndroidViewModel(app) {

    var type = ObservableField<AccountSettingType>()
    var title = ObservableField<String>()
    var subtitle = ObservableField<String>()
    var icon = ObservableField<Int>()
    var iconColor = ObservableField<Int>()
    var isChecked = ObservableField<Boolean>()
    var isCheckable = ObservableField<Boolean>()
    var enabled = ObservableField<Boolean>()

    private var settings: AccountSetting? = null

    fun setupSetting(s: AccountSetting) {
        if (settings == null || settings != s) {
            settings = s
            type.set(s.type)
            title.set(s.title)
            subtitle.set(s.subtitle)
            icon.set(s.icon)
            iconColor.set(s.iconColor)
            isChecked.set(s.isChecked)
            isCheckable.set(s.type.isCheckable)
            enabled.set(s.enabled)
        }
    }
}
