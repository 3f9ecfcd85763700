/*
 * Exposes Google Play billing state as a Flow taken straight from the billing repository. How that
 * flow is shared or replayed is set by the repository.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository
import ru.calvovel.android.shared.inapp.domain.model.BillingState

class GetGoogleBillingStateFlowUseCase(
    private val googleBillingRepository: GoogleBillingRepository
) {

    operator fun invoke(): Flow<BillingState> = googleBillingRepository.getBillingStateFlow()
}
