/*
 * A single payment option that wraps a Sber payment method set to SBER_SPASIBO_NEW, for use
 * wherever a PaymentItem.Method is expected.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

@StabilityInferred(parameters = 0)
object SberSpasiboNewPaymentItem: PaymentItem.Method(
    PaymentMethodDomain.Sber(
        PaymentSystemDomain.SBER_SPASIBO_NEW
    )
)
