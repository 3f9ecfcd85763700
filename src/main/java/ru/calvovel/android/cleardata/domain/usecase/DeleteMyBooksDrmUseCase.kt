/*
 * Deletes the files of downloaded DRM-protected books in the my-books list, synchronously, through
 * DependencyStorage.utils.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository
import ru.calvovel.android.logger.Logger

class DeleteMyBooksDrmUseCase (
    private val myBooksRepository: MyBooksRepository,
    private val logger: Logger,
) {
    operator fun invoke() {
        // A null list value skips everything. Only the list present at call time is processed.
        myBooksRepository.books.value?.forEach { myBookInfo ->
            if (myBookInfo.isDownloaded() && myBookInfo.classifier.hasDrm()) {
                logger.i("Delete drm book ${myBookInfo.hubId} files on logout.")
                logger.i("deleteBookFiles: BookListManager")
                // Errors are caught per book, so later books are still deleted.
                try {
                    DependencyStorage.utils.deleteBookFiles(myBookInfo.hubId)
                } catch (ex: Exception) {
                    logger.e(ex)
                }
            }
        }
    }
}
