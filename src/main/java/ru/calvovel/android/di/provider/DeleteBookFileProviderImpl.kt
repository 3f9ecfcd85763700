/*
 * Removes a book's downloaded files. If the looked-up book has any fragment audio files, those are
 * cleared first, and then the book files are deleted.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.user.mybooks.domain.provider.DeleteBookFileProvider

class DeleteBookFileProviderImpl(
    private val getListBookInfoUseCase: GetListBookItemUseCase,
    private val downloadManager: LTBookDownloadManager,
) : DeleteBookFileProvider {

    override suspend fun deleteBookFile(bookId: Long) {
        getListBookInfoUseCase(bookId)?.let { bookDomain ->
            if (downloadManager.hasFragmentAudioFile(bookDomain)) {
                downloadManager.deleteBookFragmentFilesSuspend(bookId)
            }
        }
        // This runs even when the lookup returns null, so the book files are deleted whether or
        // not book info exists.
        downloadManager.deleteBookFiles(bookId, true)
    }
}
