/*
 * Request body that kotlinx.serialization writes as JSON, sending the Long ids under the key
 * "art_ids".
 */
package ru.calvovel.android.network.foundation.models.books.postponed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddToPostponedRequest(
    @SerialName("art_ids")
    val artIds: List<Long>,
)
