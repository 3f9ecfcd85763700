/*
 * Picks the URL to open for payment from the order's payment links. The paymentSystem argument has
 * no effect on the result. The injected repository is not read here.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import ru.calvovel.android.checkout.core.domain.repository.CheckoutRepository
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentLinksDomain

/**
 * Платежная система пока не учитывается, всегда возвращается ссылка на платежный UI
 * */
class ResolveUriForPaymentSystemUseCase(
    private val checkoutRepository: CheckoutRepository
) {
    /**
     * The result is null whenever the links carry no paymentUiUrl, so callers must handle a
     * missing URL.
     */
    operator fun invoke(
        paymentSystem: PaymentSystemDomain,
        paymentLinks: PurchasePaymentLinksDomain
    ): String? = paymentLinks.paymentUiUrl
}
