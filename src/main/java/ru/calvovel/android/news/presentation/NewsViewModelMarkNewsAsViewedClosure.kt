/*
 * Reports a view event for one news item without touching stored data; it differs from the read
 * closure only by event type.
 */
package ru.calvovel.android.news.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.push.domain.SendNotificationEventType

// Reports that the news was shown.
internal class NewsViewModelMarkNewsAsViewedClosure(
    private val model: NewsViewModel,
    private val news: News,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A non-numeric spamPackId becomes null; ticketId passes through unchanged.
        model.sendNotificationEventUseCase(
            SendNotificationEventType.PostMorte,
            news.spamPackId?.toLongOrNull(),
            news.ticketId,
        )
    }
}
