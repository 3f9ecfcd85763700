/*
 * Reads the purchase item from any CheckoutArgs. It yields null for RestoreSavedState, which holds
 * no item.
 */
@file:JvmName("CheckoutArgsKt")

package ru.calvovel.android.core.models.purchase

val CheckoutArgs.purchaseItem: PurchaseItemDomain?
    get() {
        return when (this) {
            is CheckoutArgs.NewPayment -> purchaseItem
            is CheckoutArgs.RestoreSavedState -> null
        }
    }
