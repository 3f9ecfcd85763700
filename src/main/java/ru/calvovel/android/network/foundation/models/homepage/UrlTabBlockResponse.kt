/*
 * Holds one content URL, decoded from the JSON field content_url.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UrlTabBlockResponse(
    @SerialName("content_url")
    val contentUrl: String
)
