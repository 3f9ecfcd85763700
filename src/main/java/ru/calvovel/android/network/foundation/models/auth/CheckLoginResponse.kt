/*
 * Serializable login-check response that fills in BaseResponse's abstract payload and status with
 * a CheckLoginPayload and an integer status code.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CheckLoginResponse(
    override val payload: CheckLoginPayload,
    override val status: Int
) : BaseResponse<CheckLoginPayload>()
