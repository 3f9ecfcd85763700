/*
 * Synchronises the art files (chapters) of one audio book, audio serial or podcast collection with
 * the server. sync looks up book info, maps it to an art type and returns early when the book is
 * unsupported, the app is offline or the stored revision is not older. Otherwise it fetches,
 * merges and applies the files under a per-artId lock, then saves the book's addedString as the
 * revision. On a change it also removes downloads that are no longer actual, and on a reconfigured
 * update it shows a dialog.
 */
package ru.calvovel.android.artfiles.syncer

import androidx.media3.common.util.UnstableApi
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.syncer.data.ArtFilesRevisionRepository
import ru.calvovel.android.artfiles.syncer.domain.applier.ArtFilesSyncApplier
import ru.calvovel.android.artfiles.syncer.domain.merger.ArtFilesMerger
import ru.calvovel.android.artfiles.syncer.utils.KeyMutex
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

@UnstableApi
internal class AudioArtFilesSyncerImpl(
    internal val artFilesRepository: ArtFilesRepository,
    private val bookInfoRepository: BookInfoRepository,
    internal val artFilesMerger: ArtFilesMerger,
    internal val artFilesSyncApplier: ArtFilesSyncApplier,
    private val artFilesRevisionRepository: ArtFilesRevisionRepository,
    internal val audioDownloadControlRepositoryLazy: Lazy<AudioDownloadControlRepository>,
    private val getAppConnectionStateFlowUseCase: GetAppConnectionStateFlowUseCase,
    private val showDialogUseCase: ShowDialogUseCase
) : AudioArtFilesSyncer {

    /**
     * One lock per artId, shared by every mergeAndApply call on this instance.
     */
    private val keyMutex = KeyMutex<ArtId>()

    /**
     * FORCE never skips, and AUTO never skips an AUDIO_SERIAL. Every other case compares
     * addedString with the stored revision as plain strings: with stored "5" and book "7", "7" <=
     * "5" is false, so the sync proceeds.
     */
    private suspend fun isSkippedByRevision(
        artId: ArtId,
        artType: ArtFilesArtType,
        strategy: ArtFilesSyncStrategy,
        addedString: String?
    ): Boolean = when (strategy) {
        ArtFilesSyncStrategy.FORCE -> false
        ArtFilesSyncStrategy.RELEASE_DATE,
        ArtFilesSyncStrategy.AUTO -> if (strategy == ArtFilesSyncStrategy.AUTO && artType == ArtFilesArtType.AUDIO_SERIAL) {
            false
        } else {
            val currentRevision = artFilesRevisionRepository.getRevision(artId)
            // Не пропускаем, если addedString отсутствует у книги или ревизии пустые
            if (addedString.isNullOrEmpty() || currentRevision.isNullOrEmpty()) {
                false
            } else {
                // ревизия книги не новее сохранённой -> skip
                addedString <= currentRevision
            }
        }
    }

    private suspend fun loadAndApply(
        artId: ArtId,
        artType: ArtFilesArtType
    ): ArtFilesSyncResult {
        // Each art type maps one-to-one to an owner type. A failed fetch becomes NetworkFailure,
        // which saveRevisionIfApplied ignores, so the revision stays as it was.
        return artFilesRepository.fetchArtFilesForArt(
            artId = artId,
            artFilesOwnerType = when (artType) {
                ArtFilesArtType.ANY_AUDIO -> ArtFilesOwnerType.ANY_AUDIO
                ArtFilesArtType.AUDIO_SERIAL -> ArtFilesOwnerType.AUDIO_SERIAL
                ArtFilesArtType.PODCAST_COLLECTION -> ArtFilesOwnerType.PODCAST_COLLECTION
            }
        ).fold(
            ifLeft = { ArtFilesSyncResult.NetworkFailure },
            ifRight = { wrapper ->
                mergeAndApplyIfNotEmpty(artId, artType, wrapper.allArtFiles)
            }
        )
    }

    internal suspend fun mergeAndApplyIfNotEmpty(
        artId: ArtId,
        artType: ArtFilesArtType,
        artFiles: List<ArtFileDomainModel>
    ): ArtFilesSyncResult {
        // An empty list returns before the lock is taken. NoChaptersAvailable is not a saved
        // outcome, so the next sync tries again.
        if (artFiles.isEmpty()) {
            return ArtFilesSyncResult.NoChaptersAvailable
        }
        return mergeAndApply(artId, artType, artFiles)
    }

    // Слияние и применение выполняются под блокировкой по artId
    internal suspend fun mergeAndApply(
        artId: ArtId,
        artType: ArtFilesArtType,
        artFiles: List<ArtFileDomainModel>
    ): ArtFilesSyncResult =
        keyMutex.withLock(artId, AudioArtFilesSyncerImplMergeAndApplyClosure2(this, artId, artType, artFiles))

    private suspend fun removeNotActualDownloadsIfChanged(
        artId: ArtId,
        syncResult: ArtFilesSyncResult
    ): ArtFilesSyncResult {
        // Only results that changed the files trigger removal, and the result is returned
        // unchanged for the next step in sync.
        if (
            syncResult == ArtFilesSyncResult.Updated ||
            syncResult == ArtFilesSyncResult.UpdatedWithReconfigured
        ) {
            artFilesSyncApplier.removeNotActualDownloads(artId)
        }
        return syncResult
    }

    internal suspend fun saveRevisionIfApplied(
        artId: ArtId,
        addedString: String?,
        syncResult: ArtFilesSyncResult
    ) {
        // NotUpdated also saves the revision, so a later RELEASE_DATE or AUTO sync with the same
        // addedString is skipped.
        val isAppliedOrUpToDate = syncResult == ArtFilesSyncResult.NotUpdated
                || syncResult == ArtFilesSyncResult.Updated
                || syncResult == ArtFilesSyncResult.UpdatedWithReconfigured
        if (isAppliedOrUpToDate && !addedString.isNullOrEmpty()) {
            artFilesRevisionRepository.saveRevision(artId, addedString)
        }
    }

    override suspend fun sync(
        artId: ArtId,
        strategy: ArtFilesSyncStrategy
    ): ArtFilesSyncResult {
        // A book with no info cannot be typed and is reported as NotSupported.
        val bookInfo = bookInfoRepository.getListBookInfoById(artId)
            ?: return ArtFilesSyncResult.NotSupported

        // Order decides overlaps: a book flagged as both podcast and audio becomes
        // PODCAST_COLLECTION, and an audio serial is checked before plain audio.
        val artType = when {
            bookInfo.isPodcast -> ArtFilesArtType.PODCAST_COLLECTION
            bookInfo.isAudioSerial -> ArtFilesArtType.AUDIO_SERIAL
            bookInfo.isAudio || bookInfo.isPodcastEpisode -> ArtFilesArtType.ANY_AUDIO
            else -> null
        } ?: return ArtFilesSyncResult.NotSupported

        val addedString = bookInfo.addedString
        // Reads the connection state once. Offline is returned before the revision check, even
        // when the sync would otherwise be skipped.
        if (getAppConnectionStateFlowUseCase().value.isNotConnected()) {
            return ArtFilesSyncResult.Offline
        }
        // Если ревизия книги еще не доехала до нашей (аудио/подкаст) ревизии - скипаем
        if (isSkippedByRevision(artId, artType, strategy, addedString)) {
            return ArtFilesSyncResult.SkippedByRevision
        }
        // The revision is saved before downloads are cleaned up or the dialog is shown, so a
        // failure in those later steps does not undo it.
        return loadAndApply(artId, artType)
            .also { saveRevisionIfApplied(artId, addedString, it) }
            .let { removeNotActualDownloadsIfChanged(artId, it) }
            .also {
                // Only a reconfigured update prompts the user; a plain Updated result is silent.
                if (it == ArtFilesSyncResult.UpdatedWithReconfigured) {
                    showDialogUseCase.invoke(ImmediatelyDialog.AudioBookUpdateDialog)
                }
            }
    }
}
