/*
 * Immutable value pairing the active subscription tariff id with the auto-renewal flag.
 */
package ru.calvovel.android.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both annotations let the class travel as a Parcelable and through kotlinx.serialization.
 */
@Serializable
@Parcelize
data class ChangeSubscriptionPlanArgs(
    val activeSubscriptionTariffId: Int,
    val isAutoRenewalEnabled: Boolean
) : Parcelable
