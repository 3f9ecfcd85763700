/*
 * Carries a promo event's name with its start and validity-end dates as unparsed strings,
 * parcelable between Android components and serializable with kotlinx.serialization.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LitresSubscriptionPlanPromoEvent(
    val name: String,
    val startDate: String,
    val validTill: String,
): Parcelable
