/*
 * Sealed root for search results; serialization picks the subtype by each class's @SerialName
 * discriminator.
 */
package ru.calvovel.android.network.foundation.models.search

import kotlinx.serialization.Serializable

@Serializable
sealed interface SearchItemResponse
