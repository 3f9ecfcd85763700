package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun screenshotList(
    callbacks: ScreenshotFieldCallbacks,
    screenshots: SnapshotStateList<ImageData>,
) {

    // With no screenshots, the fixed 72dp row is not shown.
    if (screenshots.isEmpty()) return

    LazyRow(
        modifier = Modifier.height(72.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Items have no key, so they are tracked by index; removing one shifts later items onto
        // other slots.
        items(
            count = screenshots.size,
            key = null,
            contentType = { null },
            itemContent = { i ->
                val screenshot = screenshots[i]
                ScreenshotItem(
                    screenshot = screenshot,
                    isNew = screenshot.type is ScreenshotType.New,
                    onTap = { callbacks(screenshot, it) },
                )
            }
        )
    }
}
