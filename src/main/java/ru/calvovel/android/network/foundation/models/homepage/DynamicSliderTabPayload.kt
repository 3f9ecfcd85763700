/*
 * Wraps the list of slider tabs found under the JSON data key.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable

@Serializable
data class DynamicSliderTabPayload(
    val data: List<DynamicSliderTabDto>
)
