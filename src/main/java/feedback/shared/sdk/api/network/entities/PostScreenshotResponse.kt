/*
 * Wraps a single status string read from a screenshot post reply.
 */
package feedback.shared.sdk.api.network.entities

data class PostScreenshotResponse(
    val status: String
)
