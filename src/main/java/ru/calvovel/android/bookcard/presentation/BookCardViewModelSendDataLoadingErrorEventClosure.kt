/*
 * Wraps, as a suspend function of a CoroutineScope, a call that emits a ShowSnack event carrying
 * the unknown-error string through the view model.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.model.ShowSnack

internal class BookCardViewModelSendDataLoadingErrorEventClosure(
    private val viewModel: BookCardViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The text is fetched from the view model's resource provider on each call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shootEvent(
            ShowSnack(
                viewModel.resourceProvider.getString(R.string.book_list_error_unknown)
            )
        )
    }
}
