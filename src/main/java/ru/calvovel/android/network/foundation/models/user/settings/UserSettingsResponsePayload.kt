/*
 * Wraps the settings record under the response body's required, non-null data key.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.Serializable

@Serializable
data class UserSettingsResponsePayload(
    val data: UserSettingsResponseData
)
