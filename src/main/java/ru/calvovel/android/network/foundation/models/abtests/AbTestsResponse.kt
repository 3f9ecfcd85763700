/*
 * Pairs an integer status with an AbTestsPayload by overriding the status and payload members of
 * BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.abtests

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AbTestsResponse(
    override val status: Int,
    override val payload: AbTestsPayload,
) : BaseResponse<AbTestsPayload>()
