/*
 * Declares a single suspending operation that takes a book id.
 */
package ru.calvovel.android.user.mybooks.domain.provider

interface DeleteBookFileProvider {
    suspend fun deleteBookFile(bookId: Long)
}
