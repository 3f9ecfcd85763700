/*
 * Serializable response holding a SetPhoneByOtpPayload and an integer status, both overriding the
 * abstract members of BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SetPhoneByOtpResponse(
    override val payload: SetPhoneByOtpPayload,
    override val status: Int
) : BaseResponse<SetPhoneByOtpPayload>()
