/*
 * Renders two labelled sliders in a padded column, one for line spacing and one for side margin.
 * Each slider takes its current value from a caller-owned State and its bounds from
 * TypographySettings. A change is reported by passing onTypographyChange an updater function
 * rather than a finished object. The caller then applies the updater to whatever
 * TypographySettings it currently holds, and only the touched field is replaced.
 */
package app.reader.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SliderWithLabel

/**
 * Content for Line Spacing &amp; Margins section.
 */
@Composable
public fun LineSpacingMarginContent(
    lineSpacing: State<Int>,
    onTypographyChange: ((TypographySettings) -> TypographySettings) -> Unit,
    sideMargin: State<Int>,
) {
    // The column has no start padding, only top, end and bottom.
    Column(
        modifier = Modifier.padding(
            top = 12.dp,
            end = 4.dp,
            bottom = 12.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The State is handed on without being read here, so this function itself does not
        // subscribe to it. The updater lambda is remembered with onTypographyChange as the key, so
        // the slider gets the same instance across recompositions until the caller passes a
        // different function.
        SliderWithLabel(
            label = stringResource(R.string.reader_setting_line_spacing),
            icon = ImageVector.vectorResource(R.drawable.ic_reader_settings_interval_stroke),
            value = lineSpacing,
            range = TypographySettings.lineSpacingRange,
            onValueChange = remember(onTypographyChange) {
                { value: Int -> onTypographyChange { it.copy(lineSpacing = value) } }
            },
        )
        // This is a fixed 8dp gap between the two sliders.
        Spacer(modifier = Modifier.height(8.dp))
        // The side margin slider follows the same pattern. Its updater copies only sideMargin, so
        // other fields keep the caller's values. For example, a held lineSpacing of 5 with the
        // margin dragged to 12 yields a copy with lineSpacing 5 and sideMargin 12.
        SliderWithLabel(
            label = stringResource(R.string.reader_settings_side_margins_title),
            icon = ImageVector.vectorResource(R.drawable.ic_reader_settings_paddings),
            value = sideMargin,
            range = TypographySettings.sideMarginRange,
            onValueChange = remember(onTypographyChange) {
                { value: Int -> onTypographyChange { it.copy(sideMargin = value) } }
            },
        )
    }
}
