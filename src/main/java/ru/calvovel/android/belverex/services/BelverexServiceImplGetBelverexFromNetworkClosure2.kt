package ru.calvovel.android.belverex.services

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.subscription.belverex.domain.model.toOldBelverex

/**
 * Fetches the belverex, refreshes the discount and stores the result in prefs, even when it is
 * null.
 */
class BelverexServiceImplGetBelverexFromNetworkClosure2(
    private val service: BelverexServiceImpl,
    private val clearCache: Boolean,
) : suspend (CoroutineScope) -> Belverex? {
    override suspend fun invoke(scope: CoroutineScope): Belverex? {
        val belverex = service.getCurrentBelverexUseCase(true)?.toOldBelverex()
        service.discount = service.getBelverexDiscountUseCase()
        // Runs after the discount is refreshed and before prefs are written, so cache clearing
        // sees the new belverex.
        service.clearCacheAfterIfNecessary(clearCache, belverex)
        if (belverex != null) {
            service.enableNeedToShowBelverexOffer()
        }
        service.prefsBelverex = belverex
        return belverex
    }
}
