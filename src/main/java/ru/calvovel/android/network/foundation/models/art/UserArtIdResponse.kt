/*
 * Pairs an integer status with a UserArtIdPayload, overriding the status and payload members of
 * BaseResponse so kotlinx.serialization can read and write both.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class UserArtIdResponse(
    override val status: Int,
    override val payload: UserArtIdPayload,
) : BaseResponse<UserArtIdPayload>()
