/*
 * Reply holding an AuthMethodPayload and an integer status, supplying both as overrides of
 * BaseResponse's generic members.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AuthMethodResponse(
    override val payload: AuthMethodPayload,
    override val status: Int,
) : BaseResponse<AuthMethodPayload>()
