/*
 * Holds two nullable first-purchase flags, where null means unknown, plus the list of promotions.
 */
package ru.calvovel.android.purchases.requestorder.domain.model

import ru.calvovel.android.core.models.book.domain.PromotionDomain

data class PurchasePromotionsDomain(
    val isFirstPurchase: Boolean?,
    val isFirstSpecificOperationPurchase: Boolean?,
    val promotions: List<PromotionDomain>
)
