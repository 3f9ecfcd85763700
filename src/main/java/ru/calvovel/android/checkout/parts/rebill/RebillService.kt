/*
 * Declares the rebill service contract: a per-type rebill cache, a suspending fetch and a
 * background sync. It also adds a helper that reads cached rebills without any network call.
 */
package ru.calvovel.android.checkout.parts.rebill

import ru.calvovel.android.checkout.parts.rebill.model.RebillType
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface RebillService {
    val savedRebills: Map<RebillType, List<RebillInfo>>

    suspend fun requestRebills(types: Set<RebillType>): Either<NetworkFailure, List<RebillInfo>>
    fun startSyncRebills(types: Set<RebillType>)
}

/**
 * Types with no cache entry are skipped, so an empty set or unsynced types give an empty list.
 */
fun RebillService.getCachedRebills(types: Set<RebillType>): List<RebillInfo> {
    return types
        .mapNotNull { savedRebills[it] }
        .flatten()
}
