/*
 * Draws a vector icon at a square size given by the caller, tinted with the reader theme's
 * secondary colour. It has no content description, so accessibility services get no label for it.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

@Composable
internal fun SlotIcon(icon: ImageVector, size: Dp, modifier: Modifier = Modifier) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier.size(size),
        tint = LocalLitresReaderColors.current.secondary,
    )
}
