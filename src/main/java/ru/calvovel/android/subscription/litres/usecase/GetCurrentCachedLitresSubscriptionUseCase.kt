/*
 * Reads the Litres subscription from the repository's cache. It is exposed both as a suspend call
 * and as a blocking call for callers that have no coroutine.
 */
package ru.calvovel.android.subscription.litres.usecase

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.subscription.LitresSubscription
import ru.calvovel.android.subscription.litres.repository.LitresSubscriptionRepository

@AllOpen
class GetCurrentCachedLitresSubscriptionUseCase(
    val litresSubscriptionRepository: LitresSubscriptionRepository,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {

    suspend operator fun invoke(): LitresSubscription? {
        return litresSubscriptionRepository.getCachedLitresSubscription()
    }

    fun invokeInJava(): LitresSubscription? {
        // runBlocking runs invoke on the io dispatcher, but the calling thread still waits until
        // it returns.
        return runBlocking(coroutineDispatcherProvider.io()) {
            invoke()
        }
    }
}
