/*
 * Starts a card payment from its processing and payment data and reports an optional integer
 * result.
 */
package ru.calvovel.android.core.di.subscription

import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing

interface QiwiSecurePaymentService {
    suspend fun start(processing: CardProcessing, payment: CardPayment): Int?
}
