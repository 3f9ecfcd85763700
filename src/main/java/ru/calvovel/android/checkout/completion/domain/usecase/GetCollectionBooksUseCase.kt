/*
 * Loads the books of a collection by its id, returning either a State describing a failure or the
 * list of mini books.
 */
package ru.calvovel.android.checkout.completion.domain.usecase

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class GetCollectionBooksUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository
) {
    /**
     * The id is wrapped in CollectionUrl, and its popularity-sorted art list URL is what the
     * repository loads. The ordering therefore comes from that URL, not from this code.
     */
    suspend operator fun invoke(collectionId: Long): Either<State, List<MiniBookDomain>> =
        artListFoundationRepository.loadBooks(CollectionUrl(collectionId).artListSortedByPopularUrl)
}
