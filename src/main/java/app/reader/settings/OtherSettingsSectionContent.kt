/*
 * Lays out the Other Settings switches in the caller's column: sync, need confirmation, system
 * brightness, then an animated brightness-by-gesture row. Every row reports through the single
 * onSettingChange callback as a pair of an OtherSettingToggle and the new checked state, so the
 * caller branches on the enum. isSyncHidden removes both the sync and system brightness rows
 * together with their dividers. isVisible expands and fades the gesture row in or out.
 */
package app.reader.settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ReaderSettingsDivider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingSwitchRow

/**
 * Switches of the "Other Settings" section, told apart in the shared change callback.
 */
public enum class OtherSettingToggle {
    /**
     * Each constant tags one switch row, and the Boolean paired with it in the callback is that
     * row's new checked state.
     */
    SYNC,
    NEED_CONFIRM,
    SYSTEM_BRIGHTNESS,
    BRIGHTNESS_BY_GESTURE,
}

/**
 * Content for the "Other Settings" section: sync, confirmation, system brightness
 * and brightness by gesture.
 */
@Composable
public fun ColumnScope.OtherSettingsSectionContent(
    isSyncHidden: Boolean,
    syncEnabled: State<Boolean>,
    onSettingChange: (Pair<OtherSettingToggle, Boolean>) -> Unit,
    needConfirm: State<Boolean>,
    systemBrightness: State<Boolean>,
    isVisible: Boolean,
    gestureBrightness: State<Boolean>,
) {
    // The same flag also hides the system brightness row below
    if (!isSyncHidden) {
        SettingSwitchRow(
            title = stringResource(R.string.reader_settings_sync_title),
            checked = syncEnabled,
            onClick = remember(onSettingChange) {
                { checked: Boolean -> onSettingChange(OtherSettingToggle.SYNC to checked) }
            },
            description = stringResource(R.string.reader_settings_sync_description),
        )
        // This divider follows the sync row only while that row exists, so a hidden sync row
        // leaves no leading divider above need confirmation.
        ReaderSettingsDivider()
    }

    // The need-confirm row is the only row shown unconditionally.
    SettingSwitchRow(
        title = stringResource(R.string.reader_setting_need_confirm),
        checked = needConfirm,
        onClick = remember(onSettingChange) {
            { checked: Boolean -> onSettingChange(OtherSettingToggle.NEED_CONFIRM to checked) }
        },
    )

    // The divider goes before the system brightness row inside the same condition. When
    // isSyncHidden is true, need confirmation is therefore followed directly by the gesture row,
    // which carries its own divider.
    if (!isSyncHidden) {
        ReaderSettingsDivider()
        SettingSwitchRow(
            title = stringResource(R.string.reader_settings_system_brightness),
            checked = systemBrightness,
            onClick = remember(onSettingChange) {
                { checked: Boolean -> onSettingChange(OtherSettingToggle.SYSTEM_BRIGHTNESS to checked) }
            },
        )
    }

    // Entry combines vertical expansion with a fade-in, and exit combines vertical shrinking with
    // a fade-out, so the surrounding rows move smoothly instead of jumping.
    AnimatedVisibility(
        visible = isVisible,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut()
    ) {
        // The same onSettingChange is passed down, so gesture changes reach the caller through the
        // one shared callback, tagged BRIGHTNESS_BY_GESTURE.
        OtherSettingsAnimatedContent(
            gestureBrightness = gestureBrightness,
            onGestureBrightnessChange = onSettingChange
        )
    }
}
