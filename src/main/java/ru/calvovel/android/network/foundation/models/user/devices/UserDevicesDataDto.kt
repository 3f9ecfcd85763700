/*
 * Holds the list of user devices decoded from JSON by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.user.devices

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * If the devices key is missing, it decodes as an empty list.
 */
@OpenApiName("UserDevicesListSerializer")
@Serializable
data class UserDevicesDataDto(
    val devices: List<UserDeviceDto> = emptyList()
)
