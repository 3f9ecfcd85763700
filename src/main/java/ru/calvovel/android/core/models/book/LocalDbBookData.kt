package ru.calvovel.android.core.models.book

import kotlin.math.max
import ru.calvovel.android.core.models.BaseBookInfo

/**
 * Holds a book's stored reading state. Progress is required and has no default, so callers must
 * always choose a variant.
 */
data class LocalDbBookData(
    val readPercent: Int = 0,
    val textSize: Long = 0L,
    val lastUpdate: String? = null,
    val progress: Progress
) {
    companion object {
        /**
         * Reconciles a book's own read percent, duration, last update and progress with its local
         * database row, the same way the MiniBook mapper does; without a local row the book's own
         * values are returned.
         */
        @JvmStatic
        fun getActualValues(book: BookLocalDataRetriever, localDbBook: LocalDbBook?): LocalDbBookData {
            val bookProgress = when (book) {
                is CommonBookInfo -> book.progress
                is BaseBookInfo -> book.progress
                else -> Progress.NotApplicable
            }
            if (localDbBook == null) {
                return LocalDbBookData(book.provideReadPercent(), book.provideDuration(), book.provideLastUpdate(), bookProgress)
            }
            val bookReadPercent = book.provideReadPercent()
            // The local percent wins when it is equal or higher; only then the local last-read
            // chapter number, when present, is copied into the serial progress.
            val serialProgress = (bookProgress as? Progress.AudioSerialProgress)?.let {
                if (localDbBook.readPercent >= bookReadPercent) {
                    localDbBook.readPercent to it.copy(serialLastReadChapterNumber = localDbBook.serialLastReadChapterNumber ?: it.serialLastReadChapterNumber)
                } else {
                    bookReadPercent to it
                }
            }
            val readPercent = serialProgress?.first ?: max(bookReadPercent, localDbBook.readPercent)
            // A book duration of 0 counts as unknown, so the local text size is used instead.
            val duration = if (book.provideDuration() == 0L) localDbBook.textSize else book.provideDuration()
            val bookLastUpdate = book.provideLastUpdate()
            val localLastUpdate = localDbBook.lastUpdate
            val lastUpdate = if (bookLastUpdate == null
                || (localLastUpdate != null && localLastUpdate > bookLastUpdate)) localLastUpdate else bookLastUpdate
            val progress = (bookProgress as? Progress.WebtoonProgress)?.let {
                it.copy(
                    lastReadChapterId = localDbBook.webtoonLastReadChapterId ?: it.lastReadChapterId,
                    lastChapterNumber = localDbBook.webtoonLastReadChapterNumber ?: it.lastChapterNumber
                )
            } ?: serialProgress?.second ?: bookProgress
            return LocalDbBookData(readPercent, duration, lastUpdate, progress)
        }
    }
}
