package xyz.dramenia.ui

/** The captions of the screenshot field's two buttons: take a screenshot, attach one from the gallery. */
data class ScreenshotLabels(
    val takeLabel: String?,
    val attachLabel: String?,
)
