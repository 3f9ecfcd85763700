/*
 * Suspend lambda that ignores its scope and makes the service's bookListManager discard all
 * caches.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CoroutineScope

class LitresSubscriptionServiceImplSubscribeClosure3x1(
    val service: LitresSubscriptionServiceImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.bookListManager.discardAllCaches()
    }
}
