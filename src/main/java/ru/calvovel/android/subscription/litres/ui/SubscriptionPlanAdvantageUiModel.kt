/*
 * Describes one plan advantage row: icon, text resource, optional bold leading text and accent
 * flag.
 */
package ru.calvovel.android.subscription.litres.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SubscriptionPlanAdvantageUiModel (
    @DrawableRes val iconRes: Int,
    @StringRes val stringRes: Int,
    val boldFirstPart: String? = null,
    val isAccent: Boolean = false
)
