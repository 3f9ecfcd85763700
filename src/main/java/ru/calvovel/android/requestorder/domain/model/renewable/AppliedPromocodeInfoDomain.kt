/*
 * Carries an applied promocode's discount type, value, bonus months and id, serializable and
 * Parcelable so it can be stored or passed between Android components.
 */
package ru.calvovel.android.requestorder.domain.model.renewable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.purchases.requestorder.domain.model.renewable.RenewableDurationDomain

@Serializable
@Parcelize
data class AppliedPromocodeInfoDomain(
    val discountType: String,
    val discountValue: Float,
    val bonusMonthCount: RenewableDurationDomain,
    val promocodeId: Long
) : Parcelable
