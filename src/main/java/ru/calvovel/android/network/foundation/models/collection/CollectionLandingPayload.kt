/*
 * Serializable wrapper holding the list of collection items for a landing response.
 */
package ru.calvovel.android.network.foundation.models.collection

import kotlinx.serialization.Serializable

@Serializable
data class CollectionLandingPayload(
    val data: List<CollectionItemResponse>,
)
