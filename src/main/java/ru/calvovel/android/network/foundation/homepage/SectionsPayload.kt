/*
 * Decodes a JSON object whose data array lists SectionDto entries.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SectionsPayload(
    @SerialName("data")
    val data: List<SectionDto>,
) {
    companion object
}
