/*
 * Asks the view model to scroll the list to a position fixed when the closure is built.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.ScrollToPositionEvent

internal class BookCardViewModelScrollToRatingClickClosure3x1(
    private val viewModel: BookCardViewModel,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The position is passed on as given, with no range check here.
        viewModel.shootEvent(ScrollToPositionEvent(position))
    }
}
