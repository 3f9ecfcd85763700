/*
 * Exposes the Google Play billing state as a flow, returning the repository's flow without
 * transforming it.
 */
package ru.calvovel.android.checkout.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.shared.inapp.domain.model.BillingState

class GetGoogleBillingStateFlowUseCase(
    private val googleBillingRepository: GoogleBillingRepository,
) {
    operator fun invoke(): Flow<BillingState> {
        // Collectors receive whatever the repository emits.
        return googleBillingRepository.getBillingStateFlow()
    }
}
