/*
 * Holds three date strings and a navigation source as one value that can be parcelled or
 * serialized.
 */
package ru.calvovel.android.core.models.subscription.unfreeze

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Dates stay plain strings, and nothing here parses or checks their format.
 */
@Serializable
@Parcelize
data class UnfreezeSubscriptionArgs(
    val resumeDate: String,
    val nextPaymentDate: String,
    val nextPossibleFreezeDate: String,
    val source: UnfreezeSubscriptionNavigationSource,
) : Parcelable
