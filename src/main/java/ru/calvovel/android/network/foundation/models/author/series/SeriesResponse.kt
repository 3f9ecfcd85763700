/*
 * Serializable response that fills BaseResponse's integer status and its payload, with
 * SeriesDataFoundation as the payload type.
 */
package ru.calvovel.android.network.foundation.models.author.series

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SeriesResponse(
    override val status: Int,
    override val payload: SeriesDataFoundation
) : BaseResponse<SeriesDataFoundation>()
