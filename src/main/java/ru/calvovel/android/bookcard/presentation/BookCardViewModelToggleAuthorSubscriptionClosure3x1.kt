/*
 * Posts a ShowSnack event holding the localized send_push_about_new_books text through the view
 * model; the scope argument is not used.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.ShowSnack
import ru.calvovel.android.strings.R

internal class BookCardViewModelToggleAuthorSubscriptionClosure3x1(private val viewModel: BookCardViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val message = ShowSnack(viewModel.resourceProvider.getString(R.string.send_push_about_new_books))
        viewModel.shootEvent(message)
    }
}
