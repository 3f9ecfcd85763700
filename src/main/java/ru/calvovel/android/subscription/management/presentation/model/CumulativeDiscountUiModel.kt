/*
 * Holds the list of discount entries to show, in display order.
 */
package ru.calvovel.android.subscription.management.presentation.model

data class CumulativeDiscountUiModel(
    val items: List<CumulativeDiscountItemUiModel>
)
