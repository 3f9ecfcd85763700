/*
 * Declares the same start signature as SecurePaymentService but as an unrelated type, so an
 * implementation of one cannot stand in for the other.
 */
package ru.calvovel.android.subscription.data

import ru.calvovel.android.subscription.data.models.CardPayment
import ru.calvovel.android.subscription.data.models.CardProcessing

interface SecurePaymentService3dsV2 {
    suspend fun start(
        processing: CardProcessing,
        payment: CardPayment,
    ): Int

}
