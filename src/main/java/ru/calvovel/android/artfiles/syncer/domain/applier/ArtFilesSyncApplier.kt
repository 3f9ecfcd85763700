/*
 * Applies the outcome of an art-file merge for one art. It first removes the downloads the merge
 * marks for removal, then walks the merge actions in order to build the new file list, relinking
 * downloaded files where asked and collecting ids to redownload or requeue. If no action changed
 * anything it returns NotUpdated without writing; otherwise it overrides the stored files and
 * passes the collected ids to the chapter downloader. removeNotActualDownloads is a separate entry
 * point that prunes downloads whose ids no longer belong to the art.
 */
package ru.calvovel.android.artfiles.syncer.domain.applier

import androidx.media3.common.util.UnstableApi
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncResult
import ru.calvovel.android.artfiles.syncer.domain.models.ArtFileRelinkRequest
import ru.calvovel.android.artfiles.syncer.domain.models.ArtFilesMergeResult
import ru.calvovel.android.artfiles.syncer.domain.models.ChapterMergeAction
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.downloader.data.DownloadedFileRelinker
import ru.calvovel.android.playerx.downloader.data.ReconfiguredChaptersDownloader

@UnstableApi
class ArtFilesSyncApplier(
    private val artFilesRepository: ArtFilesRepository,
    private val downloadedFileRelinker: DownloadedFileRelinker,
    private val reconfiguredChaptersDownloader: ReconfiguredChaptersDownloader,
    private val downloaderXDependencyProvider: DownloaderXDependencyProvider,
    private val logger: Logger,
) {
    suspend fun download(
        artId: Long,
        downloadIds: Set<Long>,
        requeueIds: Set<Long>
    ): ArtFilesSyncResult {
        // Requeued ids join the download only when auto download is on; otherwise only the
        // redownload ids are queued and the skip is logged.
        val idsForDownload = if (downloaderXDependencyProvider.isAutoDownload) {
            downloadIds + requeueIds
        } else {
            logger.i(LOG_TAG, "Art $artId skips requeue of $requeueIds: auto download is off")
            downloadIds
        }
        reconfiguredChaptersDownloader.download(artId, idsForDownload)
        // The result depends on downloadIds alone, so downloadIds={} with requeueIds={5} returns
        // Updated even though file 5 may be queued.
        return if (downloadIds.isEmpty()) {
            ArtFilesSyncResult.Updated
        } else {
            ArtFilesSyncResult.UpdatedWithReconfigured
        }
    }

    suspend fun apply(
        artId: Long,
        mergeResult: ArtFilesMergeResult,
    ): ArtFilesSyncResult {
        // This runs before the change check, so downloads are removed even when the method later
        // returns NotUpdated.
        reconfiguredChaptersDownloader.removeDownloads(
            artId = artId,
            fileIds = mergeResult.downloadFileIdsToRemove
        )

        val newArtFiles = mutableListOf<ArtFileDomainModel>()
        val removedArtFiles = mutableListOf<ArtFileDomainModel>()
        // Linked sets keep action order and collapse duplicate ids before they reach the
        // downloader.
        val newWithReplacedId = linkedSetOf<Long>()
        val requeueIds = linkedSetOf<Long>()
        var isAnyArtFileUpdated = false

        mergeResult.actions.forEach { action ->
            when (action) {
                is ChapterMergeAction.Take -> {
                    newArtFiles.add(action.artFile)
                    // Take marks the art updated only when its file changed; unchanged files are
                    // still kept in the new list.
                    isAnyArtFileUpdated = isAnyArtFileUpdated || action.isChanged
                }
                is ChapterMergeAction.Relink -> {
                    val relinkRequest = action.request
                    // On a failed relink the kept file stays in the list, and the art counts as
                    // updated only if that kept file changed.
                    val isRelinked = relinkArtFile(artId, relinkRequest)
                    newArtFiles.add(
                        if (isRelinked) relinkRequest.relinkedArtFile else relinkRequest.keptArtFile
                    )
                    isAnyArtFileUpdated = isAnyArtFileUpdated ||
                        isRelinked ||
                        relinkRequest.isKeptArtFileChanged
                }
                is ChapterMergeAction.Redownload -> {
                    newArtFiles.add(action.artFile)
                    newWithReplacedId.add(action.artFile.id)
                    isAnyArtFileUpdated = true
                }
                is ChapterMergeAction.Requeue -> {
                    newArtFiles.add(action.artFile)
                    requeueIds.add(action.artFile.id)
                    isAnyArtFileUpdated = true
                }
                is ChapterMergeAction.Remove -> {
                    // Removed files never enter newArtFiles, so the override below drops them;
                    // this list only feeds the log line.
                    removedArtFiles.add(action.artFile)
                    isAnyArtFileUpdated = true
                }
            }
        }

        // With nothing changed, neither the repository nor the download queue is touched.
        if (!isAnyArtFileUpdated) {
            return ArtFilesSyncResult.NotUpdated
        }

        writeArtFiles(artId, newArtFiles, removedArtFiles)
        return download(
            artId = artId,
            downloadIds = newWithReplacedId,
            requeueIds = requeueIds
        )
    }

    private suspend fun relinkArtFile(
        artId: Long,
        request: ArtFileRelinkRequest
    ): Boolean {
        val isRelinked = downloadedFileRelinker.relink(request.oldFileId, request.newFileId)
        if (!isRelinked) {
            logger.i(
                LOG_TAG,
                "Art $artId keeps file ${request.oldFileId}, relink to ${request.newFileId} failed"
            )
        }
        return isRelinked
    }

    private suspend fun writeArtFiles(
        artId: Long,
        newArtFiles: List<ArtFileDomainModel>,
        removedArtFiles: List<ArtFileDomainModel>
    ) {
        if (removedArtFiles.isNotEmpty()) {
            logger.i(
                LOG_TAG,
                "Art $artId lost art files: ${removedArtFiles.joinToString { "${it.fileType}[${it.id}]" }}"
            )
        }
        // The whole file list for the art is replaced by newArtFiles, which is why every kept file
        // must be added above.
        artFilesRepository.overrideArtFiles(
            artId = artId,
            artFileList = newArtFiles
        )
    }

    suspend fun removeNotActualDownloads(artId: Long) {
        // Unavailable files count as actual here, so their downloads are kept.
        val ids = artFilesRepository.getArtFilesForArtWithUnavailable(artId).allArtFiles
            .mapTo(mutableSetOf()) { it.id }
        // An art with no files at all skips pruning, so its downloads stay in place.
        if (ids.isNotEmpty()) {
            reconfiguredChaptersDownloader.removeNotActualDownloads(
                artId = artId,
                actualFileIds = ids
            )
        }
    }

    private companion object {
        const val LOG_TAG = "artfiles_updater"
    }
}
