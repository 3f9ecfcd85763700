/*
 * Suspend block that discards all book list manager caches, then calls the collection manager's
 * refresh with true.
 */
package ru.calvovel.android.belverex.services

import kotlinx.coroutines.CoroutineScope

class BelverexServiceImplClearCacheAfterIfNecessaryClosure2(
    private val service: BelverexServiceImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.bookListManager.discardAllCaches()
        service.collectionManager.refresh(true)
    }
}
