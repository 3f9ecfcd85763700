/*
 * Models the MFA reply as a serializable pair of an MfaPayload and an integer status, overriding
 * BaseResponse's typed members.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class MfaResponse(
    override val payload: MfaPayload,
    override val status: Int,
) : BaseResponse<MfaPayload>() { companion object }
