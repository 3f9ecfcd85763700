/*
 * Turns a float price into a display string by delegating wholly to the purchase utilities
 * dependency.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency

class GetFormattedPriceWithDotUseCase(
    private val purchaseUtilsDependency: PurchaseUtilsDependency
) {
    operator fun invoke(price: Float): String =
        purchaseUtilsDependency.getFormattedPriceWithDot(price)
}
