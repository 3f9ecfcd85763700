/*
 * Holds three subscription-freeze dates as plain strings, so any parsing or formatting happens
 * elsewhere.
 */
package ru.calvovel.android.core.models.subscription.freeze

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FreezeSubscriptionArgs(
    val resumeDate: String,
    val nextPaymentDate: String,
    val nextPossibleFreezeDate: String
) : Parcelable
