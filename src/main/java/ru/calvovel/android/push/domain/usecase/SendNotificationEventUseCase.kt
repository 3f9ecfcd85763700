/*
 * Reports a notification event, made of a type and optional pack and push ids, through
 * PushRepository. The suspend invoke forwards the call and returns the repository's result to the
 * caller. invokeJava serves callers that cannot suspend: it launches that same invoke on the
 * application scope with the IO dispatcher and throws the result away.
 */
package ru.calvovel.android.push.domain.usecase

import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.SendNotificationEventType

class SendNotificationEventUseCase(
    private val pushRepository: PushRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {

    /**
     * Send notification event
     * @param eventType type of event
     */
    suspend operator fun invoke(
        eventType: SendNotificationEventType,
        packId: Long?,
        pushId: Long?,
    ): Either<NetworkFailure, Unit>? {
        // This adds no retry or handling of its own, so a failure or null from the repository
        // reaches the caller unchanged.
        return pushRepository.sendNotificationEvent(
            eventType = eventType,
            packId = packId,
            pushId = pushId,
        )
    }

    /**
     * Send notification event. Сan be called from Java code.
     * @param eventType type of event
     */
    @Deprecated(
        message = "Используйте suspend версию",
        replaceWith = ReplaceWith("invoke(packId.toLong(), eventType, pushId)")
    )
    /**
     * Unlike the suspend version, packId is non-null here, so callers of this entry point must
     * supply a pack id.
     */
    fun invokeJava(
        eventType: SendNotificationEventType,
        packId: Long,
        pushId: Long?,
    ) {
        // Fire-and-forget: the coroutine runs on the application scope rather than the caller's.
        // The caller cannot wait for it, and the returned Either is discarded, so failures are
        // never seen by the caller.
        applicationScopeProvider.applicationScope.launch(
            context = coroutineDispatcherProvider.io()
        ) { invoke(eventType, packId, pushId) }
    }
}
