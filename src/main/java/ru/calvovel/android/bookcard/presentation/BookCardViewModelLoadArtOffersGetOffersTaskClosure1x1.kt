/*
 * Wraps one suspend call as a function taking a CoroutineScope: it builds the book info for the
 * given book through the view model's creator and queries the full-info scenario with plan
 * availability on and the book card as source.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.rightOrNull

internal class BookCardViewModelLoadArtOffersGetOffersTaskClosure1x1(
    private val viewModel: BookCardViewModel,
    private val book: DetailedBookDomain,
    private val bookDataOrigin: BookDataOrigin,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope is unused; the result is the right-hand value, or null when the scenario returns a
     * left, typed as Any? so callers must cast it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.getDravaZoFullInfoScenario(
            dravaZoBookInfo = viewModel.dravaZoBookInfoImplCreator.create(book),
            planAvailability = true,
            source = GetDravaZoFullInfoScenario.Source.BOOK_CARD,
            bookDataOrigin = bookDataOrigin,
        ).rightOrNull()
}
