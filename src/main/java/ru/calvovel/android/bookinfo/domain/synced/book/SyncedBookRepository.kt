/*
 * Declares a suspending lookup of a synced book by id that may return null.
 */
package ru.calvovel.android.bookinfo.domain.synced.book

import ru.calvovel.android.core.models.book.SyncedBook

interface SyncedBookRepository {
    suspend fun getSyncedBook(bookId: Long): SyncedBook?
}
