/*
 * Describes one download request: the item and its source type, optional chapter coordinates, two
 * progress pairs and optional book metadata for fetching the file. The companion function derives
 * the source type from book info. Only isSubscription, downloadTaskId and totalProgress can be
 * reassigned after construction, so other changes need copy().
 */
package ru.calvovel.android.downloader.data

import android.net.Uri
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

data class DownloadItem(
    val id: Int,
    val sourceType: DownloadSourceType,
    val itemId: Long,
    val isForExport: Boolean = false,
    val isUpdated: Boolean = false,
    val chapter: Int? = null,
    val chapterId: Long? = null,
    val chapterIndex: Int? = null,
    var isSubscription: Boolean = false,
    var downloadTaskId: Int? = null,
    var totalProgress: Pair<Long, Long> = Pair(0L, 0L),
    val chapterProgress: Pair<Long, Long> = Pair(
        0L,
        0L
    ),
    val copyFileUri: Uri? = null,
    val downloadItemInfo: DownloadItemInfo? = null
) {

    // Leaves out chapterIndex, copyFileUri and downloadItemInfo
    override fun toString(): String {
        return "DownloadItem(id=$id, sourceType=$sourceType, itemId=$itemId, isForExport=$isForExport, " +
            "isSubscription=$isSubscription, isUpdated=$isUpdated, totalProgress=$totalProgress, " +
            "chapter=$chapter, chapterId=$chapterId, downloadTaskId=$downloadTaskId, " +
            "chapterProgress=$chapterProgress)"
    }

    /**
     * Book metadata and file identifiers carried with an item; pageId defaults to null when not
     * given.
     */
    data class DownloadItemInfo(
        val bookInfo: BookInfoDomain,
        val artFileId: Long,
        val isTrial: Boolean,
        val artTypeForLink: ArtTypeForLinkDomain,
        // the manifest name of a webtoon page, whose link is asked for by it
        val pageId: String? = null,
    )

    companion object {
        /**
         * Checks run in order and the first match wins: a book flagged as any audio becomes AUDIO
         * even if its classifier is PDF, and a webtoon chapter whose classifier is native EPUB
         * becomes EPUB. Anything unmatched falls through to TEXT.
         */
        fun getDownloadSourceType(bookInfo: BookInfoDomain): DownloadSourceType {
            return when {
                bookInfo.isAnyAudio -> DownloadSourceType.AUDIO
                bookInfo.classifier.isPdf() -> DownloadSourceType.PDF
                bookInfo.classifier.isNativeEpub() -> DownloadSourceType.EPUB
                bookInfo.isWebtoonChapter -> DownloadSourceType.WEBTOON_CHAPTER
                else -> DownloadSourceType.TEXT
            }
        }
    }
}
