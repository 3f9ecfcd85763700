/*
 * Top-level decoded response that pairs an integer status with the devices payload; both override
 * members declared by BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.user.devices

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class UserDevicesResponseDto(
    override val status: Int,
    override val payload: UserDevicesPayloadDto
) : BaseResponse<UserDevicesPayloadDto>()
