/*
 * Removes a book from the paged art list repository, choosing one of three repository calls from
 * removeFromAllCache and url.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository

class RemoveBookUseCase(private val artListPaginationHomepageRepository: ArtListPaginationFoundationRepository) {
    suspend operator fun invoke(bookId: Long, url: String? = null, removeFromAllCache: Boolean) {
        if (removeFromAllCache) {
            // url is ignored on this branch.
            artListPaginationHomepageRepository.removeAllBooksFromCacheIdToBookIdIdByBookId(bookId)
        } else {
            // A null url selects the id-only overload instead of passing null through.
            if (url == null) artListPaginationHomepageRepository.removeBook(bookId) else artListPaginationHomepageRepository.removeBook(bookId, url)
        }
    }
}
