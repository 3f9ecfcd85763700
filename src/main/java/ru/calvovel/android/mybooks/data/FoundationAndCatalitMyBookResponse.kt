/*
 * Pairs an art list response with a date string as a single value.
 */
package ru.calvovel.android.mybooks.data

import ru.calvovel.android.network.foundation.models.art.ArtResponse

data class FoundationAndCatalitMyBookResponse(
    val artListResponse: ArtResponse,
    val date: String,
)
