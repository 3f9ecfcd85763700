/*
 * Holds a block's alignment setting, which falls back to LEFT when the JSON has no alignment key.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlignmentTunesResponse(
    @SerialName("alignment")
    val alignment: AlignmentTypeResponse = AlignmentTypeResponse.LEFT
)
