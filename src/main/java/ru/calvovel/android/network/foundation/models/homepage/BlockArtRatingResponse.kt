/*
 * Kotlinx serialization model for a homepage rating block that carries only an id and a name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockArtRatingResponse.ART_RATING)
data class BlockArtRatingResponse(
    val id: Long,
    val name: String
): BlockResponse {

    companion object {
        /**
         * This is the class's serial name, which identifies this subtype when a BlockResponse is
         * handled polymorphically.
         */
        const val ART_RATING = "art_rating"
    }
}
