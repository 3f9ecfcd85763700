/*
 * Parcelable holder for one flag: whether an active subscription was found.
 */
package ru.calvovel.android.domain.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionScreenData(
    val hasActiveLitresSubscription: Boolean
) : Parcelable
