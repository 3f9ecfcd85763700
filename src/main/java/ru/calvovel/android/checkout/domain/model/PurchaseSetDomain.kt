/*
 * Groups a purchase set's id, account and bonus balances, prices, discount and account-payment
 * flag into one value.
 */
package ru.calvovel.android.checkout.domain.model

/**
 * accruedBonuses is the only nullable property, so callers must handle its absence.
 */
data class PurchaseSetDomain(
    val id: Int,
    val accountBalance: PurchaseSetBalanceDomain,
    val bonusBalance: PurchaseSetBalanceDomain,
    val price: PurchaseSetPriceDomain,
    val totalPrice: PurchaseSetPriceDomain,
    val discount: PurchaseSetBalanceDomain,
    val canBePaidFromAccountBalance: Boolean,
    val accruedBonuses: PurchaseSetBalanceDomain?,
)
