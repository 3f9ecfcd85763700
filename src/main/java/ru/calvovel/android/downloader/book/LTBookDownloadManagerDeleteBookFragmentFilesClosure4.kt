/*
 * Coroutine body that asks the audio download control repository to remove the chapter fragment
 * for one book id.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerDeleteBookFragmentFilesClosure4(
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.audioDownloadControlRepository.removeChapterFragment(bookId)
    }
}
