/*
 * Serializable response pairing a SocialAuthPayload with an integer status code.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both fields override BaseResponse members, binding its type parameter to SocialAuthPayload.
 */
@Serializable
public data class SocialAuthResponse(
    override val payload: SocialAuthPayload,
    override val status: Int
) : BaseResponse<SocialAuthPayload>()
