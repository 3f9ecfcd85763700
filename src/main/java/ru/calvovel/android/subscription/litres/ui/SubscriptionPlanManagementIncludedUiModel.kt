/*
 * Carries a plan's book count, its display text and a description resource.
 */
package ru.calvovel.android.subscription.litres.ui

import androidx.annotation.StringRes

data class SubscriptionPlanManagementIncludedUiModel (
    val countBook: Int,
    val formattedCount: String,
    @StringRes val description: Int
)
