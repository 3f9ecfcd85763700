package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.Book

/**
 * A books repository whose contents can also be changed locally, one book at a time.
 */
interface MutableBookRepository : NotifiableBooksRepository {

    fun addBook(book: Book)

    fun removeBook(book: Book)
}
