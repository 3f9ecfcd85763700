/*
 * Reconciles a cached list of art files with a server list and turns the difference into one merge
 * action per file. `merge` splits both lists with the same predicate: additional materials or
 * chapter index -2. The matching group is compared as a whole after sorting by id. The other group
 * goes through `createChapterActions`, which pairs files by `ArtFileMatchKey` and picks Take,
 * Requeue, Redownload, Relink or Remove from download state, size and duration. For ANY_AUDIO,
 * when the non-trial counts differ, trial and non-trial files take separate paths. The result
 * pairs all actions with the uncompleted download ids that the server list no longer contains.
 */
package ru.calvovel.android.artfiles.syncer.domain.merger

import ru.calvovel.android.artfiles.syncer.ArtFilesArtType
import ru.calvovel.android.artfiles.syncer.domain.models.ArtFileMatchKey
import ru.calvovel.android.artfiles.syncer.domain.models.ArtFileRelinkRequest
import ru.calvovel.android.artfiles.syncer.domain.models.ArtFilesMergeResult
import ru.calvovel.android.artfiles.syncer.domain.models.ChapterMergeAction
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel

/**
 * Holds no state, so one instance can serve any number of merges.
 */
internal class ArtFilesMerger {

    /**
     * Emits one action per server file in server order, then a Remove for each cached file that no
     * server file matched. If two cached files share a key, associateBy keeps the later one, so
     * the earlier one gets no action at all.
     */
    fun createChapterActions(
        cachedArtFiles: List<ArtFileDomainModel>,
        serverArtFiles: List<ArtFileDomainModel>,
        completedDownloadFileIds: Set<Long>,
        uncompletedDownloadFileIds: Set<Long>,
        artType: ArtFilesArtType
    ): List<ChapterMergeAction> {
        // Mutable so that matched entries can be taken out; whatever is left afterwards is the
        // unmatched cached set.
        val cachedChapterMap = cachedArtFiles
            .associateByTo(mutableMapOf()) { ArtFileMatchKey.of(it, artType) }
        // Using remove instead of get pairs each cached entry with at most one server file. A
        // second server file with the same key finds nothing and becomes a changed Take.
        return serverArtFiles.map { serverArtFile ->
            val cachedArtFile =
                cachedChapterMap.remove(ArtFileMatchKey.of(serverArtFile, artType))
            when {
                // No cached counterpart means the file is new, so it is reported as changed.
                cachedArtFile == null -> {
                    ChapterMergeAction.Take(
                        artFile = serverArtFile,
                        isChanged = true
                    )
                }
                // With the same id, isChanged comes from data class equality, so any differing
                // property marks the file.
                cachedArtFile.id == serverArtFile.id -> {
                    ChapterMergeAction.Take(
                        artFile = serverArtFile,
                        isChanged = cachedArtFile != serverArtFile
                    )
                }
                // From here on the ids differ. An unfinished download of the cached id is moved to
                // an available, non-trial server file.
                uncompletedDownloadFileIds.contains(cachedArtFile.id)
                        && serverArtFile.isAvailable
                        && !serverArtFile.isTrial() -> {
                    ChapterMergeAction.Requeue(serverArtFile)
                }
                (cachedArtFile.sizeInBytes == 0L && cachedArtFile.durationInSeconds == 0L)
                        || cachedArtFile.sizeInBytes != serverArtFile.sizeInBytes
                        || cachedArtFile.durationInSeconds != serverArtFile.durationInSeconds -> {
                    // Reached when the cached file has zero size and zero duration, or when either
                    // value differs from the server. Cached 0 bytes / 0 s enters here even if the
                    // server file is also 0/0.
                    when {
                        // Only a completed download of an available, non-trial file is downloaded
                        // again; otherwise the server file is simply taken.
                        completedDownloadFileIds.contains(cachedArtFile.id)
                                && serverArtFile.isAvailable
                                && !serverArtFile.isTrial() -> {
                            ChapterMergeAction.Redownload(serverArtFile)
                        }
                        else -> {
                            ChapterMergeAction.Take(
                                artFile = serverArtFile,
                                isChanged = true
                            )
                        }
                    }
                }
                // Size and duration match but the id changed, and the cached file is fully
                // downloaded.
                completedDownloadFileIds.contains(cachedArtFile.id) -> {
                    // When the server id is itself already downloaded, no relink is needed.
                    if (completedDownloadFileIds.contains(serverArtFile.id)) {
                        ChapterMergeAction.Take(serverArtFile, isChanged = true)
                    } else {
                        // Keeps the cached file but adopts the server's chapter position and
                        // availability, then moves the download from the old id to the new one.
                        val mergedArtFile = cachedArtFile.copy(
                            chapterIndex = serverArtFile.chapterIndex,
                            chapterNumber = serverArtFile.chapterNumber,
                            isAvailable = serverArtFile.isAvailable
                        )
                        // isKeptArtFileChanged is false only when those three copied fields
                        // already matched.
                        ChapterMergeAction.Relink(
                            ArtFileRelinkRequest(
                                oldFileId = cachedArtFile.id,
                                newFileId = serverArtFile.id,
                                relinkedArtFile = serverArtFile,
                                keptArtFile = mergedArtFile,
                                isKeptArtFileChanged = mergedArtFile != cachedArtFile
                            )
                        )
                    }
                }
                else -> ChapterMergeAction.Take(serverArtFile, isChanged = true)
            }
        } + cachedChapterMap.map { (_, artFile) -> ChapterMergeAction.Remove(artFile) }
    }

