/*
 * Pairs an integer status with an ArtPayload as one serializable response, overriding the status
 * and payload members that BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ArtResponse(override val status: Int, override val payload: ArtPayload) :
    BaseResponse<ArtPayload>()
