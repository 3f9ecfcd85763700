/*
 * Dispatches full settings panel events. Back hides the full panel and passes it an action that
 * reopens compact settings from the same hosts, while Closed is ignored.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullEvent

// Обработчик событий full настроек (диспатч по типу, логика из ReaderHosts)
internal class FullSettingsEventHandler(
    private val hosts: ReaderHosts,
) : (ReaderSettingsFullEvent) -> Unit {

    override fun invoke(event: ReaderSettingsFullEvent) {
        when (event) {
            is ReaderSettingsFullEvent.Back -> hosts.fullSettings.hide(OpenCompactSettingsAction(hosts))
            is ReaderSettingsFullEvent.Closed -> {}
        }
    }
}
