/*
 * Decoded reply of the upsale endpoint, a status number and an UpsalePayload, fixing
 * BaseResponse's type parameter to that payload.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class UpsaleResponse(
    override val status: Int,
    override val payload: UpsalePayload,
): BaseResponse<UpsalePayload>()
