/*
 * Fetches a Google Play subscription purchase by order id in a suspending call, and defines paired
 * success and error codes for turning prolongation on and off.
 */
package ru.calvovel.android.commons.di

import ru.calvovel.android.core.models.SubscriptionPurchase

interface GooglePlaySubscriptionService {

    companion object {
        const val codeActivateProlongOk = -20002
        const val codeActivateProlongError = -20003
        const val codeDeactivateProlongOk = -20004
        const val codeDeactivateProlongError = -20005
    }

    suspend fun getGPSubscriptionPurchase(orderId: String): SubscriptionPurchase?

}
