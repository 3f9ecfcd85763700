/*
 * Scrolls the view model's quiz pager back to its first page when run as a suspend block in a
 * coroutine scope.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import kotlinx.coroutines.CoroutineScope

internal class BookFinderQuizViewHolderViewModelLoadQuizDataClosure1x2x2(
    private val viewModel: BookFinderQuizViewHolderViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Return the quiz pager to its first page
        viewModel.pagerState.scrollToPage(0)
    }
}
