/*
 * Gathers an art's stored files, including unavailable ones, along with its completed and
 * uncompleted chapter file ids, and merges them with the server list for the given art type. It
 * then hands the merge result to the applier and returns what the applier reports.
 */
package ru.calvovel.android.artfiles.syncer

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

/**
 * Merges the stored art files with the server ones and applies the result
 * in a non-cancellable context.
 */
internal class AudioArtFilesSyncerImplMergeAndApplyClosure2(
    private val syncer: AudioArtFilesSyncerImpl,
    private val artId: Long,
    private val artType: ArtFilesArtType,
    private val serverArtFiles: List<ArtFileDomainModel>
) : suspend () -> ArtFilesSyncResult {
    override suspend fun invoke(): ArtFilesSyncResult {
        // Reading value resolves the repository the first time and reuses it on later calls.
        val audioDownloadControlRepository = syncer.audioDownloadControlRepositoryLazy.value
        val artFilesMerger = syncer.artFilesMerger
        val dbArtFiles = syncer.artFilesRepository.getArtFilesForArtWithUnavailable(artId).allArtFiles
        val completedIds = audioDownloadControlRepository.getCompletedChapterFileIds(artId)
        val uncompletedIds = audioDownloadControlRepository.getUncompletedChapterFileIds(artId)
        val mergeResult = artFilesMerger.merge(
            dbArtFiles,
            serverArtFiles,
            completedIds,
            uncompletedIds,
            artType
        )
        // Only the apply step is shielded from cancellation, so a cancelled caller cannot stop it
        // halfway; the reads and the merge before it can still be cancelled.
        return withContext(NonCancellable) {
            syncer.artFilesSyncApplier.apply(artId, mergeResult)
        }
    }
}
