/*
 * Starts a card payment from its processing and payment data and returns CardSubscriptionCodes,
 * which may be null.
 */
package ru.calvovel.android.core.di.subscription

import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.models.subscription.CardSubscriptionCodes

interface SecurePaymentService3dsV2 {
    suspend fun start(processing: CardProcessing, payment: CardPayment): CardSubscriptionCodes?
}
