/*
 * Loads the books of a collection, ordered by popularity, through the foundation book-list
 * repository.
 */
package ru.calvovel.android.checkout.parts.completion.domain.usecase

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class GetCollectionBooksUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository
) {

    /**
     * The id is wrapped in CollectionUrl, and its popularity-sorted URL goes to loadBooks. The
     * repository's Either, with State on the left and the book list on the right, is returned
     * unchanged.
     */
    suspend operator fun invoke(collectionId: Long): Either<State, List<MiniBookDomain>> =
        artListFoundationRepository.loadBooks(
            CollectionUrl(collectionId).artListSortedByPopularUrl
        )

}
