/*
 * Immutable value holding four money amounts plus optional bonuses and an optional in-app product,
 * usable with both kotlinx.serialization and Android parcelling.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations require every property type here to be serializable and parcelable as well.
 */
@Serializable
@Parcelize
data class PurchaseFundAllocationDomain(
    val totalPrice: PurchaseMoneyDomain,
    val originalPrice: PurchaseMoneyDomain,
    val paymentMoney: PurchaseMoneyDomain,
    val accountMoney: PurchaseMoneyDomain,
    val bonuses: PurchaseBonusesDomain?,
    val inAppProduct: PurchaseInAppProductDomain?
): Parcelable
