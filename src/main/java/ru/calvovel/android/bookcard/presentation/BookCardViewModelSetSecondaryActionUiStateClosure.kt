/*
 * Callable suspend object that, when run, replaces the secondary-action UI state in the view
 * model's current data.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiState

internal class BookCardViewModelSetSecondaryActionUiStateClosure(
    private val viewModel: BookCardViewModel,
    private val state: BookCardSecondaryActionUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null currentData() makes this return without calling setState.
        viewModel.setState(viewModel.currentData()?.copy(bookCardSecondaryActionUiState = state) ?: return)
    }
}
