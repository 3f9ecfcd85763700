/*
 * Holds the discount, bonus months and id of an applied promo code.
 */
package ru.calvovel.android.purchases.requestorder.domain.model.renewable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AppliedPromocodeInfoDomain(
    val discountType: String,
    val discountValue: Float,
    val bonusMonthCount: RenewableDurationDomain,
    val promocodeId: Long,
): Parcelable
