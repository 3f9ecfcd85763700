/*
 * Runs the secure card step for a processing and payment pair and returns an Int result code.
 */
package ru.calvovel.android.subscription.data

import ru.calvovel.android.subscription.data.models.CardPayment
import ru.calvovel.android.subscription.data.models.CardProcessing

interface SecurePaymentService {
    suspend fun start(
        processing: CardProcessing,
        payment: CardPayment,
    ): Int

}
