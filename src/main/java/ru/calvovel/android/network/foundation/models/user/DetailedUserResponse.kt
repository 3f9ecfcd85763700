/*
 * Serializable response pairing an integer status with a DetailedUserPayload through the generic
 * BaseResponse contract.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class DetailedUserResponse(override val status: Int, override val payload: DetailedUserPayload) :
    BaseResponse<DetailedUserPayload>()
