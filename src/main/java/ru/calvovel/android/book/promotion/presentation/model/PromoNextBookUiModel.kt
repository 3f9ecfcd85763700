/*
 * Immutable display data for a next-book promotion: its type, activation flag, expiry time and
 * discount percent.
 */
package ru.calvovel.android.book.promotion.presentation.model

import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain

data class PromoNextBookUiModel(
    val type: PromotionTypeDomain,
    val activeTillMillis: Long,
    val isActivated: Boolean,
    val discountPercent: Int
)
