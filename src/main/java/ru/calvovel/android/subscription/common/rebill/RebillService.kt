/*
 * Declares a service that fetches rebills over the network and keeps them grouped by payment
 * system, plus extensions that flatten that map into one list, dropping PayPal rebills when the
 * old purchase process is in use.
 */
package ru.calvovel.android.subscription.common.rebill

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface RebillService {
    suspend fun requestRebills(): Either<NetworkFailure, List<RebillDomain>>
    val savedRebills: Map<PaymentSystemDomain, List<RebillDomain>>
}

/**
 * Flattens every payment system's list into one, in the map's iteration order, with no filtering.
 */
fun RebillService.getRebills(): List<RebillDomain> = savedRebills.values.flatten()

/**
 * When isNewPurchaseProcess is true nothing is dropped, so the result equals getRebills().
 */
fun RebillService.getRebills(isNewPurchaseProcess: Boolean): List<RebillDomain> {
    return savedRebills.values.flatten().mapNotNull {
        // PayPal rebills are only offered in the new purchase process
        if (!isNewPurchaseProcess && it.paymentSystem.isPayPal()) {
            return@mapNotNull null
        }
        it
    }
}
