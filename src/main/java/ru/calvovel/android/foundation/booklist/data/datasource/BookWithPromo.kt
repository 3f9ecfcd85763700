/*
 * Pairs a stored MiniBook with its ArtPromo so both travel together as one value.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import ru.calvovel.android.core.models.book.database.MiniBook

data class BookWithPromo(
    val book: MiniBook,
    val promo: ArtPromo
)
