/*
 * Run as a coroutine body, removes subscription books through the manager's audio download
 * repository.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerDeleteAudioBooksBySubscriptionClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.audioDownloadControlRepository.removeSubscriptionBooks()
    }
}
