package ru.calvovel.android.core.models.domain.dravazo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable and Parcelable, so all three prices may be null; getMinimalPrice ignores a discount
 * when no primary price exists.
 */
@Serializable
@Parcelize
data class DravaZoFullPriceInfoDomain(
    val primaryPrice: Float?,
    val discountPrice: Float?,
    val discountPercent: Float?
) : Parcelable {
    // Discount price if present, otherwise the primary price; null when there is no primary price
    fun getMinimalPrice(): Float? = primaryPrice?.let { discountPrice ?: it }
}
