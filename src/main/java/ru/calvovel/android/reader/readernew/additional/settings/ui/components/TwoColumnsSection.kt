/*
 * Shows a card with one switch row, titled with the two-page mode string and bound to the misc
 * setting twoColumnsLandscape. The switch reads the flag through derived state and reports changes
 * to onAction as ToggleTwoColumnsLandscape actions, so the caller must update misc.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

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

@Composable
fun TwoColumnsSection(
    misc: State<MiscSettings>,
    onAction: (SettingsAction) -> Unit,
) {
    // The State itself, not its value, is handed to SettingSwitchRow, so the flag is read inside
    // that row.
    val isEnabled = remember(misc) {
        derivedStateOf { misc.value.twoColumnsLandscape }
    }
    SectionCard {
        SettingSwitchRow(
            title = stringResource(R.string.reader_settings_two_page_mode),
            checked = isEnabled,
            onClick = { enabled ->
                onAction(SettingsAction.ToggleTwoColumnsLandscape(enabled = enabled))
            }
        )
    }
}
