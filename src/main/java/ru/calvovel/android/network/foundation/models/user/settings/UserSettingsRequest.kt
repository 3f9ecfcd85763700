/*
 * Carries settings, platform and updated as JSON strings; none has a default, so decoding requires
 * all three.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsRequest(
    @SerialName("settings")
    val settings: String,
    @SerialName("platform")
    val platform: String,
    @SerialName("updated")
    val updated:String
)
