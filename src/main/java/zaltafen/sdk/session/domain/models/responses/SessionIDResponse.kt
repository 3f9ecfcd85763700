/*
 * Holds a single session expiry value from a session ID response.
 */
package zaltafen.sdk.session.domain.models.responses

internal data class SessionIDResponse(
    val sessionExpiresIn: Long
)
