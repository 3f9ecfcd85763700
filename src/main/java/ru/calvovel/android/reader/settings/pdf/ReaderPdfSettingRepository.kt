/*
 * Contract for persisting PDF reader settings by preference key.
 */
package ru.calvovel.android.reader.settings.pdf

interface ReaderPdfSettingRepository {
    fun updateSettingNumberValue(key: String, value: Int)
    fun updateSettingBooleanValue(key: String, value: Boolean)
}
