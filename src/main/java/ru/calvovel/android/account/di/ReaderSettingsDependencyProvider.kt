/*
 * Exposes dark-mode state, saving settings for an OReaderBook, and a seek-bar integer.
 */
package ru.calvovel.android.account.di

import ru.calvovel.android.network.models.reader.OReaderBook

interface ReaderSettingsDependencyProvider {
    val isDarkMode:Boolean
    fun saveSettings(book: OReaderBook)
    fun provideAutoValueSeekBar():Int
}
