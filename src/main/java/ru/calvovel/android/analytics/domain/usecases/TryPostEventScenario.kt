package ru.calvovel.android.analytics.domain.usecases

import java.net.UnknownHostException
import ru.calvovel.android.analytics.data.Converter
import ru.calvovel.android.analytics.domain.models.AnalyticsEvent
import ru.calvovel.android.analytics.domain.models.ErrorSendEvent
import ru.calvovel.android.analytics.domain.models.EventDateOutOfRange
import ru.calvovel.android.analytics.domain.models.RemotePostTypeResult
import ru.calvovel.android.analytics.domain.models.SuccessSendEvent
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.models.room.LitresAnalyticsEvent
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure

open class TryPostEventScenario constructor(
    private val postEventToRemoteUseCase: PostEventToRemoteUseCase,
    private val removeEventFromCacheUseCase: RemoveEventFromCacheUseCase,
    private val getEventFromCacheUseCase: GetEventFromCacheUseCase,
    private val saveEventToCacheUseCase: SaveEventToCacheUseCase,
    private val notifyFirebaseUseCase: NotifyFirebaseUseCase,
    private val logger: Logger,
    private val converter: Converter,
    private val networkChecker: NetworkChecker,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    companion object {
        /**
         * An event is dropped from cache once its counted attempts reach this value, so at most
         * ten non-connection failures are retried.
         */
        const val MAX_ATTEMPT_COUNT = 10
        const val UNKNOWN_ERROR = "unknown_error"
    }

    /**
     * Posts the event; on success or an out-of-range date it is removed from cache,
     * on error its sending attempt is updated in cache.
     */
    internal open suspend operator fun invoke(event: AnalyticsEvent): RemotePostTypeResult {
        // Every outcome is returned to the caller unchanged after the cache is updated.
        val result = postEventToRemoteUseCase(event)

        when (result) {
            is ErrorSendEvent -> {
                logger.d("sending status ERROR, event: $event error: ${result.networkFailure}")
                updateAttemptInDb(event, result.networkFailure)
            }
            SuccessSendEvent -> {
                logger.d("sending status $result, event: ${event.eventId}")
                removeEventFromCacheUseCase.invoke(event.eventId)
            }
            // An out-of-range date will not succeed on retry, so the event is dropped like a sent
            // one.
            EventDateOutOfRange -> {
                removeEventFromCacheUseCase.invoke(event.eventId)
            }
        }
        return result
    }

    /**
     * Takes the cached event, or converts the current one if there is none.
     * If the error is NoConnection the attempt count is kept, otherwise the error
     * description is stored and the attempt count is incremented.
     * The event is then saved to be sent later; once the attempt count reaches
     * the limit it is deleted from cache instead.
     */
    private suspend fun updateAttemptInDb(event: AnalyticsEvent, failure: NetworkFailure) {
        // Prefer the cached copy so its stored attempt count carries over; a freshly converted
        // event starts from the converter's count.
        var oldEvent: LitresAnalyticsEvent? = getEventFromCacheUseCase(event.eventId)
        if (oldEvent == null) {
            oldEvent = converter.toDbModel(event)
        }
        // Lacking a connection says nothing about the event itself, so it never uses up an attempt
        // and is retried indefinitely.
        if (failure !is NetworkFailure.NoConnection) {
            oldEvent.errorDesc = failure.exception?.message ?: UNKNOWN_ERROR
            oldEvent.sendingAttempt += 1
        } else {
            logger.d("error because of internet, don't update attempt count in db")
        }

        // With attempts already at nine, one more counted failure brings the count to ten and the
        // event is deleted rather than saved.
        if (oldEvent.sendingAttempt < MAX_ATTEMPT_COUNT) {
            // Debug builds don't cache events that failed on an unknown host while connected
            if (appConfigurationProvider.buildType() == BuildType.Debug &&
                failure.exception is UnknownHostException && networkChecker.hasConnection()
            ) {
                // Returning here leaves any earlier cached copy untouched, so its incremented
                // count is not stored.
                return
            }
            logger.d("save event ${event.eventId} to try send later")
            saveEventToCacheUseCase.invoke(oldEvent)
        } else {
            logger.d("too much attempts to send event: $event, skip it")
            removeEventFromCacheUseCase.invoke(oldEvent.eventId)
            // Only the exception is reported, and it may be null when the failure carries none.
            notifyFirebaseUseCase.invoke(failure.exception)
        }
    }

}
