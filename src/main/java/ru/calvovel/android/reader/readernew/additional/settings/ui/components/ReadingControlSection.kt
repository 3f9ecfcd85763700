/*
 * Builds the paging card: a vertical scroll switcher followed by switches for volume key
 * navigation and reversed tap zones. The switches read single fields of misc through derived
 * states. Every row reports changes through onAction.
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
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingSwitchRow

/**
 * Rows are laid out top to bottom: scroll switcher, volume buttons, reversed tap zones.
 */
@Suppress("LongMethod")
@Composable
internal fun ReadingControlSection(
    pageTurn: State<PageTurnSettings>,
    misc: State<MiscSettings>,
    onAction: (SettingsAction) -> Unit
) {
    // Each value comes from its own derivedStateOf, so a change to one misc field does not
    // recompose readers of the others; each remember is keyed on the holder it reads.
    val volumeKeysEnabled = remember(misc) { derivedStateOf { misc.value.volumeButtonsNav } }
    val tapZonesReversed = remember(misc) { derivedStateOf { misc.value.reverseTapZones } }

    SectionCard(
        title = stringResource(R.string.reader_settings_paging_type_title),
    ) {
        Column {
            // This section reads nothing from pageTurn itself. The holder is only handed on to
            // this switcher.
            SettingsVerticalScrollEnabledSwitcher(
                pageTurn = pageTurn,
                onAction = onAction
            )
            SettingSwitchRow(
                title = stringResource(R.string.reader_setting_use_volume_buttons),
                checked = volumeKeysEnabled,
                onClick = { enabled -> onAction(SettingsAction.ToggleVolumeButtonsNav(enabled)) }
            )
            // Only this row carries a description. The click sends the requested Boolean, not a
            // flip of the stored one.
            SettingSwitchRow(
                title = stringResource(R.string.reader_setting_page_invert_paging_zones),
                checked = tapZonesReversed,
                onClick = { enabled -> onAction(SettingsAction.ToggleReverseTapZones(enabled)) },
                description = stringResource(R.string.reader_setting_page_invert_paging_zones_description)
            )
        }
    }
}
