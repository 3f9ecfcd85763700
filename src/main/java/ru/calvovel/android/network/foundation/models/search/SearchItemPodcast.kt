/*
 * Decodes a podcast search result, reading its payload from the JSON key "instance".
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

@Serializable
@SerialName(SearchItemPodcast.TYPE)
data class SearchItemPodcast(@SerialName("instance") override val data: ArtListResponse) :
    SearchItemResponse, ArtSearchItemResponse {
    companion object {
        /**
         * Discriminator value that selects this subtype when a SearchItemResponse is decoded
         * polymorphically.
         */
        const val TYPE = "podcast"
    }
}
