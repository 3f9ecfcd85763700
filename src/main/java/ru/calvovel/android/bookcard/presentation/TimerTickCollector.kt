/*
 * Sends a viewing-time analytics event for the ticked book on each timer tick, tagged with the
 * source from the view model's arguments.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookcard.domain.analytics.timer.BookCardViewTimerHandler

class TimerTickCollector<T>(
    private val model: BookCardViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data = value as BookCardViewTimerHandler.TimerTickData
        // Unknown book ids or missing books send nothing.
        model.gatheredBookDataMap[data.bookId]?.book?.let { book ->
            model.bookCardAnalytics.sendBookViewEventByViewingTime(
                book,
                data.elapsedTime,
                model.getArgumentsData().sourceInternal
            )
        }
    }
}
