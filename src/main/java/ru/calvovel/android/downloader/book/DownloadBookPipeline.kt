/*
 * Fetches the current book version from the server and then calls startBookDownload in
 * downloadScope's context. The call passes both the extracted book and the raw result, so a failed
 * lookup still reaches startBookDownload with a null book and its failure details.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.rightOrNull
import kotlinx.coroutines.withContext

internal class LTBookDownloadManagerDownloadBookPipelineJobClosure(
    private val forExport: Boolean,
    private val forUpdated: Boolean,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloadInfo = LTBookDownloadManager.getActualVersionBookFromServer(bookId)
        // The value is null when the result holds no Right value.
        val bookInfo = downloadInfo.rightOrNull()
        withContext(LTBookDownloadManager.downloadScope.coroutineContext) {
            startBookDownload(bookInfo, downloadInfo, bookId, forExport, forUpdated)
        }
    }
}
