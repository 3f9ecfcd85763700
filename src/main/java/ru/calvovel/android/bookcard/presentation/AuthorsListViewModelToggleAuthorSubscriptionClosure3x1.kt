/*
 * A suspend lambda the authors list model runs after a follow: it emits a single ShowSnack event
 * carrying the push-about-new-books string.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.strings.R

internal class AuthorsListViewModelToggleAuthorSubscriptionClosure3x1(
    private val viewModel: AuthorsListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableAuthorsListEvents.emit(AuthorsListUiEvent.ShowSnack(R.string.send_push_about_new_books))
    }
}
