/*
 * Decodes a podcast-episode search result, using the same payload type and "instance" key as the
 * podcast item.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

@Serializable
@SerialName(SearchItemPodcastEpisode.TYPE)
data class SearchItemPodcastEpisode(@SerialName("instance") override val data: ArtListResponse) :
    SearchItemResponse, ArtSearchItemResponse {
    companion object {
        /**
         * Must differ from every other subtype's TYPE, or the serializer cannot tell the subtypes
         * apart.
         */
        const val TYPE = "podcast_episode"
    }
}
