/*
 * Groups a purchase calculation's fund allocation, its positions and a total positions count into
 * one immutable value.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * totalPositionsCount is passed in separately rather than derived from positions.size, and nothing
 * here keeps them equal.
 */
@Serializable
@Parcelize
data class PurchaseCalculationDomain(
    val fundAllocation: PurchaseFundAllocationDomain,
    val positions: List<PurchasePositionDomain>,
    val totalPositionsCount: Int
) : Parcelable
