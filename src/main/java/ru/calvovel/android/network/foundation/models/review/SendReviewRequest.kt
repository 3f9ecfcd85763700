/*
 * Review request body, serialized as a JSON object with one text field.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendReviewRequest (
    @SerialName("text") val text: String
)
