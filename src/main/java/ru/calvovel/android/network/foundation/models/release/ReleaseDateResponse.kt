/*
 * Serializable response envelope that fills BaseResponse's status and payload members, with the
 * payload typed as ReleaseDatePayload.
 */
package ru.calvovel.android.network.foundation.models.release

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ReleaseDateResponse(
    override val status: Int,
    override val payload: ReleaseDatePayload
) : BaseResponse<ReleaseDatePayload>()
