/*
 * Serializable payload whose UrlDataDto is read from and written to the JSON key data.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UrlDataPayload(
    @SerialName("data")
    val data: UrlDataDto
)
