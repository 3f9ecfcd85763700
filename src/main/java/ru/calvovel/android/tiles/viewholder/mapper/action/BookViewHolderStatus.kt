/*
 * Declares one suspending yes-or-no query about a book, found by its Long id.
 */
package ru.calvovel.android.tiles.viewholder.mapper.action

interface BookViewHolderStatus {
    suspend fun isArchiveBook(bookId: Long) : Boolean
}
