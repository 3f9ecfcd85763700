package ru.calvovel.android.checkout.data.mapper

import ru.calvovel.android.checkout.domain.model.PurchaseSetBalanceDomain
import ru.calvovel.android.checkout.domain.model.PurchaseSetDomain
import ru.calvovel.android.checkout.domain.model.PurchaseSetPriceDomain
import ru.calvovel.android.network.foundation.models.purchasesets.PurchaseSetBalanceDto
import ru.calvovel.android.network.foundation.models.purchasesets.PurchaseSetDto
import ru.calvovel.android.network.foundation.models.purchasesets.PurchaseSetPriceDto

/**
 * accruedBonuses is mapped with a safe call, so when it is missing the domain value stays null.
 * The balances, price, total price and discount are mapped directly.
 */
internal fun PurchaseSetDto.toDomain(): PurchaseSetDomain {
    return PurchaseSetDomain(
        id = id,
        accountBalance = accountBalance.toDomain(),
        bonusBalance = bonusBalance.toDomain(),
        price = price.toDomain(),
        totalPrice = totalPrice.toDomain(),
        discount = discount.toDomain(),
        canBePaidFromAccountBalance = canBePaidFromAccountBalance,
        accruedBonuses = accruedBonuses?.toDomain()
    )
}

/**
 * Unlike a balance, a price also carries its inAppProductId along with the amount and currency.
 */
internal fun PurchaseSetPriceDto.toDomain(): PurchaseSetPriceDomain {
    return PurchaseSetPriceDomain(
        amount = amount,
        currency = currency,
        inAppProductId = inAppProductId
    )
}

internal fun PurchaseSetBalanceDto.toDomain(): PurchaseSetBalanceDomain {
    return PurchaseSetBalanceDomain(
        amount = amount,
        currency = currency
    )
}
