/*
 * Finds the next book in a series by turning the book id into a next-in-series URL and delegating
 * to the single-book use case with the caller's cache policy, returning its failure state or mini
 * book unchanged.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.recommendations.NextBookInSeriesUrl
import ru.calvovel.android.core.utils.Either

class GetNextBookInSeriesScenario(
    private val getSingleBookByUrlUseCase: GetSingleBookByUrlUseCase
) {
    suspend operator fun invoke(bookId: Long, cachePolicy: CachePolicy): Either<State, MiniBookDomain> {
        val nextBookInSeriesUrl = NextBookInSeriesUrl.getUrl(bookId)
        return getSingleBookByUrlUseCase(nextBookInSeriesUrl, cachePolicy)
    }
}
