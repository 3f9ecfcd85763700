/*
 * Renders the brightness-by-gesture switch in its own column, preceded by a divider. The
 * AnimatedVisibilityScope receiver means it is called from inside an AnimatedVisibility, which
 * then shows and hides the divider and switch together. A flip is reported as the pair
 * BRIGHTNESS_BY_GESTURE to the new checked value.
 */
package app.reader.settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ReaderSettingsDivider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingSwitchRow

@Composable
internal fun AnimatedVisibilityScope.OtherSettingsAnimatedContent(
    gestureBrightness: State<Boolean>,
    onGestureBrightnessChange: (Pair<OtherSettingToggle, Boolean>) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider sits inside the animated content, so it disappears along with the row
        // instead of being left dangling when the row is hidden.
        ReaderSettingsDivider()
        // The click lambda is remembered with the callback as the key and tags every change with
        // BRIGHTNESS_BY_GESTURE.
        SettingSwitchRow(
            title = stringResource(R.string.reader_settings_brightness_by_gesture),
            checked = gestureBrightness,
            onClick = remember(onGestureBrightnessChange) {
                { checked: Boolean ->
                    onGestureBrightnessChange(OtherSettingToggle.BRIGHTNESS_BY_GESTURE to checked)
                }
            },
        )
    }
}
