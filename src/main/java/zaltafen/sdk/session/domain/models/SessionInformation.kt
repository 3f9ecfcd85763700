/*
 * Holds a session id and its expiry time, which Gson maps from JSON fields.
 */
package zaltafen.sdk.session.domain.models

import com.google.gson.annotations.SerializedName

internal data class SessionInformation(
    @SerializedName("id")
    val id: String,
    @SerializedName("expiresTime")
    val expiresTime: Long
)
