/*
 * Builds a similar-books URL from a book id and limit, loads it through the art-list repository,
 * and returns the list, or null on failure.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull

class GetContentBasedSimilarBooksUseCase(private val artListFoundationRepository: ArtListFoundationRepository) {
    suspend operator fun invoke(bookId: Long, limit: Int): List<BookInfoDomain>? {
        val url = ContentBasedSimilarBooksUrl.from(bookId, limit)
        return artListFoundationRepository.loadBooks(url).rightOrNull()
    }
}
