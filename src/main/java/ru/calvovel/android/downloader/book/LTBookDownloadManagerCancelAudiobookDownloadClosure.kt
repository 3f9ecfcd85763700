/*
 * A suspend closure that cancels the audiobook download for one book id through the audio download
 * control repository, always giving reason OTHER.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason

internal class LTBookDownloadManagerCancelAudiobookDownloadClosure(
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.audioDownloadControlRepository.cancelBookDownload(bookId, CancelReason.OTHER)
    }
}
