/*
 * Homepage block model decoded by kotlinx.serialization, with the JSON key content_url read into
 * contentUrl.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockSimpleGenreListResponse.SIMPLE_GENRE_LIST)
data class BlockSimpleGenreListResponse(
    val id: Long,
    val name: String,
    val title: String,
    @SerialName("content_url")
    val contentUrl: String,
) : BlockResponse {
    companion object {
        /**
         * Polymorphic BlockResponse decoding matches this value against the type discriminator, so
         * renaming it stops such blocks from decoding.
         */
        const val SIMPLE_GENRE_LIST = "genres_list"
    }
}
