/*
 * Pairs a status code with an ArtsForTagFoundation page by overriding BaseResponse's status and
 * payload.
 */
package ru.calvovel.android.network.foundation.models.tags

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * The payload type brings the nested art list and cursor into the same decode.
 */
@Serializable
data class ArtsForTagFoundationResponse(
    override val status: Int,
    override val payload: ArtsForTagFoundation
) : BaseResponse<ArtsForTagFoundation>()
