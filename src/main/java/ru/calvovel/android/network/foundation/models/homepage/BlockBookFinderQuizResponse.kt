/*
 * Holds the homepage book-finder quiz block, which kotlinx.serialization selects by the type tag
 * "what_read_for_you" when decoding it as a BlockResponse.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockBookFinderQuizResponse.BLOCK_BOOK_FINDER_QUIZ_RESPONSE)
public data class BlockBookFinderQuizResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String,
    @SerialName("title")
    val title: String,
    @SerialName("description")
    val description: String?,
    @SerialName("content_url")
    val contentUrl: String?,
    @SerialName("choices_url")
    val choicesUrl: String?,
) : BlockResponse {

    /**
     * The class-level SerialName reads this constant, so editing it changes which incoming type
     * value maps here.
     */
    public companion object {
        public const val BLOCK_BOOK_FINDER_QUIZ_RESPONSE: String = "what_read_for_you"
    }
}
