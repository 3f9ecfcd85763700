/*
 * Decodes a list block's JSON payload: required item strings, plus a style that falls back to
 * ORDERED when the key is absent.
 */
package ru.calvovel.android.network.foundation.models.editorial.description.json

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListDataResponse(
    @SerialName("style")
    val style: ListStyleTypeResponse = ListStyleTypeResponse.ORDERED,
    @SerialName("items")
    val items: List<String>,
)
