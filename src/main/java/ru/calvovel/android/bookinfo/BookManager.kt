/*
 * Declares a suspend operation that deletes a book's files when available.
 */
package ru.calvovel.android.bookinfo

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface BookManager {
    suspend fun deleteBookFilesIfAvailable(bookInfoDomain: BookInfoDomain)
}
