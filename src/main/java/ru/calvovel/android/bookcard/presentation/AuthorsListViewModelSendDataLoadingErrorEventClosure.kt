/*
 * A suspend lambda the authors list model runs: it emits a single ShowSnack event with the
 * data-load error string into the model's event flow.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.strings.R

internal class AuthorsListViewModelSendDataLoadingErrorEventClosure(
    private val viewModel: AuthorsListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableAuthorsListEvents.emit(AuthorsListUiEvent.ShowSnack(R.string.error_data_load))
    }
}
