/*
 * Wraps an in-app product's identifier, serialized under the key id.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InAppProductDto(
    @SerialName("id")
    val id: String
)
