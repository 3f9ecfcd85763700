/*
 * Holds one plan advantage for display: drawable and string resource ids, plus an optional
 * boldFirstPart and an isAccent flag, which default to null and false.
 */
package ru.calvovel.android.subscription.litres.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SubscriptionPlanAdvantageUiModel(
  @param:DrawableRes val iconRes: Int,
  @param:StringRes val stringRes: Int,
  val boldFirstPart: String? = null,
  val isAccent: Boolean = false,
)
