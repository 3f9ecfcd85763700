/*
 * Handles a tap on an author's follow button. It looks up the author among the current book's
 * persons by comparing ids as strings. It then shows auth on the UI dispatcher or toggles the
 * subscription, and in both cases sends a follow-click event.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class BookCardViewModelOnAuthorSubscriptionClickClosure(private val model: BookCardViewModel, private val authorId: String) : suspend (CoroutineScope) -> Unit {   override suspend fun invoke(scope: CoroutineScope) {
    val persons = model.currentBook()?.persons
    val personId = persons?.find {
        it.id.toString() == authorId
    }
    // A missing book or author counts as not subscribed.
    val isSubscribed = personId?.isSubscribed == true
    if (model.shouldShowAuthOnAuthorSubscribedUseCase(isSubscribed)) {
        withContext(model.dispatcherProvider.ui(), BookCardViewModelOnAuthorSubscriptionClickClosure1x1(model))
    } else {
        model.toggleAuthorSubscription(authorId, isSubscribed)
    }
    // The event reports the intended new state, so it sends the negated flag.
    model.sendPersonFollowClickEventScenario.invoke(
        model.currentBookId(),
        model.currentBook()?.persons?.find { it.id.toString() == authorId }?.type,
        authorId,
        !isSubscribed,
        SourceInternal.BookCard()
    )
}
}
