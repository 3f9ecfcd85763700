/*
 * Suspend lambda that ignores its scope and asks the service's bookListManager to discard all
 * caches.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CoroutineScope

class LitresSubscriptionServiceImplSyncSubscriptionClosure1x1(
    val service: LitresSubscriptionServiceImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.bookListManager.discardAllCaches()
    }
}
