/*
 * Immutable arguments for confirming a subscription plan change, which can travel in an Android
 * Parcel or through kotlinx serialization.
 */
package ru.calvovel.android.core.models.subscription

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ConfirmChangeSubscriptionPlanArgs(
    val tariffId: Int,
    @StringRes val planNameResId: Int,
    val isAutoRenewalEnabled: Boolean,
    val isUpgrade: Boolean
) : Parcelable
