/*
 * Gives the minimum payable sum for a payment method and currency: 10 for mobile payment in the
 * default currency, and otherwise 0, meaning no minimum.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

@Suppress("DEPRECATION")
class PaymentMinPriceUseCase {
    private companion object {
        const val RUB_MIN_SUM = 10f
    }

    operator fun invoke(paymentMethod: PaymentMethodDomain, currencyCode: String) =
        if (
            paymentMethod !is PaymentMethodDomain.Mobile ||
            currencyCode != LTCurrencyManager.DEFAULT_CURRENCY.currencyCode
        ) {
            0f
        } else {
            RUB_MIN_SUM
        }
}
