/*
 * Renders the screenshot field by nesting ScreenshotFieldContent in ScreenshotFieldLayout inside a
 * ComposeContainer; the observable screenshot list and the callbacks pass through unchanged.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

@Composable
internal fun ScreenshotFieldCompose(
    callbacks: ScreenshotFieldCallbacks,
    screenshots: SnapshotStateList<ImageData>
) {
    ComposeContainer {
        ScreenshotFieldLayout {
            ScreenshotFieldContent(screenshots, callbacks)
        }
    }
}
