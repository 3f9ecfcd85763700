/*
 * Reports whether the injected paginated MiniBookDomain repository has more pages by delegating to
 * its hasMore. It keeps no state of its own.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class HasMoreArtListByUrlUseCase(
    private val artListPaginationHomepageRepository: BookFlowFoundationRepository<MiniBookDomain>
) {

    operator fun invoke(): Boolean {
        return artListPaginationHomepageRepository.hasMore()
    }
}
