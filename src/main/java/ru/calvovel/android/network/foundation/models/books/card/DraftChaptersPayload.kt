/*
 * Represents one page of draft chapters as decoded by kotlinx.serialization: the chapter list
 * together with its pagination.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtPagination

@Serializable
data class DraftChaptersPayload(
    val data: List<ArtChapterDto>,
    val pagination: ArtPagination
)
