/*
 * Lists the ways an order cancellation can fail, with an optional errorType string for each case.
 */
package ru.calvovel.android.paper.orderdetails.domain.model

sealed interface WelvoViaCancelFailure {
    data object NoConnection : WelvoViaCancelFailure
    /**
     * Each Retail case overrides errorType with a fixed string, and callers comparing against it
     * must use these exact values.
     */
    data object RetailOrderNotFound : WelvoViaCancelFailure {
        override val errorType: String
            get() = "RetailOrderNotFound"
    }
    data object RetailOrderMissingPurchaseOrder : WelvoViaCancelFailure {
        override val errorType: String
            get() = "RetailOrderMissingPurchaseOrder"
    }
    data object RetailOrderFailedCancellation : WelvoViaCancelFailure {
        override val errorType: String
            get() = "RetailOrderFailedCancellationError"
    }
    data object RetailOrderUnavailableCancellation : WelvoViaCancelFailure {
        override val errorType: String
            get() = "RetailOrderUnavailableCancellationError"
    }
    data object Unknown : WelvoViaCancelFailure

    /**
     * Default for cases that do not override it, so NoConnection and Unknown report null.
     */
    val errorType: String? get() = null
}
