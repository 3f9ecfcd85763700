/*
 * Pairs a database book with the origin its data came from.
 */
package ru.calvovel.android.performance.domain.models

import ru.calvovel.android.core.models.book.database.Book

data class BookWithDataOrigin(
    val book: Book,
    val dataOrigin: BookDataOrigin
)
