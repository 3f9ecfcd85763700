/*
 * Decides whether checkout must force in-app payment for a product. It returns
 * PaymentMethodDomain.InApp when forcing applies and null otherwise, which leaves the payment
 * method choice open. The decision rests only on the item type and the two injected checks.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.usecase

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

class CheckForceUsePaymentMethodUseCase(
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
    private val isSubscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase
) {

    operator fun invoke(
        userPaymentInfo: UserPaymentInfo,
        checkoutItem: CheckoutItem.Product,
        sourceInternal: SourceInternal,
        preferredPaymentMethod: PaymentMethodDomain?,
    ): PaymentMethodDomain? {
        return when {
            // && binds tighter than ||, so this is (LitresSubscription and the subscription is
            // available globally) or (not all payments are enabled for the GP build). The second
            // part alone forces InApp for any product.
            checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription &&
                    isSubscriptionInGlobalAvailableUseCase() ||
                    !purchaseUtilsDependency.isAllPaymentsEnabledForGpBuild() -> {
                PaymentMethodDomain.InApp
            }

            else -> null
        }
    }

}
