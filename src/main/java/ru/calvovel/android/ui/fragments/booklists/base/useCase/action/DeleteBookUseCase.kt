/*
 * Deletes a book's files in one of two ways, chosen by whether a fragment audio file exists for
 * it.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class DeleteBookUseCase(
    private val downloadManager: LTBookDownloadManager,
) {
    suspend operator fun invoke(item: ArtContent): EventHandledResult {
        // With fragment audio present, its files are deleted here by hub id and Empty is returned;
        // otherwise deletion is left to the UI through a DeleteBook effect.
        return if (downloadManager.hasFragmentAudioFile(item.bookInfo)) {
            downloadManager.deleteBookFragmentFilesSuspend(item.hubId)
            EventHandledResult.Empty
        } else {
            EventHandledResult.Common(uiEffect = UiEffect.DeleteBook(item.bookInfo))
        }
    }
}
