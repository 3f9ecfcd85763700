/*
 * Models how a purchase is paid as a sealed hierarchy of card, in-app, mobile, third-party and web
 * methods, each with a PaymentSystemDomain and, for some, a PaymentStrategyDomain fixed at
 * construction. The extension functions branch on the subtype and its payment system to decide
 * which system to report, whether loyalty bonuses apply, whether a saved card rebill is used and
 * whether a skippable processing step is needed. The classes are both Parcelable and
 * kotlinx-serializable, while paymentSystem on Card, InApp and Mobile is excluded from parcelling
 * and derived instead.
 */
package ru.calvovel.android.purchasecommon.domain.model

import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.RebillDomain

fun PaymentMethodDomain.getPaymentSystem(): PaymentSystemDomain? {
    // For a Card the rebill's system takes priority over the card's own value; Card(null)
    // therefore reports PAYONLINE_CARD.
    return if (this is PaymentMethodDomain.Card) {
        rebill?.paymentSystem ?: this.paymentSystem
    } else {
        this.paymentSystem
    }
}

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

                // YU_MONEY qualifies only in the new purchase process, so Web(YU_MONEY) with
                // isNewPurchaseProcess false returns false.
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
 * Card and InApp never need the step, while SBER_SPASIBO needs it under both Web and ThirdParty.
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

@Serializable
sealed class PaymentMethodDomain(val paymentStrategy: PaymentStrategyDomain? = null) : Parcelable {
    @Parcelize
    @Serializable
    data class Card(val rebill: RebillDomain?) :
        PaymentMethodDomain(
            if(rebill!=null) PaymentStrategyDomain.VIA_SERVER else null
        ) {
        // Falls back to the card payment system when there is no rebill to take it from
        @IgnoredOnParcel
        override val paymentSystem: PaymentSystemDomain =
            rebill?.paymentSystem ?: PaymentSystemDomain.PAYONLINE_CARD
    }

    @Parcelize
    @Serializable
    object InApp : PaymentMethodDomain() {
        @IgnoredOnParcel
        override val paymentSystem: PaymentSystemDomain = PaymentSystemDomain.UNKNOWN
    }

    @Parcelize
    @Serializable
    object Mobile : PaymentMethodDomain() {
        @IgnoredOnParcel
        override val paymentSystem: PaymentSystemDomain = PaymentSystemDomain.MEGAFON
    }

    @Parcelize
    @Serializable
    data class ThirdParty(override val paymentSystem: PaymentSystemDomain) : PaymentMethodDomain(
        PaymentStrategyDomain.ON_PROVIDER_SIDE
    )

    @Parcelize
    @Serializable
    data class Web(override val paymentSystem: PaymentSystemDomain) : PaymentMethodDomain(
        PaymentStrategyDomain.ON_PROVIDER_SIDE
    )

    abstract val paymentSystem: PaymentSystemDomain
}
