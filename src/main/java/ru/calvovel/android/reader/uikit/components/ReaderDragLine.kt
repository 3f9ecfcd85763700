/*
 * Draws a small rounded bar 36 by 5 dp in the reader theme's light grey, placed 16 dp below
 * whatever sits above it.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
fun ReaderDragLine(
    modifier: Modifier = Modifier,
) {
    // Padding comes before size, so the 16 dp gap sits outside the bar and the background fills
    // only the 36 by 5 area. CircleShape on a 5 dp height gives fully round 2.5 dp ends.
    Spacer(
        modifier = modifier
            .padding(top = 16.dp)
            .size(width = 36.dp, height = 5.dp)
            .background(
                color = LocalLitresReaderColors.current.grayLight,
                shape = CircleShape,
            )
            .clickable(enabled = false) {},
    )
}
