/*
 * Bundles a purchase's bonus figures: account amounts for the spend and keep cases, spendable
 * amount and a spending flag.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable via kotlinx.serialization and Parcelable via Android parcelize.
 */
@Serializable
@Parcelize
data class PurchaseBonusesDomain(
    val accountWhenSpend: Float,
    val accountWhenKeep: Float,
    val availableToSpend: Float,
    val isSpendingEnabled: Boolean,
) : Parcelable
