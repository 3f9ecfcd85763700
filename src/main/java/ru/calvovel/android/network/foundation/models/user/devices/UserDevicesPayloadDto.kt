/*
 * Nests the device list under a data key; with no default value, decoding fails if that key is
 * missing.
 */
package ru.calvovel.android.network.foundation.models.user.devices

import kotlinx.serialization.Serializable

@Serializable
data class UserDevicesPayloadDto(
    val data: UserDevicesDataDto
)
