package ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import kotlin.Pair

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository

@StabilityInferred(parameters = 0)
class GetBillingLibraryResultUseCase(
    private val billingRepository: GoogleBillingRepository
) {
    /**
     * Returns the billing result paired with its purchases; an empty list is possible, so callers
     * should check the response code before trusting the purchases. No result from the
     * repository counts as an ERROR response with no purchases (never as paid).
     */
    suspend operator fun invoke(): Pair<BillingResult, List<Purchase>> {
        return billingRepository.getBillingResult()
            ?: Pair(
                BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.ERROR)
                    .build(),
                emptyList()
            )
    }
}
