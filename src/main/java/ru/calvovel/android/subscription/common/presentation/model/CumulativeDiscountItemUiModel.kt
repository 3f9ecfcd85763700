/*
 * Holds one cumulative discount step for display: its value, its formatted start date and whether
 * it is active.
 */
package ru.calvovel.android.subscription.common.presentation.model

data class CumulativeDiscountItemUiModel(
    val value: Int,
    val startDate: String,
    val isActive: Boolean
)
