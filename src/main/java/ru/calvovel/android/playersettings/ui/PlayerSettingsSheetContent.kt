package ru.calvovel.android.playersettings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.calvovel.android.playersettings.ui.model.PlayerSettingsData

// Bottom sheet content: shows the settings layout with callbacks whose dismiss action closes the sheet.
internal fun playerSettingsSheetContent(
    callbacks: PlayerSettingsCallbacks,
    onDismiss: () -> Unit,
    settingsState: State<PlayerSettingsData>,
): @Composable ColumnScope.() -> Unit = {
    PlayerSettingsLayoutContent(
        callbacks.copy(onDismiss = onDismiss),
        settingsState,
    )
}