    fun merge(
        cachedArtFiles: List<ArtFileDomainModel>,
        serverArtFiles: List<ArtFileDomainModel>,
        completedDownloadFileIds: Set<Long>,
        uncompletedDownloadFileIds: Set<Long>,
        artType: ArtFilesArtType
    ): ArtFilesMergeResult {
        // An empty server list ends the merge before the cache is examined.
        if (serverArtFiles.isEmpty()) return ArtFilesMergeResult.NO_CHANGES
        // distinctBy keeps the first file for each id; later duplicates are dropped.
        val deduplicatedServerArtFiles = serverArtFiles.distinctBy(ArtFileDomainModel::id)

        // Additional materials and files with chapter index -2 are handled apart from chapters
        val (cachedStandardArtFiles, cachedNonStandardArtFiles) =
            cachedArtFiles.partition { it.fileType.isAdditionalMaterials || it.chapterIndex == -2 }
        // In each pair, the first list holds files matching the predicate and the second holds the
        // rest.
        val (serverStandardArtFiles, serverNonStandardArtFiles) =
            deduplicatedServerArtFiles.partition { it.fileType.isAdditionalMaterials || it.chapterIndex == -2 }

        // The special branch runs only for ANY_AUDIO when the two second lists have different
        // non-trial counts; otherwise key matching applies.
        val standardActions = when {
            // Check whether the non-trial counts of cached and server art files differ.
            artType == ArtFilesArtType.ANY_AUDIO &&
                    cachedNonStandardArtFiles.filterNot(ArtFileDomainModel::isTrial).size !=
                    serverNonStandardArtFiles.filterNot(ArtFileDomainModel::isTrial).size -> {
                val (cachedTrials, cachedFull) =
                    cachedNonStandardArtFiles.partition { it.isTrial() }
                val (serverTrials, serverFull) =
                    serverNonStandardArtFiles.partition { it.isTrial() }

                // Available non-trial cached files count only if every one of them is in some
                // download set. Example: two available files, one completed and one never
                // downloaded, gives an empty list, so both flags stay false.
                val completedCachedFullAudio = cachedFull
                    .filter { it.isAvailable }
                    .takeIf {
                        it.isNotEmpty() && it.all { cachedFullAudio ->
                            completedDownloadFileIds.contains(cachedFullAudio.id) ||
                                    uncompletedDownloadFileIds.contains(cachedFullAudio.id)
                        }
                    } ?: emptyList()
                // Both flags can be true at once; the when below checks completed first.
                val isFullFormatAudioCompleted = completedCachedFullAudio.isNotEmpty() &&
                        completedCachedFullAudio.any { completedDownloadFileIds.contains(it.id) }
                val isFullFormatAudioRestoring = completedCachedFullAudio.isNotEmpty() &&
                        completedCachedFullAudio.any { uncompletedDownloadFileIds.contains(it.id) }

                val serverFullAudioIds = serverFull.map { it.id }.toSet()
                // Only trial files are matched by key in this branch.
                val cachedFullActions = createChapterActions(
                    cachedArtFiles = cachedTrials,
                    serverArtFiles = serverTrials,
                    completedDownloadFileIds = completedDownloadFileIds,
                    uncompletedDownloadFileIds = uncompletedDownloadFileIds,
                    artType = ArtFilesArtType.ANY_AUDIO
                )

                // Full-format server files are resynced without a diff
                val upcastingActions = serverFull.map { trial ->
                    when {
                        // Unavailable or trial server files are taken as changed, whatever the
                        // download state.
                        !trial.isAvailable || trial.isTrial() -> ChapterMergeAction.Take(
                            artFile = trial,
                            isChanged = true
                        )
                        // A completed download wins over a restoring one.
                        isFullFormatAudioCompleted -> ChapterMergeAction.Redownload(trial)
                        isFullFormatAudioRestoring -> ChapterMergeAction.Requeue(trial)
                        else -> ChapterMergeAction.Take(artFile = trial, isChanged = true)
                    }
                }

                // Cached full-format files that are missing on the server are removed.
                val missingFullAudioActions = cachedFull
                    .filterNot { serverFullAudioIds.contains(it.id) }
                    .map(ChapterMergeAction::Remove)

                cachedFullActions + upcastingActions + missingFullAudioActions
            }
            else -> createChapterActions(
                cachedArtFiles = cachedNonStandardArtFiles,
                serverArtFiles = serverNonStandardArtFiles,
                completedDownloadFileIds = completedDownloadFileIds,
                uncompletedDownloadFileIds = uncompletedDownloadFileIds,
                artType = artType
            )
        }

        // Sorting by id makes the equality test below independent of input order.
        val sortedCachedStandardArtFiles = cachedStandardArtFiles.sortedBy { it.id }
        val sortedServerStandardArtFiles = serverStandardArtFiles.sortedBy { it.id }
        // The when subject is compared to the branch value with list equals, element by element.
        val normalActions = when (sortedCachedStandardArtFiles) {
            // If both lists are identical, nothing is marked as new
            sortedServerStandardArtFiles ->
                sortedCachedStandardArtFiles.map { ChapterMergeAction.Take(it, isChanged = false) }
            else -> {
                // Cached files whose ids are absent from the server group are removed; every
                // server file is taken as changed.
                val serverTrialIds = sortedServerStandardArtFiles.map { it.id }.toSet()
                sortedServerStandardArtFiles.map { ChapterMergeAction.Take(it, isChanged = true) } +
                        sortedCachedStandardArtFiles
                            .filterNot { serverTrialIds.contains(it.id) }
                            .map(ChapterMergeAction::Remove)
            }
        }

        // Actions for the second group come first, then those for the first group.
        val actions = standardActions + normalActions
        // Example: uncompleted {5, 7} and server ids {7, 9} give restoring ids {5}.
        val restoringFileIds = uncompletedDownloadFileIds - deduplicatedServerArtFiles
            .map(ArtFileDomainModel::id)
            .toSet()
        return ArtFilesMergeResult(actions, restoringFileIds)
    }

}
