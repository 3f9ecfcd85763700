/*
 * Follows a user through the repository in one of two ways. Suspending callers get the Either
 * result directly, while callers that cannot suspend use a launch in a background scope and
 * receive a callback on the ui dispatcher.
 */
package ru.calvovel.android.notificationsubscription.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository

class FollowUserUseCase(
    private val notificationRepository: NotificationSubscriptionRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {
    /**
     * The scope is built once per instance on the io dispatcher and is not tied to any caller's
     * lifecycle, so each invokeJava request keeps running after its caller goes away.
     */
    val bgScope = CoroutineScope(dispatcherProvider.io())

    suspend operator fun invoke(userId: String) = notificationRepository.followUser(userId)

    fun invokeJava(
        userId: String,
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        bgScope.launch {
            // Only which side of the Either came back is used; the NetworkFailure and the Unit are
            // dropped before the matching callback runs on the ui dispatcher.
            when (notificationRepository.followUser(userId)) {
                is Either.Left -> withContext(dispatcherProvider.ui()) { onError() }
                is Either.Right -> withContext(dispatcherProvider.ui()) { onSuccess() }
            }
        }
    }
}
