/*
 * Shows an indeterminate circular spinner with rounded stroke ends. It is 4 dp thick unless the
 * caller passes another width, and it is tinted with the theme accent unless a colour is given.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun ReaderProgress(
    modifier: Modifier = Modifier,
    color: Color? = null,
    strokeWidth: Dp = 4.dp,
) {
    // A null colour falls back to the current accent, so callers pass a colour only to override
    // the theme.
    CircularProgressIndicator(
        modifier = modifier,
        color = color ?: LocalLitresReaderColors.current.accent,
        strokeWidth = strokeWidth,
        strokeCap = StrokeCap.Round,
    )
}
