/*
 * Asks the book card dependency provider to start sign-in, passing the book card as the source,
 * whenever this suspend function is run by the view model.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.strings.R

internal class BookCardViewModelOnAuthorSubscriptionClickClosure1x1(
    private val model: BookCardViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.bookCardDependencyProvider.startAuth(SourceInternal.BookCard(), R.string.enter_to_subscribe, true)
    }
}
