/*
 * Holds domain purchase-promotion data. Both first-purchase flags stay nullable, while promotions
 * is never null.
 */
package ru.calvovel.android.book.promotion.data.mapper

import ru.calvovel.android.core.models.book.domain.PromotionDomain

data class PurchasePromotionsDataDomain(
    val isFirstPurchase: Boolean?,
    val isFirstSpecificOperationPurchase: Boolean?,
    val promotions: List<PromotionDomain>
)
