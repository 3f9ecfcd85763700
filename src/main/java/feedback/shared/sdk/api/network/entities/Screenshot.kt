/*
 * Holds two optional strings, create and upload, each of which may be null.
 */
package feedback.shared.sdk.api.network.entities

internal data class Screenshot(
    val create: String?,
    val upload: String?
)
