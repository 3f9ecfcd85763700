/*
 * Hands out the paged art list repository's books StateFlow unchanged; its value is nullable, so
 * collectors must handle null as well as an empty list.
 */
package ru.calvovel.android.foundation.booklist.domain

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class SubscribeBooksArtListUseCase(private val artListPaginationHomepageRepository: ArtListPaginationFoundationRepository) {
    operator fun invoke(): StateFlow<List<MiniBookDomain>?> = artListPaginationHomepageRepository.books
}
