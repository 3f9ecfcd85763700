package ru.calvovel.android.paymentorder.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paymentorder.domain.model.OrderWithPaymentSystem

/**
 * Interface for interaction with data layer in terms of order making
 */
interface OrderWithPaymentSystemRepository {
    /**
     * Create order with payment system
     * @param amount - order amount in [Float] format
     * @param currencyCode - currency code, for example RUB
     * @param paymentSystem - payment system to be used
     * @param purchaseTraceId - trace id of the purchase
     */
    suspend fun createOrder(
        classId: Int? = null,
        campaign: Campaign? = null,
        amount: Float,
        currencyCode: String,
        purchaseSetId: Int? = null,
        returnUrl: String? = null,
        failUrl: String? = null,
        paymentSystem: PaymentSystemDomain,
        purchaseTraceId: String,
        appMetricaDeviceId: String?,
        loyaltyBonusesAmount: Float?,
    ): Either<Failure, OrderWithPaymentSystem>
    /**
     * Parcelable so a failure can be put in a Bundle or saved state and restored intact across
     * process recreation.
     */
    @Parcelize
    sealed class Failure : Parcelable {
        // Wraps the transport-level error unchanged, keeping network failures apart from mapping
        // failures.
        @Parcelize
        data class RequestFailure(val networkFailure: NetworkFailure) : Failure()
        /**
         * occurs when data coming from network call cannot be mapped to appropriate DTO.
         */
        @Parcelize
        data object ResponseMappingFailure : Failure()
    }

}
