/*
 * Cancels a tile's download through one of two back ends, chosen by content type. Audiobooks and
 * podcasts go to the audio download repository, and everything else goes to the book download
 * manager.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class CancelDownloadUseCase(
    private val downloadManager: LTBookDownloadManager,
    private val audioDownloadControlRepository: AudioDownloadControlRepository
) {
    suspend operator fun invoke(item: ArtContent) {
        if (item.isAudioOrPodcast()) {
            // Marked as a MANUAL cancel. Both branches identify the download by the tile's hubId.
            audioDownloadControlRepository.cancelBookDownload(
                item.hubId,
                CancelReason.MANUAL
            )
        } else {
            // This path covers text books and additional material.
            downloadManager.cancelDownloadTextBookOrAdditionalMaterial(item.hubId)
        }
    }
}
