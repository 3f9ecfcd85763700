/*
 * Serializable response that fills BaseResponse's status and payload, with the payload typed as
 * FiltersPayload.
 */
package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CommonArtResponse(
    override val status: Int,
    override val payload: FiltersPayload
) : BaseResponse<FiltersPayload>()
