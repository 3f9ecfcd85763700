/*
 * Collects the books-count flow from the view model's use case and, for each value, rebuilds the
 * tab list inside the author data state so the books tab follows the latest count.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class BlurAuthorViewModelSubscribeToBooksCountStateClosure(
    private val viewModel: BlurAuthorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscribeBooksCountStateUseCase().collect { bookCount ->
            if (viewModel._uiState.value is AuthorUiState.AuthorData) {
                viewModel._uiState.update { state ->
                    val data = state as AuthorUiState.AuthorData
                    // Only the tabs change here: the series and about inputs come from the current
                    // state, and the stored books count field keeps its old value.
                    data.copy(
                        authorScreenTabs = formAuthorScreenTabs(
                            authorBooksCount = bookCount,
                            authorSeriesCount = data.seriesCount,
                            authorAboutValue = data.aboutAuthorHtml
                        )
                    )
                }
            }
        }
    }
}
