/*
 * Holds an ArtResponse together with its date string as one value.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import ru.calvovel.android.network.foundation.models.art.ArtResponse

data class FoundationAndCatalitMyBookResponse(
    val artListResponse: ArtResponse,
    val date: String,
)
