/*
 * Serializable payload holding the list of chapter file groups, one per file type.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

@Serializable
data class BookChaptersFilesPayloadFoundation(
    val data: List<BookChaptersFilesDataFoundation>,
)
