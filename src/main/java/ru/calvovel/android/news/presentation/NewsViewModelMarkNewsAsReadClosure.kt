/*
 * Handles the read action for one news item: the update use case runs first, then the click event
 * is sent, each awaited in turn.
 */
package ru.calvovel.android.news.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.push.domain.SendNotificationEventType

// Stores the news as read and reports the click event.
internal class NewsViewModelMarkNewsAsReadClosure(
    private val model: NewsViewModel,
    private val news: News,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.updateNewsUseCase(news)
        // A spamPackId that does not parse as a Long is sent as null.
        model.sendNotificationEventUseCase(
            SendNotificationEventType.PostMorteClick,
            news.spamPackId?.toLongOrNull(),
            news.ticketId,
        )
    }
}
