/*
 * Flow collector that turns timer ticks into analytics, reporting each tick's elapsed time for the
 * ticked book together with the model's internal source argument.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookcard.domain.analytics.timer.BookCardViewTimerHandler

class BookViewTimerCollector<T> (private val model: BookCardViewModel) :
    FlowCollector<T>{
    override suspend fun emit(value: T) {
        // Every emitted value must be a TimerTickData, or this cast throws.
        val tickData = value as BookCardViewTimerHandler.TimerTickData
        val book = model.gatheredBookDataMap[tickData.bookId]?.book
        // Ticks whose bookId has no gathered book send no event.
        if (book != null) {
            model.bookCardAnalytics.sendBookViewEventByViewingTime(
                book,
                tickData.elapsedTime,
                model.getArgumentsData().sourceInternal
            )
        }
    }
}
