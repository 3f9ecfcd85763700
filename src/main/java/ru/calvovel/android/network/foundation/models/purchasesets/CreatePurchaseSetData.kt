/*
 * A kotlinx-serialized record holding an integer id and two optional integer lists under
 * snake_case keys; lists missing from the JSON decode to null.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePurchaseSetData(
    @SerialName("id") val id: Int,
    @SerialName("added_art_ids") val addedArtIds: List<Int>? = null,
    @SerialName("failed_art_ids") val failedArtIds: List<Int>? = null
)
