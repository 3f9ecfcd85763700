/*
 * Wraps content in the preview base theme and then the reader theme, whose colors are built from
 * the given palette.
 */
package ru.calvovel.android.reader.uikit.theme

import androidx.compose.runtime.Composable
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.reader.uikit.color.LitresReaderPalette

@Composable
fun PreviewLitresReaderTheme(
    palette: LitresReaderPalette? = LitresReaderPalette.Light,
    content: @Composable () -> Unit,
) {
    // A null palette falls back to Light, the same as the default, so passing null gives the light
    // colors.
    val colors = LitresReaderColors.fromPalette(palette = palette ?: LitresReaderPalette.Light)
    PreviewLitresTheme {
        LitresReaderTheme(
            colors = colors,
            content = content,
        )
    }
}
