/*
 * Asks the book flow repository to refresh its books under a save policy, which is
 * SaveBookPolicy.Default when the caller passes none; the call returns nothing, so results must be
 * watched on the repository.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class RefreshArtListByUrlUseCase(private val artListPaginationHomepageRepository: BookFlowFoundationRepository<MiniBookDomain>) {
    suspend operator fun invoke(saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default) {
        artListPaginationHomepageRepository.refreshBooks(saveBookPolicy)
    }
}
