/*
 * Wraps one Int duration, used for the bonus months of an applied promo code.
 */
package ru.calvovel.android.purchases.requestorder.domain.model.renewable

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Any Int is accepted, including zero or negative values.
 */
@Serializable
@Parcelize
data class RenewableDurationDomain(
    val value: Int
) : Parcelable
