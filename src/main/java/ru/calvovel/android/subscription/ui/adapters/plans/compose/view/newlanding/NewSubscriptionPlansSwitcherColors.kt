/*
 * Groups the five colours for the period switcher: its border, plus background and text colours
 * for selected and unselected periods.
 */
package ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding

import androidx.compose.ui.graphics.Color

data class NewSubscriptionPlansSwitcherColors(
    val borderColor: Color,
    val selectedPeriodBackgroundColor: Color,
    val notSelectedPeriodBackgroundColor: Color,
    val selectedPeriodTextColor: Color,
    val notSelectedPeriodTextColor: Color,
)
