/*
 * Pairs a screenshot's file name with its file contents held as a string.
 */
package feedback.shared.sdk.api.network.entities

data class ScreenshotResult(
    val fileName: String,
    val fileData: String
)
