/*
 * Holds one genre block of the homepage response, decoded by kotlinx.serialization as a
 * BlockResponse subtype under the name "genre_block". The last two fields become null when their
 * keys are missing.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("genre_block")
data class BlockGenreResponse(
    @SerialName("name")
    val name: String,
    @SerialName("title")
    val title: String,
    @SerialName("info_url")
    val infoUrl: String,
    @SerialName("top_arts_url")
    val topArtsUrl: String,
    @SerialName("additional_genres_url")
    val additionalGenresUrl: String? = null,
    @SerialName("required_params")
    val requiredParams: Map<String, List<String>>? = null,
) : BlockResponse {
    companion object {
        /**
         * Repeats the class's serial name. Keep both strings identical, or the two will disagree.
         */
        const val BLOCK_GENRE_RESPONSE = "genre_block"
    }
}
