/*
 * Contract for reading and stamping the settings' last update time and for storing a book's reader
 * settings.
 */
package ru.calvovel.android.reader.settings.data.storage

import ru.calvovel.android.network.models.reader.OReaderBook

interface ReaderBookSettingsStorage {
    fun getReaderSettingsLastUpdateTime(): String
    fun setReaderSettingsLastUpdateTime(timeInMillis: Long)
    fun saveSettings(oReaderBook: OReaderBook)
}
