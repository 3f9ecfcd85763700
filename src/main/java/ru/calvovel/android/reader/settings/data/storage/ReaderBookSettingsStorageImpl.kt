/*
 * Implements the settings storage with the app context and a logger. The update-time calls go
 * straight to ReaderPrefUtils, and saveSettings turns an OReaderBook into an OReaderBookStyle
 * before passing it to that class's save routine.
 */
package ru.calvovel.android.reader.settings.data.storage

import android.content.Context

import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class ReaderBookSettingsStorageImpl(
    private val context: Context,
    private val logger: Logger
) : ReaderBookSettingsStorage {

    /**
     * The time is read back as a String, although it is written as a Long of milliseconds.
     */
    override fun getReaderSettingsLastUpdateTime(): String {
        return ReaderPrefUtils.getSettingsLastUpdateTime(context)
    }

    override fun setReaderSettingsLastUpdateTime(timeInMillis: Long) {
        ReaderPrefUtils.setSettingsLastUpdateTime(context, timeInMillis)
    }

    override fun saveSettings(oReaderBook: OReaderBook) {
        // The style is fully built from the book before anything is saved.
        val remoteSettings = OReaderBookStyle(oReaderBook, context, logger)
        OReaderBookStyle.saveSettings(remoteSettings, context, logger)
    }
}
