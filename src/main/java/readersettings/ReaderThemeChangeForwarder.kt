/*
 * Forwards a theme change from the theme view to the adapter's listener as a string setting for
 * this item's reader setting.
 */
package readersettings

import ru.calvovel.android.reader.settings.adapter.theme.ReaderSettingsThemeAdapter
import ru.calvovel.android.reader.settings.adapter.theme.ReaderSettingsThemeAdapterItem
import ru.calvovel.android.reader.settings.view.ReaderSettingThemeView

internal class ReaderThemeChangeForwarder(
    val adapter: ReaderSettingsThemeAdapter,
    val item: ReaderSettingsThemeAdapterItem,
) : ReaderSettingThemeView.OnThemeChangeListener {

    override fun onThemeChanged(theme: String?) {
        // The !! means a null theme throws NullPointerException instead of reaching the listener.
        adapter.listener.onReaderSettingStringChanged(item.readerSetting, theme!!)
    }
}
