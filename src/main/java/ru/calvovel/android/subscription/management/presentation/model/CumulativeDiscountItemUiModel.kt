package ru.calvovel.android.subscription.management.presentation.model

/**
 * UI-оболочка для отображения одной записи кумулятивной скидки.
 */
data class CumulativeDiscountItemUiModel(
    val value: Int,
    val startDate: String,
    val isActive: Boolean,
)
