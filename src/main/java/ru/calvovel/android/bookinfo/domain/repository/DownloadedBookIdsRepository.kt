/*
 * Defines access to the downloaded record for a book id and a way to clear all stored records.
 */
package ru.calvovel.android.bookinfo.domain.repository

import ru.calvovel.android.core.models.DownloadedBookId

interface DownloadedBookIdsRepository {
    suspend fun getDownloadedInfo(bookId: Long): DownloadedBookId?
    fun clearDownloadedBookIds()
}
