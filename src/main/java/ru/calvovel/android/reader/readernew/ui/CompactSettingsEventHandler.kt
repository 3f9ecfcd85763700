/*
 * Dispatches compact settings panel events. A full settings request hides the compact panel and
 * hands it an action built from the same hosts, a font request opens the picker, and a close event
 * does nothing.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactEvent

// Обработчик событий compact настроек (диспатч по типу, логика из ReaderHosts)
internal class CompactSettingsEventHandler(
    private val hosts: ReaderHosts,
) : (ReaderSettingsCompactEvent) -> Unit {

    override fun invoke(event: ReaderSettingsCompactEvent) {
        when (event) {
            is ReaderSettingsCompactEvent.OpenFull -> hosts.compactSettings.hide(OpenFullSettingsAction(hosts))
            is ReaderSettingsCompactEvent.OpenFontPicker -> hosts.fontPicker.open()
            is ReaderSettingsCompactEvent.Closed -> {}
        }
    }
}
