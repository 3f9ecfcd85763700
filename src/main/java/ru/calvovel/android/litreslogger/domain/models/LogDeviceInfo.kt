/*
 * Serializable record of a device's manufacturer, model and OS name, each stored under a key
 * matching its property name.
 */
package ru.calvovel.android.litreslogger.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogDeviceInfo(
    @SerialName("manufacturer")
    val manufacturer: String,
    @SerialName("model")
    val model: String,
    @SerialName("os")
    val os: String,
)
