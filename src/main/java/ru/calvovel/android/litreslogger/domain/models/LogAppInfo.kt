/*
 * Serializable application name and version, nested under a log entry's "application" key.
 */
package ru.calvovel.android.litreslogger.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogAppInfo(
    @SerialName("name") val name: String,
    @SerialName("version") val version: String,
)
