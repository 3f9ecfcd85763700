/*
 * Serializable response that pairs an integer status with a SocialsPayload.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both properties override members declared by BaseResponse, so callers can treat this like any
 * other response.
 */
@Serializable
data class SocialsResponse(
    override val payload: SocialsPayload,
    override val status: Int
) : BaseResponse<SocialsPayload>()
