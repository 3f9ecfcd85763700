/*
 * Suspend lambda that watches a subscription flow and, on each change after the first value, marks
 * book info as not loaded and requests it again for the current book.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.calvovel.android.bookcard.presentation.model.AfterUpdateDravaZoInfoAdditionAction

internal class BookCardViewModelSubscribeToLitresSubscriptionFlowClosure(
    private val viewModel: BookCardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged runs before drop, so repeated equal values never trigger a refresh
        // and only the first distinct value is skipped.
        viewModel.getLitresSubscriptionFlowUseCase()
            .distinctUntilChanged()
            .drop(1) // skip initial value
            .collect {
                viewModel.updateBookState(isDravaZoInfoLoaded = false)
                viewModel.updateDravaZoInfo(
                    artId = viewModel.bookId,
                    action = AfterUpdateDravaZoInfoAdditionAction.None
                )
            }
    }
}
