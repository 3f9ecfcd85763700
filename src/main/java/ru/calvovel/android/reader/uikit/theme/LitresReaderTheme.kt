package ru.calvovel.android.reader.uikit.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * Provides the reader colour set to [content] through [LocalLitresReaderColors].
 */
@Composable
fun LitresReaderTheme(
    colors: LitresReaderColors,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalLitresReaderColors provides colors, content = content)
}
