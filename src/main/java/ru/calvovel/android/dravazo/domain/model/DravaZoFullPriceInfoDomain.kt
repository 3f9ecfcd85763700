package ru.calvovel.android.dravazo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; minimalPrice is a getter, not a constructor field, so
 * it is never parcelled.
 */
@Parcelize
data class DravaZoFullPriceInfoDomain(
    val primaryPrice: Float?,
    val discountPrice: Float?,
    val discountPercent: Float?,
) : Parcelable {
    // Null when there is no primary price, otherwise the discount price if set
    val minimalPrice get(): Float? = primaryPrice?.let { discountPrice ?: it }
}
