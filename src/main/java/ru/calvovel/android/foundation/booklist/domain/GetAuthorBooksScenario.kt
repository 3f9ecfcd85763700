/*
 * Loads an author's other books from the URL built by GetUrlForAuthorsOtherBooksUseCase.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull

class GetAuthorBooksScenario(
    private val artListFoundationRepository: ArtListFoundationRepository,
    private val getUrlForAuthorsOtherBooksUseCase: GetUrlForAuthorsOtherBooksUseCase
) {
    suspend operator fun invoke(authorId: String, limit: Int): List<BookInfoDomain>? {
        // There is no cache drop here, and an empty list comes back as is; only a failed load
        // gives null.
        return artListFoundationRepository.loadBooks(
            url = getUrlForAuthorsOtherBooksUseCase(authorId, limit)
        ).rightOrNull()
    }
}
