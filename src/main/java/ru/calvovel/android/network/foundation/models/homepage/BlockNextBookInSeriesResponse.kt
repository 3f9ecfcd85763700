/*
 * Holds a homepage block that points to the next book in a series, decoded as a BlockResponse
 * subtype. All four fields have no defaults, so a missing key fails decoding.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("next_art_in_series")
data class BlockNextBookInSeriesResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
    @SerialName("title")
    val title: String,
    @SerialName("content_url")
    val contentUrl: String,
) : BlockResponse {
    companion object {
        const val NEXT_ART_IN_SERIES = "next_art_in_series"
    }
}
