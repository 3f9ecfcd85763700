/*
 * Suspend lambda that ignores its scope and has the service's bookListManager discard all caches.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CoroutineScope

class LitresSubscriptionServiceImplSyncSubscriptionClosure1x2(
    val service: LitresSubscriptionServiceImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.bookListManager.discardAllCaches()
    }
}
