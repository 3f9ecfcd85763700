/*
 * Wraps a list of series so it serializes under a "data" key.
 */
package ru.calvovel.android.network.foundation.models.author.series

import kotlinx.serialization.Serializable

@Serializable
data class SeriesDataFoundation(
    val data: List<SeriesFoundation>,
)
