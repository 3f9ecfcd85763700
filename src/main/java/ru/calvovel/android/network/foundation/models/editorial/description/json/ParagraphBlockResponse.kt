/*
 * Models a paragraph block with a required id and text data, plus optional tunes that default to
 * null when missing.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(ParagraphBlockResponse.PARAGRAPH_BLOCK_TYPE)
data class ParagraphBlockResponse(
    @SerialName("id")
    val id: String,
    @SerialName("data")
    val data: ParagraphDataResponse,
    @SerialName("tunes")
    val tunes: ParagraphTunesResponse? = null,
) : BlockEditorialResponse {
    companion object {
        const val PARAGRAPH_BLOCK_TYPE = "paragraph"
    }
}
