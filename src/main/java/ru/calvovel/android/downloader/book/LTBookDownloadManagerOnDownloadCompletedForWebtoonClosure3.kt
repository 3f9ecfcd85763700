package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

/**
 * All pages of a webtoon chapter are saved: the chapter is reported as downloaded.
 */
internal class LTBookDownloadManagerOnDownloadCompletedForWebtoonClosure3(
    private val book: MiniBookDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.notifyDownloadComplete(book.hubId)
    }
}
