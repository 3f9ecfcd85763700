package ru.calvovel.android.playersettings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.calvovel.android.playersettings.ui.model.PlayerSettingsData

// Bottom sheet content: shows the settings layout with callbacks whose dismiss action closes the sheet.
@Composable
internal fun PlayerSettingsSheetContent(
    callbacks: PlayerSettingsCallbacks,
    onCloseClicked: () -> Unit,
    settingsData: State<PlayerSettingsData>,
) {
    PlayerSettingsLayoutContent(
        callbacks.copy(onCloseClicked = onCloseClicked),
        settingsData,
    )
}
