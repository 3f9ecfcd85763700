/*
 * Prepares a queued download before it starts. It finds the task, requires a session id from the
 * user's credentials and refreshes the item's total byte progress. Additional materials take their
 * URI and target directory from the locally stored art file and go straight to the downloader
 * service. Other items are looked up in order: database mini book, art files, then art URL. A miss
 * at any of these steps fails the task with SERVER_ERROR. Otherwise the URI is set and
 * startDownloadInternal takes over.
 */
package ru.calvovel.android.downloader.book

import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.data.DownloadFailReason
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloaderError
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class LTBookDownloadManagerPrepareToStartDownloadClosure(private val downloadItem: DownloadItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val downloadTask = LTBookDownloadManager.findTaskOrNotifyFail(downloadItem) ?: return

        val taskId = downloadTask.id

        val credentials = LTBookDownloadManager.getUserCredentialsUseCase()
        val sid = credentials?.sid
        // The session id is needed for both URI paths below, so it is checked before any task
        // fields change.
        if (sid == null) {
            LTBookDownloadManager.logger.i(
                "logs4support::",
                "No user credentials for book " + downloadItem.itemId + ". Failing download."
            )
            // Missing credentials go through notifyDownloadFail with the value 1, not through
            // onDownloadFailed like the later failures.
            LTBookDownloadManager.notifyDownloadFail(downloadItem, 1)
            return
        }

        downloadItem.totalProgress =
            LTBookDownloadManager.getTotalBookProgressInBytes(downloadItem.itemId)
        var url: Uri? = null
        // Additional materials are resolved from the locally stored art file and started directly
        if (downloadItem.sourceType == DownloadSourceType.ADDITIONAL_MATERIAL) {
            val artFile = LTBookDownloadManager.getArtFileFromLocalStorageUseCase(downloadItem.itemId)
            if (artFile != null) {
                val artId = artFile.artId
                // The URI is built from the art file, its artId and the session id, and it is
                // stored on the task as a string.
                url = LTBookDownloadManager.urlGenerator.getArtFileUri(artFile, artId, sid)
                downloadTask.uri = url.toString()
                val filePath = LTBookDownloadManager.pathGenerator.getBookMediaDirectory(downloadItem.itemId)
                // A null file name is stored as an empty string.
                downloadTask.fileName = artFile.fileName ?: ""
                downloadTask.filePath = filePath
                val directory = File(filePath)
                // The media directory and any missing parents are created before the service is
                // asked to write into it.
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // The dispatch is recorded in analytics before the service call. If
                // downloaderService is null, the safe call does nothing.
                LTBookDownloadManager.analyticsTracker.recordDownloadDispatched(
                    downloadItem.itemId,
                    downloadItem.isForExport
                )
                LTBookDownloadManager.downloaderService?.startDownload(
                    downloadItem,
                    LTBookDownloadManager.downloadDependencyProvider
                )
            } else {
                LTBookDownloadManager.onDownloadFailed(
                    taskId,
                    DownloaderError(DownloadFailReason.SERVER_ERROR)
                )
            }
            // Additional materials never reach startDownloadInternal. Both the success branch and
            // the failure branch end here.
            return
        }

        val book: MiniBookDomain = LTBookDownloadManager.bookRepository.getMiniBookFromDatabase(downloadItem.itemId)
            ?: run {
                LTBookDownloadManager.onDownloadFailed(
                    taskId,
                    DownloaderError(DownloadFailReason.SERVER_ERROR)
                )
                return
            }

        // rightOrNull turns a failed result into null, so an error here fails the task the same
        // way a missing value does.
        val artFile = LTBookDownloadManager.getArtFilesUseCase(book, RequestDataStrategy.CACHE_OR_NETWORK).rightOrNull()
            ?: run {
                LTBookDownloadManager.onDownloadFailed(
                    taskId,
                    DownloaderError(DownloadFailReason.SERVER_ERROR)
                )
                return
            }

        val artUri: Uri? =
            LTBookDownloadManager.getArtUrlScenario(book, downloadItem, artFile, sid).rightOrNull()

        if (artUri == null) {
            LTBookDownloadManager.onDownloadFailed(
                taskId,
                DownloaderError(DownloadFailReason.SERVER_ERROR)
            )
            return
        }

        downloadTask.uri = artUri.toString()
        // Only the primary uri is set. Any alternativeUrl from before is dropped.
        downloadTask.alternativeUrl = null
        // Unlike the additional-material path, this start goes through startDownloadInternal with
        // the book read from the database.
        LTBookDownloadManager.startDownloadInternal(downloadItem, book)
    }
}
