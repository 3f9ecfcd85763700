/*
 * Sealed set of the non-success results of an await-order-complete task, returned on the Left by
 * OrderRepository.
 */
package ru.calvovel.android.purchases.requestorder.domain.repository

import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

sealed interface AwaitOrderFailure {
    /**
     * Carries the purchase error that kept the task from starting.
     */
    data class StartFailed(val cause: PurchaseErrorDomain) : AwaitOrderFailure
    data object Stopped : AwaitOrderFailure
    data object AlreadyRunning : AwaitOrderFailure
}
