/*
 * Describes one download: its fixed id and item id, its mutable source type, its flags, an
 * optional chapter and task id, and progress pairs that start at zero. The companion picks a
 * source type from a book's classifier.
 */
package ru.calvovel.android.downloader

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.downloader.data.DownloadSourceType

data class DownloadItem(
        val id: Int,
        var sourceType: DownloadSourceType,
        val itemId: Long,
        var isForExport: Boolean = false,
        var isSubscription: Boolean = false,
        var isUpdated: Boolean = false,
        var chapter: Int? = null,
        var downloadTaskId: Int? = null,
        var totalProgress: Pair<Long, Long> = Pair(0L, 0L),
        var chapterProgress: Pair<Long, Long> = Pair(0L, 0L),
        var libraryBook: Boolean = false
) {
    companion object {
        /**
         * Conditions are tried in order and the first match wins: an audio book that is also a PDF
         * yields AUDIO, and a PDF from an alien publisher yields PDF rather than EPUB. Anything
         * else is TEXT.
         */
        fun getDownloadSourceType(book: BookMainInfo): DownloadSourceType {
            return when {
                book.isAnyAudio() -> DownloadSourceType.AUDIO
                book.classifier.isPdf -> DownloadSourceType.PDF
                book.classifier.isAlienPublisher -> DownloadSourceType.EPUB
                else -> DownloadSourceType.TEXT
            }
        }
    }

    /**
     * Replaces the generated toString with a fixed field list, so a new property appears here only
     * when it is added by hand.
     */
    override fun toString(): String {
        return "DownloadItem(" +
                "id=$id, " +
                "sourceType=$sourceType, " +
                "itemId=$itemId, " +
                "isForExport=$isForExport, " +
                "isSubscription=$isSubscription, " +
                "isUpdated=$isUpdated, " +
                "totalProgress=$totalProgress, " +
                "chapter=$chapter, " +
                "downloadTaskId=$downloadTaskId, " +
                "chapterProgress=$chapterProgress" +
                ")"
    }
}
