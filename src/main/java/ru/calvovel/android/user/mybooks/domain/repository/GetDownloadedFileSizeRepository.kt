/*
 * Contract for getting the size of a book's downloaded files, as a Long, from its domain info.
 */
package ru.calvovel.android.user.mybooks.domain.repository

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface GetDownloadedFileSizeRepository {

    suspend fun getDownloadedBooksFileSize(bookInfoDomain: BookInfoDomain): Long
}
