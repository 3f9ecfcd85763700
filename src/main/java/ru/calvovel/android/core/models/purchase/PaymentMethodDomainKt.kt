/*
 * Two predicates sort a PaymentMethodDomain by its subtype and payment system, one for loyalty
 * program support and one for the skippable processing step. Neither `when` has an else branch, so
 * a new subtype must be added to both.
 */
package ru.calvovel.android.core.models.purchase

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain.PAYONLINE_CARD
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain.SBER_CARD
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain.SBER_SPASIBO
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain.SBP
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain.YU_MONEY

/**
 * Rebill is the only case decided by a method call: any system for which isPayPal is false
 * qualifies.
 */
fun PaymentMethodDomain.isLoyaltyProgramSupport(): Boolean =
    when (this) {
        is PaymentMethodDomain.Mobile -> paymentSystem == PaymentSystemDomain.MEGAFON
        is PaymentMethodDomain.ThirdParty -> paymentSystem == SBP || paymentSystem == SBER_SPASIBO
        is PaymentMethodDomain.Rebill -> paymentSystem.isPayPal().not()
        is PaymentMethodDomain.Web -> {
            // For Web, YU_MONEY, PAYONLINE_CARD and SBER_CARD count, but SBER_SPASIBO does not.
            paymentSystem == SBP ||
                paymentSystem == YU_MONEY ||
                paymentSystem == PAYONLINE_CARD ||
                paymentSystem == SBER_CARD
        }
        is PaymentMethodDomain.InApp -> false
    }

fun PaymentMethodDomain.needSkippablePaymentProcessingStep(): Boolean =
    when (this) {
        is PaymentMethodDomain.Rebill -> false
        is PaymentMethodDomain.Mobile -> paymentSystem == PaymentSystemDomain.MEGAFON
        is PaymentMethodDomain.Web -> {
            // Unlike the loyalty check, Web with SBER_SPASIBO gives true, while PAYONLINE_CARD and
            // SBER_CARD give false.
            paymentSystem == SBP ||
                paymentSystem == YU_MONEY ||
                paymentSystem == SBER_SPASIBO
        }
        is PaymentMethodDomain.ThirdParty -> paymentSystem == SBP || paymentSystem == SBER_SPASIBO
        is PaymentMethodDomain.InApp -> false
    }
