/*
 * Holds the purchase congratulation screen state: Initial before any data, then one of two data
 * variants that share the same three fields.
 */
package ru.calvovel.android.subscription.congratulation

sealed interface PurchaseCongratulationState {
    data object Initial : PurchaseCongratulationState

    /**
     * The date and price may be null, so consumers must handle a missing value.
     */
    sealed interface Data : PurchaseCongratulationState {
        val type: PurchaseCongratulationType
        val nextPaymentDate: String?
        val nextPaymentPrice: Float?

        data class Subscription(
            override val type: PurchaseCongratulationType,
            override val nextPaymentDate: String?,
            override val nextPaymentPrice: Float?
        ) : Data

        data class Belverex(
            override val type: PurchaseCongratulationType,
            override val nextPaymentDate: String?,
            override val nextPaymentPrice: Float?
        ) : Data
    }
}
