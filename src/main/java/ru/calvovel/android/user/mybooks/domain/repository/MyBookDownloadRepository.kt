/*
 * Contract for a non-suspending call that downloads a book by id and opens it.
 */
package ru.calvovel.android.user.mybooks.domain.repository

interface MyBookDownloadRepository {
    fun downloadBookAndOpen(bookId: Long)
}
