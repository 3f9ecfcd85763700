/*
 * Maps media-type constants to their wire strings; only JSON exists.
 */
package zaltafen.sdk.global.network.models

internal enum class MimeType(val type: String) {
    APPLICATION_JSON("application/json")
}
