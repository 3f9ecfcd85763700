/*
 * Settings response whose status and payload override BaseResponse members, fixing its payload
 * type to UserSettingsResponsePayload.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class UserSettingsResponse(
    override val status: Int,
    override val payload: UserSettingsResponsePayload
) : BaseResponse<UserSettingsResponsePayload>()
