/*
 * Carries a countBook number, a preformatted formattedCount string and a string resource id for
 * the description.
 */
package ru.calvovel.android.subscription.litres.presentation.model

import androidx.annotation.StringRes

data class SubscriptionPlanManagementIncludedUiModel(
  val countBook: Int,
  val formattedCount: String,
  @param:StringRes val description: Int,
)
