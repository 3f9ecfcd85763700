/*
 * Decides whether the redesigned checkout is used. It returns true only for one-time product
 * purchases when CheckoutRedesign is enabled and OneClickPpdPurchase is not; every other
 * combination returns false.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain

class IsNewCheckoutEnabledUseCase(
    private val abTestService: AbTestService
) {
    operator fun invoke(purchaseItem: PurchaseItemDomain): Boolean {
        if (purchaseItem is PurchaseItemDomain.Product.OneTime &&
            abTestService.isFeatureEnabled(ABTest.CheckoutRedesign) &&
            !abTestService.isFeatureEnabled(ABTest.OneClickPpdPurchase)
        ) {
            return true
        }
        return false
    }
}
