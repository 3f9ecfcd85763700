package ru.calvovel.android.player.shared.domain.usecase

import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository

/**
 *  1) Check that current book is draft
 *  2) Sync current book chapters from hub
 *  3) Reload current book chapters to player
 */
class RefreshCurrentDraftInPlayerUseCase(
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val audioArtFilesSyncer: AudioArtFilesSyncer,
) {
    /**
     * Returns silently when nothing is loaded in the player, so calling this with no current book
     * is a no-op.
     */
    suspend operator fun invoke() {
        val bookPlayerX = bookPlayerXRepository.bookPlayerXFlow.value ?: return

        // Only draft books are resynced; any other book is left as it is.
        if (bookPlayerX.isDraft().not()) return

        audioArtFilesSyncer.sync(
            artId = bookPlayerX.book.hubId,
            strategy = ArtFilesSyncStrategy.FORCE
        )

        // Reload runs after the forced sync so the player picks up the chapters just fetched for
        // that hub id.
        bookPlayerXRepository.reloadCurrentBookFromCache()
    }
}
