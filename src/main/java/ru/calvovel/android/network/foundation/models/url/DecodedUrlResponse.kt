/*
 * Top-level decoded-URL response: a status code plus the payload, with both fields exposed through
 * BaseResponse's overridden properties.
 */
package ru.calvovel.android.network.foundation.models.url

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class DecodedUrlResponse(
    override val status: Int,
    override val payload: DecodedUrlPayload
) : BaseResponse<DecodedUrlPayload>()
