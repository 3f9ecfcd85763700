/*
 * Describes one entry of a backend error detail list, binding the short JSON keys loc, msg and
 * type.
 */
package ru.calvovel.android.analytics.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendEventNetworkError(
    @SerialName("loc") val location: List<String>,
    @SerialName("msg") val message: String,
    @SerialName("type") val type: String
)
