/*
 * Holds a message and a numeric status code from a visits reply.
 */
package feedback.shared.sdk.api.network.entities

data class PostVisitsResponse(
    val message: String,
    val statusCode: Int
)
