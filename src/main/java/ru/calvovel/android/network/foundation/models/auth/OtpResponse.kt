/*
 * Serializable response pairing an OtpPayload with an integer status, overriding both members of
 * BaseResponse<OtpPayload>.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class OtpResponse(
    override val payload: OtpPayload,
    override val status: Int,
) : BaseResponse<OtpPayload>()
