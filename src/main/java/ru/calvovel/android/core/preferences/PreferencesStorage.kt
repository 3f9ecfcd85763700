/*
 * Keeps a sync time per hub under the key "SYNC" plus the hub id, so hub 42 uses "SYNC42". A key
 * that was never saved reads as 0.
 */
package ru.calvovel.android.core.preferences

import ru.calvovel.android.core.utils.LTTimeUtils

object PreferencesStorage {

    fun getLastSyncTime(hubId: Long): Long =
        LTPreferences.getInstance().getmPrefs().getLong("SYNC$hubId", 0)

    fun saveLastSyncTime(hubId: Long) =
        saveLastSyncTime(hubId, LTTimeUtils.getCurrentTime())

    fun saveLastSyncTime(hubId: Long, time: Long) =
        LTPreferences.getInstance().getmPrefs().edit().putLong("SYNC$hubId", time).apply()
}
