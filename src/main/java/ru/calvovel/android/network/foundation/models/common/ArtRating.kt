/*
 * Models an item's rating breakdown as serialized JSON: per-score counts for 1 to 5, the average,
 * the total and the requesting user's own score. Every field has a default, so absent keys decode
 * to zero, or null for userRating.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("UserRatingSerializer")
@Serializable
public data class ArtRating(
    @SerialName("rated_1_count") val vote1: Int = 0,
    @SerialName("rated_2_count") val vote2: Int = 0,
    @SerialName("rated_3_count") val vote3: Int = 0,
    @SerialName("rated_4_count") val vote4: Int = 0,
    @SerialName("rated_5_count") val vote5: Int = 0,
    @SerialName("rated_avg") val avgRate: Float = .0f,
    @SerialName("rated_total_count") val totalVotes: Int = 0,
    @SerialName("user_rating") val userRating: Int? = null,
) {
    /**
     * The empty companion gives ArtRating.Companion as a target for extension declarations.
     */
    public companion object
}
