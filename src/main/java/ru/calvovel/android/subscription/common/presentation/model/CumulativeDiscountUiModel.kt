/*
 * Wraps the immutable list of discount steps that a screen renders as a single model.
 */
package ru.calvovel.android.subscription.common.presentation.model

import kotlinx.collections.immutable.ImmutableList

data class CumulativeDiscountUiModel(
    val items: ImmutableList<CumulativeDiscountItemUiModel>
)
