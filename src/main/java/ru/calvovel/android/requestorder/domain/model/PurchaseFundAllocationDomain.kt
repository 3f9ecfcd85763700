/*
 * Groups a purchase's total price with payment money, account money and optional bonuses, usable
 * as a Parcelable and with kotlinx.serialization.
 */
package ru.calvovel.android.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Bonuses is the only field that may be null.
 */
@Parcelize
@Serializable
data class PurchaseFundAllocationDomain(
    val totalPrice: PurchaseMoneyDomain,
    val paymentMoney: PurchaseMoneyDomain,
    val accountMoney: PurchaseMoneyDomain,
    val bonuses: PurchaseBonusesDomain?,
) : Parcelable
