package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/** Dialog body that renders the Compose content for the screenshot preview. */
internal fun screenshotPreviewContent(
    dialog: ScreenshotPreviewDialog,
): @Composable () -> Unit = {
    val items = dialog.items
    screenshotPreviewPage(
        initialIndex = items.indexOf(dialog.currentItem),
        items = items,
        onClose = dialog.dismissCallback,
    )
}
