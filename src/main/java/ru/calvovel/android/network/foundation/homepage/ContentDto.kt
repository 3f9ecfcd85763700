/*
 * Serializable holder for one content URL, read from the JSON key content_url.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentDto(
    @SerialName("content_url")
    val contentUrl: String,
)
