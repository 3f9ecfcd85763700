/*
 * Picks the URL to open for payment by taking the payment UI address from the supplied links; the
 * result is null whenever the links hold no such address.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.domain.repository.CheckoutRepository
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentLinksDomain

class ResolveUriForPaymentSystemUseCase(
    private val checkoutRepository: CheckoutRepository
) {
    operator fun invoke(
        paymentSystem: PaymentSystemDomain,
        paymentLinks: PurchasePaymentLinksDomain
    ): String? {
        return paymentLinks.paymentUiUrl
    }
}
