/*
 * Builds the "other" settings card: three rows are always shown (brightness by gesture, sync, sync
 * dialog confirmation), plus a system brightness row when isProMode is true. Each switch reads a
 * Boolean State, and a click reports the new value through onAction as a matching SettingsAction.
 * The switch only shows the new value once the handler writes it back into misc or
 * systemBrightnessEnabled.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingSwitchRow

/**
 * Settings card with the system brightness, brightness gesture and sync rows. It receives
 * State holders rather than values so reads stay inside the derived states below.
 */
@Suppress("LongMethod")
@Composable
internal fun OtherSettingsSection(
    misc: State<MiscSettings>,
    systemBrightnessEnabled: State<Boolean>,
    onAction: (SettingsAction) -> Unit,
    isProMode: Boolean,
    isTwoColsVisible: Boolean,
) {
    // Keyed on the misc holder, so a new holder object rebuilds the derived state. Otherwise only
    // a change to this one field notifies readers. For example, if misc changes only syncSettings
    // from false to true, this value stays false and its row is not invalidated.
    val brightnessByGesture = remember(misc) { derivedStateOf { misc.value.brightnessByGesture } }
    val syncSettings = remember(misc) { derivedStateOf { misc.value.syncSettings } }
    val syncDialogConfirm = remember(misc) { derivedStateOf { misc.value.syncDialogConfirm } }

    SectionCard(
        title = stringResource(R.string.player_settings_other_title),
    ) {
        Column {
            // The system brightness row is shown only with the extra settings (not on e-ink).
            if (isProMode) {
                // systemBrightnessEnabled is already a Boolean State, so it is passed straight
                // through without a derivedStateOf wrapper.
                SettingSwitchRow(
                    title = stringResource(R.string.reader_settings_system_brightness),
                    checked = systemBrightnessEnabled,
                    onClick = { enabled -> onAction(SettingsAction.ToggleSystemBrightness(enabled)) }
                )
            }
            SettingSwitchRow(
                title = stringResource(R.string.reader_settings_brightness_by_gesture),
                checked = brightnessByGesture,
                onClick = { enabled -> onAction(SettingsAction.ToggleBrightnessByGesture(enabled)) }
            )
            // This is the only row in this card with a description line under its title.
            SettingSwitchRow(
                title = stringResource(R.string.reader_settings_sync_title),
                checked = syncSettings,
                onClick = { enabled -> onAction(SettingsAction.ToggleSyncSettings(enabled)) },
                description = stringResource(R.string.reader_settings_sync_description)
            )
            // The click sends the requested value, not a toggle of the current one. The handler
            // gets an explicit true or false.
            SettingSwitchRow(
                title = stringResource(R.string.reader_setting_need_dialog_position_confirm),
                checked = syncDialogConfirm,
                onClick = { enabled -> onAction(SettingsAction.ToggleSyncDialogConfirm(enabled)) }
            )
        }
    }
}
