package ru.calvovel.android.downloader.book

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

/**
 * Hands the exported file of a finished export download to the export delegates.
 */
internal class LTBookDownloadManagerOnDownloadCompletedClosure1x2(
    private val book: MiniBookDomain,
    private val exportFileName: AtomicReference<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.notifyForExportCompleteDownload(book, exportFileName.get().orEmpty())
    }
}
