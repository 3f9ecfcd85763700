/*
 * Wraps a list of short genre entries under the JSON key data.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable

@Serializable
data class SimpleGenreListPayload(
    val data: List<SimpleGenreDto>,
)
