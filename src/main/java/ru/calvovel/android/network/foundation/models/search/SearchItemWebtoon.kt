/*
 * Wraps a webtoon search match, decoded from the "instance" key into an art list entry.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

/**
 * The type value "webtoon" selects this class in polymorphic decoding.
 */
@SerialName(SearchItemWebtoon.TYPE)
@Serializable
data class SearchItemWebtoon(
    @SerialName("instance")
    override val data: ArtListResponse,
) : SearchItemResponse, ArtSearchItemResponse {
    companion object {
        const val TYPE = "webtoon"
    }
}
