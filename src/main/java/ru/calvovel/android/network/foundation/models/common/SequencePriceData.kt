/*
 * Wraps a FullSequencePrice under the JSON key data.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.Serializable

@Serializable
data class SequencePriceData(
    val data: FullSequencePrice
)
