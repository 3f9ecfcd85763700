/*
 * Loads the books for a collection url through the shared book-list repository, passing the url
 * unchanged and returning either a State or the list of mini books.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class LoadSubscriptionCollectionsUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository
) {

    suspend operator fun invoke(url: String): Either<State, List<MiniBookDomain>> =
        artListFoundationRepository.loadBooks(url)
}
