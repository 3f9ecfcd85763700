/*
 * Describes one log entry as a kotlinx.serialization model, nesting application and device details
 * beside its priority, tag, message and timestamp.
 */
package ru.calvovel.android.litreslogger.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes each wire key, so renaming a property keeps the serialized form.
 */
@Serializable
data class LitresLog(
    @SerialName("device_id") val deviceId: String,
    @SerialName("user_id") val userId: Long,
    @SerialName("application") val application: LogAppInfo,
    @SerialName("device") val device: LogDeviceInfo,
    @SerialName("priority") val priority: String,
    @SerialName("tag") val tag: String,
    @SerialName("message") val message: String,
    @SerialName("timestamp") val timestamp: Long
)
