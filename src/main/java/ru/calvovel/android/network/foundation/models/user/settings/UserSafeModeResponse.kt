/*
 * Serializable response that pairs an integer status with a safe-mode payload, overriding both
 * members inherited from BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.user.settings

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
class UserSafeModeResponse(
    override val status: Int,
    override val payload: UserSafeModeResponsePayload,
) : BaseResponse<UserSafeModeResponsePayload>()
