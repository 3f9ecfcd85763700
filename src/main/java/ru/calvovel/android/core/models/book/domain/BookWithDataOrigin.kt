/*
 * Pairs a database Book with a BookDataOrigin in one immutable value.
 */
package ru.calvovel.android.core.models.book.domain

import ru.calvovel.android.core.models.book.database.Book

data class BookWithDataOrigin(
    val book: Book,
    val dataOrigin: BookDataOrigin
)
