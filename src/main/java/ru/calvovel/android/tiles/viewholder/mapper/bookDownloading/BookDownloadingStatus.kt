package ru.calvovel.android.tiles.viewholder.mapper.bookDownloading

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal interface BookDownloadingStatus {
    fun downloadInProgressForBook(hubId: Long): Boolean

    /**
     * Returns a (done, total) pair as key and value, or null when the amount is not yet known.
     */
    fun getProgressForBook(hubId: Long): MutableMap.MutableEntry<Long, Long>?

    fun hasAudioBookSubscriptionFiles(bookId: Long): Boolean

    fun hasFragmentAudioFile(book: BookInfoDomain): Boolean
}
