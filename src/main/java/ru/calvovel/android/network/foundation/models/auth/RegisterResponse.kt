/*
 * Serializable registration reply that pairs an integer status with a RegisterPayload, overriding
 * both properties of BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RegisterResponse(
    override val payload: RegisterPayload,
    override val status: Int
) : BaseResponse<RegisterPayload>()
