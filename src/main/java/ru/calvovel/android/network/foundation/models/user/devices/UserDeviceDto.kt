package ru.calvovel.android.network.foundation.models.user.devices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A device the user has signed in on. */
@Serializable
data class UserDeviceDto(
    val id: String,
    @SerialName("device_name") val deviceName: String,
    @SerialName("last_login") val lastLogin: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
