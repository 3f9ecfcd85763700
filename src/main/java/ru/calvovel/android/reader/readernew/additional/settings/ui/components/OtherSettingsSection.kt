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

/**
 * Settings card with the animation, status bar, progress and system brightness rows. It receives
 * State holders rather than values so reads stay inside the derived states below.
 */
@Suppress("LongMethod")
@Composable
internal fun OtherSettingsSection(
    misc: State<MiscSettings>,
    systemBrightnessEnabled: State<Boolean>,
    onAction: (SettingsAction) -> Unit,
    isVisible: Boolean,
    brightnessByGesture: Boolean,
) {
    // Each flag is read through derivedStateOf so readers recompose only when that one field
    // changes, not on every MiscSettings update. Keying remember on misc rebuilds the derived
    // state if a different State object is passed in.
    val statusBarModeEnabled = remember(misc) { derivedStateOf { misc.value.statusBarModeEnabled } }
    val progressModeEnabled = remember(misc) { derivedStateOf { misc.value.progressModeEnabled } }
    val animationEnabled = remember(misc) { derivedStateOf { misc.value.animationEnabled } }

    SectionCard(
        title = stringResource(R.string.player_settings_other_title),
    ) {
        Column {
            ReaderHintedSetting(
                label = stringResource(R.string.player_settings_animation),
                isChecked = animationEnabled,
                onCheckedChange = { onAction(SettingsAction.ToggleAnimation) }
            )
            ReaderHintedSetting(
                label = stringResource(R.string.reader_settings_status_bar_hint),
                hint = stringResource(R.string.reader_settings_status_bar_hint_subtitle),
                isChecked = statusBarModeEnabled,
                onCheckedChange = { onAction(SettingsAction.ToggleStatusBarMode) }
            )
            ReaderHintedSetting(
                label = stringResource(R.string.player_settings_book_progress_title),
                hint = stringResource(R.string.player_settings_book_progress_desc),
                isChecked = progressModeEnabled,
                onCheckedChange = { onAction(SettingsAction.ToggleProgressMode) }
            )
            // The brightness row forwards visibility and the gesture flag unchanged, and it shares
            // the same action sink as the toggles.
            SystemBrightnessComposableContent(
                isVisible = isVisible,
                systemBrightnessEnabled = systemBrightnessEnabled,
                isBrightnessByGesture = brightnessByGesture,
                onAction = onAction,
            )
        }
    }
}
