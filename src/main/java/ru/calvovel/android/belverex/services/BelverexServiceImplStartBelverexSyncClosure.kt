package ru.calvovel.android.belverex.services

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that runs the belverex sync with the given cache flag.
 */
class BelverexServiceImplStartBelverexSyncClosure(
    private val service: BelverexServiceImpl,
    private val clearCache: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.syncBelverex(clearCache)
    }
}
