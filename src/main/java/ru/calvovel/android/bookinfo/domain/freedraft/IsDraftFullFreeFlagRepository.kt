/*
 * Domain contract for asking whether a book's draft is fully free.
 */
package ru.calvovel.android.bookinfo.domain.freedraft

interface IsDraftFullFreeFlagRepository {
    suspend fun getIsDraftFullFreeFlag(bookId: Long): Boolean
}
