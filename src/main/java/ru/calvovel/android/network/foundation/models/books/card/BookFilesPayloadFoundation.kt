/*
 * Serializable payload holding the list of book file entries.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable

@Serializable
data class BookFilesPayloadFoundation(
    val data: List<BookFilesDataFoundation>,
)
