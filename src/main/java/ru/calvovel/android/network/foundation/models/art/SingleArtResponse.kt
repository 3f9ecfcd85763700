/*
 * Serializable response holding a status code and one SingleArtPayload, overriding both members of
 * BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.art

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SingleArtResponse(
    override val status: Int,
    override val payload: SingleArtPayload
) : BaseResponse<SingleArtPayload>()
