/*
 * Reports a book's invalid DravaZo info as a non-fatal through the view model's use case, tagged
 * with the caller's source and the book card screen.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class BookCardViewModelSendInvalidDravaZoNonFatalClosure(
    private val viewModel: BookCardViewModel,
    private val bookInfo: DetailedBookDomain,
    private val nonFatalSource: SendInvalidDravaZoInfoUseCase.Source
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            sendInvalidDravaZoInfoUseCase(
                dravaZoBookInfoImplCreator.create(bookInfo),
                nonFatalSource,
                GetDravaZoFullInfoScenario.Source.BOOK_CARD,
                null
            )
        }
    }
}
