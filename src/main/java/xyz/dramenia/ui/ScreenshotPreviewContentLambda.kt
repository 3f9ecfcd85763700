/*
 * Wraps a call back into ScreenshotPreviewDialog.OnComposeContent so that the dialog's content can
 * be composed again with flags captured earlier.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts the dialog's content composition with the updated change flags
class ScreenshotPreviewContentLambda(state: ScreenshotPreviewDialog, changedF: Int) : (Composer, Int) -> Unit {
    private val `$state`: ScreenshotPreviewDialog = state
    private val `$changedFlags`: Int = changedF

    override operator fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is not used; the captured flags, with bit 0x1 set, are
        // passed through updateChangedFlags instead.
        `$state`.OnComposeContent(composer, updateChangedFlags(`$changedFlags` or 0x1))
    }
}
