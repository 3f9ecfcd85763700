/*
 * Decodes the safe-mode response body, whose content sits under a JSON "data" key.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSafeModeResponsePayload(
    @SerialName("data")
    val data: UserSafeModeResponseData,
)
