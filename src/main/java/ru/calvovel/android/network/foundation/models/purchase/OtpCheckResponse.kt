/*
 * Response to the OTP check: an integer status and an OtpCheckPayload, both overriding
 * BaseResponse's members.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class OtpCheckResponse(
    override val status: Int,
    override val payload: OtpCheckPayload
) : BaseResponse<OtpCheckPayload>()
