package ru.calvovel.android.purchasecommon.domain.model

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

/**
 * For a card, the payment system of its saved rebill wins; the card's own system is used only when
 * there is no rebill.
 */
fun PaymentMethodDomain.getPaymentSystem(): PaymentSystemDomain? {
    return if (this is PaymentMethodDomain.Card) {
        rebill?.paymentSystem ?: this.paymentSystem
    } else {
        this.paymentSystem
    }
}

/**
 * YU_MONEY via web counts as supporting the loyalty program only under the new purchase process;
 * InApp never does.
 */
fun PaymentMethodDomain.isLoyaltyProgramSupport(isNewPurchaseProcess: Boolean): Boolean {
    return when (this) {
        is PaymentMethodDomain.Mobile -> paymentSystem == PaymentSystemDomain.MEGAFON
        is PaymentMethodDomain.ThirdParty -> paymentSystem == PaymentSystemDomain.SBER_SPASIBO
        is PaymentMethodDomain.Card -> !paymentSystem.isPayPal()
        is PaymentMethodDomain.Web -> {
            when (paymentSystem) {
                PaymentSystemDomain.SBP,
                PaymentSystemDomain.PAYONLINE_CARD,
                PaymentSystemDomain.SBER_CARD -> true

                PaymentSystemDomain.YU_MONEY -> isNewPurchaseProcess
                else -> false
            }
        }

        is PaymentMethodDomain.InApp -> false
    }
}

fun PaymentMethodDomain.isRebill(): Boolean =
    this is PaymentMethodDomain.Card && this.rebill != null

/**
 * SBP appears under both Web and ThirdParty; SBER_SPASIBO also under both, YU_MONEY only under
 * Web.
 */
fun PaymentMethodDomain.needSkippablePaymentProcessingStep(): Boolean {
    return when (this) {
        is PaymentMethodDomain.Card, is PaymentMethodDomain.InApp -> false
        is PaymentMethodDomain.Mobile -> this.paymentSystem == PaymentSystemDomain.MEGAFON

        is PaymentMethodDomain.Web -> when (this.paymentSystem) {
            PaymentSystemDomain.SBP,
            PaymentSystemDomain.YU_MONEY,
            PaymentSystemDomain.SBER_SPASIBO -> true

            else -> false
        }

        is PaymentMethodDomain.ThirdParty -> when (paymentSystem) {
            PaymentSystemDomain.SBP,
            PaymentSystemDomain.SBER_SPASIBO -> true

            else -> false
        }
    }
}
