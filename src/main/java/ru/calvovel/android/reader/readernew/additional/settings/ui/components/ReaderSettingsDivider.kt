/*
 * Draws a 1dp full-width horizontal line filled with the reader theme's surface color. The
 * caller's modifier is applied before the size and background. Caller padding therefore insets the
 * drawn line.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * With no restart scope of its own, the divider is recomposed together with its caller.
 */
@NonRestartableComposable
@Composable
internal fun ReaderSettingsDivider(
    modifier: Modifier = Modifier
) {
    val localLitresReaderColors = LocalLitresReaderColors.current

    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(localLitresReaderColors.surface)
    )
}
