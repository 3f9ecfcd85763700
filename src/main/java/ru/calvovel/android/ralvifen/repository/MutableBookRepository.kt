/*
 * Adds single-book insertion and removal to a notifiable books repository of BookInfoDomain items.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface MutableBookRepository<T : BookInfoDomain> : NotifiableBooksRepository<T> {

    fun addBook(book: Book)

    fun removeBook(book: Book)
}
