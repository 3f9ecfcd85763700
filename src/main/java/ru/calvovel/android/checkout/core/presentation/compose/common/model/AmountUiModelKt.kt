/*
 * Maps a domain purchase amount to a Money UI model, copying amount and currency unchanged.
 */
package ru.calvovel.android.checkout.core.presentation.compose.common.model

import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseMoneyDomain

fun PurchaseMoneyDomain.toUiModel(): AmountUiModel.Money {
    return AmountUiModel.Money(
        amount = amount,
        currency = currency,
    )
}
