/*
 * Converts the order analytics payload, which getOrderAnalytics returns, into domain promotions.
 */
package ru.calvovel.android.purchases.requestorder.data.mapper

import ru.calvovel.android.core.models.book.domain.PromotionDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.network.foundation.models.purchase.PromotionDto
import ru.calvovel.android.network.foundation.models.purchase.PurchasePromotionsData
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePromotionsDomain

internal fun PurchasePromotionsData.toDomain(): PurchasePromotionsDomain = PurchasePromotionsDomain(
    isFirstPurchase = isFirstPurchase,
    isFirstSpecificOperationPurchase = isFirstSpecificOperationPurchase,
    promotions = promotions?.mapNotNull { it.toDomain() }.orEmpty()
)

/**
 * A promotion missing its type or validTill is discarded. Missing numeric fields get defaults: a
 * DTO with a type and validTill but no discountPercent or isActivated yields 0 and false.
 */
internal fun PromotionDto.toDomain(): PromotionDomain? {
    val type = type ?: return null
    val validTill = validTill ?: return null
    return PromotionDomain(
        type = PromotionTypeDomain.getPromotionType(type),
        discountPercent = discountPercent ?: 0,
        isActivated = isActivated ?: false,
        validTill = validTill
    )
}
