/*
 * Shows a snack bar with the check-connection text by sending an event through the view model.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.strings.R

internal class BookCardViewModelSendNoConnectionErrorEventClosure(
    private val viewModel: BookCardViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The text is looked up each time the closure runs, not when it is built.
            shootEvent(ShowSnack(resourceProvider.getString(R.string.book_list_error_check_connection_toast)))
        }
    }
}
