/*
 * Holds one promotion's type, expiry text, activation flag and discount percent, serializable with
 * kotlinx and passable as a Parcelable.
 */
package ru.calvovel.android.core.models.book.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PromotionDomain(
    val type: PromotionTypeDomain,
    val validTill: String,
    val isActivated: Boolean,
    val discountPercent: Int,
) : Parcelable
