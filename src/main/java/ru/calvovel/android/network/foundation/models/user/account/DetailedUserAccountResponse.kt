/*
 * Pairs an integer status with a DetailedUserAccountPayload as a serializable BaseResponse
 * subclass, overriding its status and payload.
 */
package ru.calvovel.android.network.foundation.models.user.account

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class DetailedUserAccountResponse(
    override val status: Int,
    override val payload: DetailedUserAccountPayload
) : BaseResponse<DetailedUserAccountPayload>()
