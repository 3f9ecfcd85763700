/*
 * Unfollows a user through the repository in two ways: a suspending call that returns the
 * repository's Either directly, and a callback variant for callers outside coroutines. The
 * callback path launches the request on this instance's IO-dispatcher scope and then switches to
 * the UI dispatcher before calling onSuccess or onError.
 */
package ru.calvovel.android.notificationsubscription.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository

class UnfollowUserUseCase(
    private val notificationRepository: NotificationSubscriptionRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider
) {

    /**
     * Every invokeJava request is launched on this scope, which lives as long as this instance.
     */
    val bgScope = CoroutineScope(dispatcherProvider.io())

    suspend operator fun invoke(userId: String) = notificationRepository.unfollowUser(userId)

    fun invokeJava(userId: String, onSuccess: () -> Unit, onError: (Int?, String?) -> Unit) {
        bgScope.launch {
            notificationRepository.unfollowUser(userId).also { either ->
                withContext(dispatcherProvider.ui()) {
                    when(either) {
                        is Either.Left -> {
                            // On failure, onError gets the code (it may be null) and the message
                            // taken from the NetworkFailure.
                            onError(either.value.getCodeOrNull(), either.value.getErrorMessage())
                        }

                        is Either.Right -> {
                            onSuccess()
                        }
                    }
                }
            }
        }

    }
}
