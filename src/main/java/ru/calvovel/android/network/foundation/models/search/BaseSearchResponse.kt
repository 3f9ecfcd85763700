/*
 * Search response envelope: kotlinx serialization decodes a status and a SearchPayload into the
 * fields declared by BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
class BaseSearchResponse (
    override val status: Int,
    override val payload: SearchPayload,
) : BaseResponse<SearchPayload>()
