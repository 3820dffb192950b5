/*
 * Keeps banner visibility and the unread-notifications flag in the default preferences, and the
 * layout size in the app's named preference file. The unread flag is offered as LiveData:
 * getHasUnreadNotificationsObservable seeds it with the stored value and registers a listener for
 * later changes, which removeNotificationsObservable unregisters. Writes use apply, so reads see
 * them at once while the disk write happens in the background.
 */
package com.calravex.calravex.main.repositories

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calravex.calravex.R
import com.calravex.calravex.activity.HAS_UNREAD_NOTIFICATIONS_KEY

private const val BANNER_VISIBILITY_KEY = "banner_visibility"
private const val LAYOUT_SIZE_KEY = "layout_size"

class SharedPreferencesRepository(private val app: Application) : ISharedPreferencesRepository {

    private val defaultPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val hasUnreadNotifications = MutableLiveData<Boolean>()
    /**
     * Held in a field because SharedPreferences keeps listeners only weakly, and unregistering
     * needs the same instance.
     */
    private val unreadListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        if (key == HAS_UNREAD_NOTIFICATIONS_KEY) hasUnreadNotifications.postValue(prefs.getBoolean(key, false))
    }

    /**
     * Defaults to true, so the banner shows until false is stored.
     */
    override fun getBannerVisibilityPreference() = defaultPreferences.getBoolean(BANNER_VISIBILITY_KEY, true)

    override fun setBannerVisibilityPreference(isVisible: Boolean) {
        defaultPreferences.edit().putBoolean(BANNER_VISIBILITY_KEY, isVisible).apply()
    }

    override fun getHasUnreadNotificationsObservable(): LiveData<Boolean> {
        // Setting value directly requires a main-thread caller.
        hasUnreadNotifications.value = defaultPreferences.getBoolean(HAS_UNREAD_NOTIFICATIONS_KEY, false)
        defaultPreferences.registerOnSharedPreferenceChangeListener(unreadListener)
        return hasUnreadNotifications
    }

    override fun removeNotificationsObservable() {
        defaultPreferences.unregisterOnSharedPreferenceChangeListener(unreadListener)
    }

    // The events list keeps its layout size in the app's own preference file (1 unless set).
    override fun getLayoutSizePreference() =
        app.getSharedPreferences(app.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE).getInt(LAYOUT_SIZE_KEY, 1)

    override fun setLayoutSizePreference(size: Int) {
        app.getSharedPreferences(app.getString(R.string.shared_pref_file_key), Context.MODE_PRIVATE).edit().putInt(LAYOUT_SIZE_KEY, size).apply()
    }
}
