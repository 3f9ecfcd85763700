/*
 * Adapts a plain callback into a suspend (CoroutineScope) -> Unit block; invoking it just runs the
 * callback and ignores the scope.
 */
package ru.calvovel.android.subscription.services

import kotlinx.coroutines.CoroutineScope

/**
 * Вызывает переданный колбэк внутри корутины
 */
class UserCardsServiceImplSyncRebillsClosure1x1x1(
    private val cb: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cb()
    }
}
