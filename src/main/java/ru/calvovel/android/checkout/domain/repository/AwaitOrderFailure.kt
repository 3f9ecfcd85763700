/*
 * Lists how startAwaitOrderCompleteTask can fail, and only StartFailed carries an underlying
 * purchase error.
 */
package ru.calvovel.android.checkout.domain.repository

import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

sealed interface AwaitOrderFailure {
    data object Stopped : AwaitOrderFailure
    data object AlreadyRunning : AwaitOrderFailure
    data class StartFailed(val cause: PurchaseErrorDomain) : AwaitOrderFailure
}
