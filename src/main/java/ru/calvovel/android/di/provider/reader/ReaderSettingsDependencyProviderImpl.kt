/*
 * Supplies reader settings to the account side: the dark-mode flag is read from the theme manager,
 * saving is delegated to the book settings storage, and the auto seek-bar value is a constant.
 */
package ru.calvovel.android.di.provider.reader

import ru.calvovel.android.account.di.ReaderSettingsDependencyProvider
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.network.models.reader.OReaderBook
import ru.calvovel.android.reader.settings.data.storage.ReaderBookSettingsStorage

class ReaderSettingsDependencyProviderImpl(
    private val darkThemeManager: LTDarkThemeManager,
    private val readerBookSettingsStorage: ReaderBookSettingsStorage
) : ReaderSettingsDependencyProvider {
    /**
     * The getter reads the manager on every access, so a theme change shows up without any caching
     * here.
     */
    override val isDarkMode: Boolean get() = darkThemeManager.isModeDark
    override fun saveSettings(oReaderBook: OReaderBook) {
        readerBookSettingsStorage.saveSettings(oReaderBook)
    }

    /**
     * Always -1, whatever the book or settings.
     */
    override fun provideAutoValueSeekBar(): Int = -1
}
