/*
 * Holds the subscription screen's state, where the plan type may be null. Parcelize generates the
 * Parcelable code.
 */
package ru.calvovel.android.profile.domain.scenario

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain

@Parcelize
data class SubscriptionScreenData(
    val hasActiveLitresSubscription: Boolean,
    val subscriptionPlanType: SubscriptionPlanTypeDomain?
) : Parcelable
