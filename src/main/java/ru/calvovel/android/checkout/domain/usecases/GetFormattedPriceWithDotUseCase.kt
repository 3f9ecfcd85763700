/*
 * Formats a price by delegating entirely to the purchase utilities dependency's dot-formatting
 * method.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency

class GetFormattedPriceWithDotUseCase(private val purchaseUtilsDependency: PurchaseUtilsDependency) {
    operator fun invoke(price: Float) = purchaseUtilsDependency.getFormattedPriceWithDot(price)
}
