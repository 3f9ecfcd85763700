/*
 * The data-source contract the rebill service relies on: it fetches rebills for a set of types and
 * returns either a network failure or the list.
 */
package ru.calvovel.android.checkout.parts.rebill.domain

import ru.calvovel.android.checkout.parts.rebill.model.RebillType
import ru.calvovel.android.core.models.purchase.RebillInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface UserRebillRepository {
    suspend fun requestRebills(rebillTypes: Set<RebillType>): Either<NetworkFailure, List<RebillInfo>>
}
