/*
 * Contract for buying ids from the account with a discount string, yielding an
 * AccountPurchaseFailure or a Long-to-Long map.
 */
package ru.calvovel.android.checkout.parts.account.domain

import ru.calvovel.android.checkout.parts.account.domain.models.AccountPurchaseFailure
import ru.calvovel.android.core.utils.Either

interface AccountPurchaseRepository {
    suspend fun purchase(ids: List<Long>, discount: String, requestFromReadHost: Boolean): Either<AccountPurchaseFailure, Map<Long, Long>>
}
