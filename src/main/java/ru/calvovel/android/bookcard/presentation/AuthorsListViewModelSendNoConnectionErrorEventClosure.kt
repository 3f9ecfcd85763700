/*
 * A suspend lambda the authors list model runs: it emits a single ShowSnack event with the
 * check-connection message into the model's event flow.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.strings.R

internal class AuthorsListViewModelSendNoConnectionErrorEventClosure(
    private val viewModel: AuthorsListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableAuthorsListEvents.emit(AuthorsListUiEvent.ShowSnack(R.string.book_list_error_check_connection_toast))
    }
}
