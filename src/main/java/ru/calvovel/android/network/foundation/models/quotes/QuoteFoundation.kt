/*
 * Holds one serializable page of Quote entries together with pagination metadata borrowed from the
 * art models.
 */
package ru.calvovel.android.network.foundation.models.quotes

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtPagination

@Serializable
data class QuoteFoundation(val data: List<Quote>, val pagination: ArtPagination)
