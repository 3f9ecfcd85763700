/*
 * Draws the round thumb of the reader's seek bar as a circle of the shared thumb size, filled with
 * the reader's primary color.
 */
package ru.calvovel.android.reader.uikit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.calvovel.android.reader.uikit.color.LitresReaderColors

@Composable
fun ReaderSeekbarThumb(readerColors: LitresReaderColors, hidden: Boolean = false) {
    // When hidden, the function returns before emitting any layout, so the thumb takes no space
    // and draws nothing.
    if (hidden) {
        return
    }
    Box(
        modifier = Modifier
            .size(seekbarThumbSize)
            .background(color = readerColors.primary, shape = CircleShape)
    )
}
