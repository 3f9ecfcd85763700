/*
 * A suspending function object that, when invoked, makes the view model emit an event requesting
 * the confirm dialog for taking this book, carrying its title.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.ShowConfirmTakeBookByBelverexDialog

internal class BookCardViewModelHandleTakeByBelverexOfferClosure(
    private val viewModel: BookCardViewModel,
    private val bookTitle: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shootEvent(
            ShowConfirmTakeBookByBelverexDialog(bookTitle)
        )
    }
}
