/*
 * Deletes a leftover fragment file once a downloaded, purchased text book is owned in full.
 * deleteBookFilesIfAvailable launches its work on this class's IO scope and returns without
 * waiting. Inside, it checks the book's flags, then IsBookMineUseCase, then the downloaded-ids
 * record, and only then asks BookDownloadManager to delete the files.
 */
package ru.calvovel.android.bookinfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.calvovel.android.bookinfo.domain.usecase.IsBookMineUseCase
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.logger.Logger

class BookManagerImpl(private val bookDownloadManager: BookDownloadManager,
                      private val isBookMineUseCase: IsBookMineUseCase,
                      private val logger: Logger,
                      private val getDownloadedBookIdsInfoUseCase: GetDownloadedBookIdsInfoUseCase,
                      coroutineDispatcherProvider: CoroutineDispatcherProvider) : BookManager {

    /**
     * Work launched here belongs to this scope, not to the caller's coroutine, so cancelling the
     * caller does not stop a deletion already started.
     */
    private val coroutineScope = CoroutineScope(coroutineDispatcherProvider.io())

    override suspend fun deleteBookFilesIfAvailable(bookInfoDomain: BookInfoDomain) {
        coroutineScope.launch {
            // A book passes only if IsBookMineUseCase returns false for its hubId.
            if (bookInfoDomain.isDownloaded && bookInfoDomain.isPurchased &&
                !isBookMineUseCase.invoke(bookInfoDomain.hubId)) {
                // Audio books are skipped entirely.
                if (!bookInfoDomain.isAnyAudio) {
                    val downloadedBookIdInfoDomain =
                        getDownloadedBookIdsInfoUseCase.invoke(bookInfoDomain.hubId)
                    // A null record counts as not a fragment, so nothing is deleted.
                    if (downloadedBookIdInfoDomain?.isFragment == true) {
                        logger.i("logs4support::", "User had fragment for ${bookInfoDomain.hubId}" +
                            ". Now he owns full version. Delete fragment file")
                        bookDownloadManager.deleteBookFiles(bookInfoDomain.hubId, false)
                    }
                }
            }
        }
    }
}
