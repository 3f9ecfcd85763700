package xyz.dramenia.ui

/**
 * Click callbacks of the screenshot field.
 */
data class ScreenshotFieldCallbacks(
    val takeClick: () -> Unit,
    val attachClick: () -> Unit,
    val deleteClick: (ImageData) -> Unit,
    val previewClick: (ImageData) -> Unit,
)
