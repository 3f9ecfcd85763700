/*
 * Request body that sets safe mode through one required is_safemode_enabled JSON field.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PutUserSafeModeRequestBody(
    @SerialName("is_safemode_enabled")
    val isSafeModeEnabled: Boolean,
)
