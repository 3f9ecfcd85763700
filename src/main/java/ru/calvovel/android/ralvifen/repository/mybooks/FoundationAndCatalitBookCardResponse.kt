/*
 * Pairs an ArtResponse with a date string as one value, compared by field.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import ru.calvovel.android.network.foundation.models.art.ArtResponse

data class FoundationAndCatalitBookCardResponse(
    val artListResponse: ArtResponse,
    val date: String
)
