/*
 * Posts one analytics event to the remote repository unless it is older than the configured cache
 * lifetime, and maps the outcome to a RemotePostTypeResult. The age check comes first, so a stale
 * event is never sent and yields EventDateOutOfRange; otherwise a Left from postEvent becomes
 * ErrorSendEvent carrying its value and a Right becomes SuccessSendEvent.
 */
package ru.calvovel.android.analytics.domain.usecases

import java.util.concurrent.TimeUnit
import ru.calvovel.android.analytics.domain.ClickHouseCacheLifetimeRepository
import ru.calvovel.android.analytics.domain.LitresAnalyticsRemoteRepository
import ru.calvovel.android.analytics.domain.models.AnalyticsEvent
import ru.calvovel.android.analytics.domain.models.ErrorSendEvent
import ru.calvovel.android.analytics.domain.models.EventDateOutOfRange
import ru.calvovel.android.analytics.domain.models.RemotePostTypeResult
import ru.calvovel.android.analytics.domain.models.SuccessSendEvent
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger

@AllOpen
class PostEventToRemoteUseCase(
    private val repository: LitresAnalyticsRemoteRepository,
    private val currentTimeProvider: CurrentTimeProvider,
    private val clickHouseCacheLifetimeRepository: ClickHouseCacheLifetimeRepository,
    private val logger: Logger,
) {
    internal suspend operator fun invoke(event: AnalyticsEvent): RemotePostTypeResult {
        val eventTimeStamp = event.eventDate.toLong()
        // eventDate is read as epoch seconds, so the current time is converted from milliseconds
        // to seconds before the subtraction.
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(currentTimeProvider.getCurrentTimeWithOffset())
        // toDays truncates, so an event 47 hours old counts as 1 day.
        val diff = TimeUnit.SECONDS.toDays(currentTime - eventTimeStamp)
        // The comparison is >=, so with a 2-day lifetime an event exactly 2 days old is rejected.
        if (diff >= clickHouseCacheLifetimeRepository.getLifetimeDays()) {
            logger.d("Event too old. Event date: ${event.eventDate}, event name: ${event.eventType}")
            return EventDateOutOfRange
        }
        return when (val result = repository.postEvent(event)) {
            is Either.Left -> ErrorSendEvent(result.value)
            is Either.Right -> SuccessSendEvent
        }
    }
}
