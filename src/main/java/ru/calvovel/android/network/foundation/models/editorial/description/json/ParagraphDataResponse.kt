/*
 * Carries a paragraph block's text; decoding fails when the text key is missing, because it has no
 * default.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParagraphDataResponse(
    @SerialName("text")
    val text: String,
)
