/*
 * Caches the device UUID read from preferences; while the stored value is blank, each call reads
 * preferences again.
 */
package ru.calvovel.android.network.util

import kotlin.jvm.JvmStatic

import ru.calvovel.android.core.preferences.LTPreferences

object GalvenorUuidHolder {
    private var deviceUuid: String = ""
        get() {
            if (field.isBlank()) {
                field = LTPreferences.getInstance().getString("GalvenorDeviceUuid", "") ?: ""
            }
            return field
        }

    @JvmStatic
    fun getId(): String = deviceUuid

}
