/*
 * Maps network purchase-promotion objects to domain models. It drops promotions that lack a type
 * or expiry, and fills missing flags with defaults.
 */
package ru.calvovel.android.book.promotion.data.mapper

import ru.calvovel.android.core.models.book.domain.PromotionDomain
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.network.foundation.models.purchase.PromotionDto
import ru.calvovel.android.network.foundation.models.purchase.PurchasePromotionsDataDto

internal fun PurchasePromotionsDataDto.toDomain(): PurchasePromotionsDataDomain {
    return PurchasePromotionsDataDomain(
        isFirstPurchase = isFirstPurchase,
        isFirstSpecificOperationPurchase = isFirstSpecificOperationPurchase,
        promotions = promotions?.mapNotNull {
            it.toDomain()
        } ?: emptyList()
    )
}

/**
 * Returns null when either type or validTill is missing. Otherwise isActivated defaults to false
 * and discountPercent defaults to 0.
 */
internal fun PromotionDto.toDomain(): PromotionDomain? {
    val type = this.type ?: return null
    val validTill = this.validTill ?: return null

    return PromotionDomain(
        type = PromotionTypeDomain.getPromotionType(type = type),
        validTill = validTill,
        isActivated = isActivated ?: false,
        discountPercent = discountPercent ?: 0,
    )
}
