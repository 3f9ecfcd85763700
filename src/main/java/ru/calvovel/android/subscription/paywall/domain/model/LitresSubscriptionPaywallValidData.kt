/*
 * Parcelable paywall data built by the scenario once every check passes. actionButtonColor and
 * promoPrice are copied unchanged and may be null.
 */
package ru.calvovel.android.subscription.paywall.domain.model

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

@Parcelize
data class LitresSubscriptionPaywallValidData(
    val version: Float,
    @ColorInt
    val actionButtonColor: Int?,
    val title: String,
    val advantagesList: List<String>,
    val actionText: String,
    val descriptionText: String,
    val promoPrice: Int?,
) : Parcelable
