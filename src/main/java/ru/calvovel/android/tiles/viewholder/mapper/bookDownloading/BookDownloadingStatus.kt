/*
 * Per-book download queries keyed by hub id; the progress entry is read by the downloading mapper
 * as amount done and total.
 */
package ru.calvovel.android.tiles.viewholder.mapper.bookDownloading

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface BookDownloadingStatus {
    fun downloadInProgressForBook(hubId: Long): Boolean

    fun getProgressForBook(hubId: Long): Map.Entry<Long, Long>?

    fun hasAudioBookSubscriptionFiles(bookId: Long): Boolean

    fun hasFragmentAudioFile(book: BookInfoDomain): Boolean
}
