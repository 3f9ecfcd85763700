@file:JvmName("RebillServiceKt")

package ru.calvovel.android.subscription.common.rebill

import ru.calvovel.android.core.models.purchase.RebillDomain

/**
 * Merges all cached groups into one list; PayPal entries are dropped unless isNewPurchaseProcess
 * is true.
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
