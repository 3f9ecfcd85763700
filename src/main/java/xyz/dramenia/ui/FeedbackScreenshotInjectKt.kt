/*
 * Hands the screenshot field to the current SDK config's inject call.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

@Composable
internal fun FeedbackScreenshotInject(
    screenshotField: ScreenshotField,
) {
    LocalSdkConfig.current.inject(screenshotField)
}
