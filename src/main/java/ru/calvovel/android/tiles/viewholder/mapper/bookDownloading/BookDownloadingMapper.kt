/*
 * Turns a book's domain info into the download indicator shown on a tile, using the injected
 * download and purchase status sources and the app configuration. Checks run in a fixed order.
 * Podcasts never get an indicator. Blocking conditions come next, then a finished download. A
 * download in progress reports a percentage, and anything else shows as not loaded.
 */
package ru.calvovel.android.tiles.viewholder.mapper.bookDownloading

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.util.isBookAvailableForDownload
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus
import ru.calvovel.android.tiles.viewholder.model.BookLoading

/**
 * Mapper [BookInfoDomain] to [BookLoading]
 */
class BookDownloadingMapper(
    private val downloadingStatus: BookDownloadingStatus,
    private val purchaseStatus: BookPurchaseStatus,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    fun map(info: BookInfoDomain, isTextBookInAudio: Boolean): BookLoading {
        if (info.isPodcast) {
            return BookLoading.None
        }

        val myBookState = info.myBookState
        // When the configuration says reading is free, the whole group of blockers is skipped, so
        // webtoons, preorders or drafts still reach the downloaded and progress checks.
        if (!appConfigurationProvider.getAppConfiguration().isReadFree &&
            (
                (info.isDraft && info.isMine && myBookState == 0) ||
                    !info.isBookAvailableForDownload() ||
                    isTextBookInAudio ||
                    purchaseStatus.isPurchaseInProgress(info.hubId) ||
                    info.isWebtoon ||
                    info.isPreordered
                )
        ) {
            return BookLoading.None
        }
        if (info.isDownloaded) {
            return BookLoading.Completed
        }

        return if (downloadingStatus.downloadInProgressForBook(info.hubId)) {
            val progress = downloadingStatus.getProgressForBook(info.hubId)
            if (progress == null) {
                // A download can be in progress before any byte counts are known; the indicator
                // then carries no percentage.
                BookLoading.Progress(null)
            } else {
                // The key is read as the amount done and the value as the total, so 30 of 120
                // gives 0.25 × 100 = 25. The cast truncates, a zero total over zero done gives 0,
                // and a nonzero amount over zero gives Int.MAX_VALUE.
                BookLoading.Progress(((progress.key.toFloat() / progress.value) * 100).toInt())
            }
        } else {
            BookLoading.NotLoaded
        }
    }
}
