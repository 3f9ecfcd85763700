/*
 * Adds three radio rows for screen orientation, with dividers between them, to the caller's
 * column. Clicking a row sends an ActivityInfo orientation constant through onOrientationChange:
 * UNSPECIFIED for auto, PORTRAIT for vertical and LANDSCAPE for horizontal. Each row's selection
 * comes from its own Boolean State. Nothing here keeps the three rows mutually exclusive, so that
 * is up to the caller.
 */
package app.reader.settings

import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ReaderSettingsDivider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingRadioRow

/**
 * Orientation section content.
 */
@Composable
public fun ColumnScope.OrientationSectionContent(
    autoSelected: State<Boolean>,
    onOrientationChange: (Int) -> Unit,
    verticalSelected: State<Boolean>,
    horizontalSelected: State<Boolean>,
) {
    // SCREEN_ORIENTATION_UNSPECIFIED leaves the choice to the system. Every click lambda is
    // remembered with onOrientationChange as the key, so it is rebuilt only when the callback
    // changes.
    SettingRadioRow(
        title = stringResource(R.string.reader_orientation_auto),
        description = null,
        selected = autoSelected,
        onClick = remember(onOrientationChange) {
            { onOrientationChange(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) }
        },
    )
    // Dividers sit only between rows, giving two dividers for three rows and none at the ends.
    ReaderSettingsDivider()
    SettingRadioRow(
        title = stringResource(R.string.reader_orientation_vertical),
        description = null,
        selected = verticalSelected,
        onClick = remember(onOrientationChange) {
            { onOrientationChange(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) }
        },
    )
    ReaderSettingsDivider()
    // Landscape is sent for the horizontal row.
    SettingRadioRow(
        title = stringResource(R.string.reader_orientation_horizontal),
        description = null,
        selected = horizontalSelected,
        onClick = remember(onOrientationChange) {
            { onOrientationChange(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) }
        },
    )
}
