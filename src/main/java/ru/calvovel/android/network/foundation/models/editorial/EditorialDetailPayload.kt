/*
 * Decodes a response body whose editorial detail sits under a top-level "data" key.
 */
package ru.calvovel.android.network.foundation.models.editorial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditorialDetailPayload(
    @SerialName("data")
    val data: EditorialDetailDataResponse,
)
