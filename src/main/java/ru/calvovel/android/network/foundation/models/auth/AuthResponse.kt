/*
 * Serializable response envelope that fixes BaseResponse's payload type to AuthPayload and carries
 * an integer status.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AuthResponse(
    override val payload: AuthPayload,
    override val status: Int
) : BaseResponse<AuthPayload>()
