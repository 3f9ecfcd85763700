/*
 * Holds a paragraph's optional tunes; when the alignment_tune key is absent, alignmentTune decodes
 * to null.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParagraphTunesResponse(
    @SerialName("alignment_tune") val alignmentTune: AlignmentTunesResponse? = null
)
