/*
 * Forwards straight to the billing repository's requestPurchases and returns its result unchanged,
 * with no extra logic.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain.inapp

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository

class RequestPurchasesUseCase ( private val googleBillingRepository: GoogleBillingRepository) {

    suspend operator fun invoke() = googleBillingRepository.requestPurchases()
}
