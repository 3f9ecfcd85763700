/*
 * Deletes one book's downloaded files on the IO dispatcher, choosing a path by whether the book
 * counts as audio. Audio books are stopped in the player before their files are deleted. Text
 * books are deleted only if LTBookDownloadManager reports them as downloaded. Nothing is returned
 * to the caller.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase

class DeleteBookFilesDialogViewModel(
    private val downloadManager: BookDownloadManager,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val stopAudioBookUseCase: StopAudioBookUseCase,
    private val logger: Logger
) : ViewModel() {

    fun deleteBookFile(bookId: Long, isAudio: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            logger.i("logs4support::", "User clicked delete book ${bookId} on dialog")
            // The text path is taken only when isAudio is false and the manager finds no
            // downloaded audio for this id. For example, isAudio=false with downloaded audio still
            // goes to the else branch.
            if (!isAudio && !downloadManager.isAudioBookDownloaded(bookId)) {
                // If the text book isn't downloaded, nothing is deleted.
                if (LTBookDownloadManager.isBookDownloaded(bookId)) {
                    downloadManager.deleteBookFiles(
                        bookId, true
                    )
                }
            } else {
                // Playback has to be stopped before the audio files are removed
                stopAudioBookUseCase.invoke(bookId)
                downloadManager.deleteBookFiles(
                    bookId, true
                )
            }
        }
    }

}
