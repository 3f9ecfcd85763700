/*
 * Persists PDF reader setting values into LTPreferences, writing each value under exactly the key
 * the caller passes, with no validation or transformation.
 */
package ru.calvovel.android.reader.settings.pdf

import ru.calvovel.android.core.preferences.LTPreferences

class ReaderPdfSettingRepositoryImpl(
    val preferences: LTPreferences,
) : ReaderPdfSettingRepository {
    override fun updateSettingNumberValue(key: String, value: Int) {
        preferences.putInt(key, value)
    }

    override fun updateSettingBooleanValue(key: String, value: Boolean) {
        preferences.putBoolean(key, value)
    }
}
