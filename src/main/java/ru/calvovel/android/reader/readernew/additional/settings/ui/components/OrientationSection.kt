/*
 * Builds the orientation block of the reader settings as a titled SectionCard with one radio row
 * for each ReaderOrientationLock entry. Each row's label is picked per lock value. The selected
 * state comes from the orientation State, and a tap only reports SettingsAction.SelectOrientation
 * to onAction, leaving the caller to update that State.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SectionCard
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingRadioRow

@Composable
internal fun OrientationSection(
    orientation: State<ReaderOrientationLock>,
    onAction: (SettingsAction) -> Unit
) {
    // One radio row per lock value; each row reads only its own derived selection flag.
    SectionCard(
        title = stringResource(R.string.reader_settings_orientation)
    ) {
        // Rows appear in the declaration order of the enum entries.
        ReaderOrientationLock.entries.forEach { lock ->
            val selected = remember(orientation, lock) {
                // If orientation goes from PORTRAIT to AUTO, only the PORTRAIT and AUTO flags
                // change. The LANDSCAPE flag stays false, so its row is not notified.
                derivedStateOf { orientation.value == lock }
            }
            SettingRadioRow(
                title = stringResource(
                    when (lock) {
                        // This when has no else branch, so adding a new lock value stops
                        // compilation until that value gets a label.
                        ReaderOrientationLock.AUTO -> R.string.reader_orientation_auto
                        ReaderOrientationLock.PORTRAIT -> R.string.reader_orientation_vertical
                        ReaderOrientationLock.LANDSCAPE -> R.string.reader_orientation_horizontal
                    }
                ),
                description = null,
                selected = selected,
                onClick = { onAction(SettingsAction.SelectOrientation(lock)) }
            )
        }
    }
}
