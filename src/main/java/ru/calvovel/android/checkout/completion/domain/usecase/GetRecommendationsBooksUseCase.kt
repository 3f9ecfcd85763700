/*
 * Use case that loads the recommended book list by passing the RecommendationsUrl list address to
 * ArtListFoundationRepository.loadBooks.
 */
package ru.calvovel.android.checkout.completion.domain.usecase

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.recommendations.RecommendationsUrl
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

/**
 * Interactor использует ArtListFoundationRepository для получения списка книг от бэка
 */
class GetRecommendationsBooksUseCase(
    private val artListFoundationRepository: ArtListFoundationRepository,
) {
    /**
     * Nothing is mapped or caught here. Callers get loadBooks' Either as is and must handle the
     * State case themselves.
     */
    suspend operator fun invoke(): Either<State, List<MiniBookDomain>> {
        // This differs from the last-viewed use case only in which URL class supplies
        // baseArtListUrl.
        val artUrl = RecommendationsUrl().baseArtListUrl
        return artListFoundationRepository.loadBooks(artUrl)
    }
}
