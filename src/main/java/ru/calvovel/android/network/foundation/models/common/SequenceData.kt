/*
 * Wraps a single SequenceFoundation, stored under the serialized field name "data".
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SequenceData(
    @SerialName("data")
    val sequenceFoundation: SequenceFoundation,
)
