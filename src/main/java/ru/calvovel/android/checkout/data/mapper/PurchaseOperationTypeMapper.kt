/*
 * Turns each domain operation type into the lowercase snake_case string used as its DTO value.
 */
package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchaseOperationTypeDomain

internal fun PurchaseOperationTypeDomain.toDto(): String {
    // The when has no else branch, so a new domain type cannot be added without giving it a string
    // here.
    return when (this) {
        PurchaseOperationTypeDomain.PPD -> "ppd"
        PurchaseOperationTypeDomain.BELVEREX -> "belverex"
        PurchaseOperationTypeDomain.SUBSCRIPTION -> "subscription"
        PurchaseOperationTypeDomain.REBILL_LINKING -> "rebill_linking"
        PurchaseOperationTypeDomain.PUT_MONEY_INTO_ACCOUNT -> "put_money_into_account"
    }
}
