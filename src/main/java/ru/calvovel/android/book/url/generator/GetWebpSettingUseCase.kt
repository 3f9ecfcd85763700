/*
 * Reports whether the debug WebP preference is on, reading it from LTPreferences on every call
 * with false as the default.
 */
package ru.calvovel.android.book.url.generator

import ru.calvovel.android.core.preferences.LTPreferences

class GetWebpSettingUseCase(
    private val preferences: LTPreferences
) {

    operator fun invoke(): Boolean {
        return preferences.getBoolean(
            "ru.calvovel.android.PREF_DEBUG_ENABLE_WEBP", false
        )
    }
}
