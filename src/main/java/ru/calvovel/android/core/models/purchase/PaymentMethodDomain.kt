/*
 * Models how a purchase is paid as a closed set of variants. Each variant fixes a payment system
 * and, through the base constructor, a payment strategy. Every variant is serializable and
 * parcelable, so it can be stored or passed between Android components.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.purchasecommon.domain.model.PaymentStrategyDomain

@Serializable
sealed class PaymentMethodDomain(val paymentStrategy: PaymentStrategyDomain? = null): Parcelable {
    abstract val paymentSystem: PaymentSystemDomain

    @Serializable @Parcelize
    data class ThirdParty(override val paymentSystem: PaymentSystemDomain):
        PaymentMethodDomain(PaymentStrategyDomain.ON_PROVIDER_SIDE)

    @Serializable @Parcelize
    data class Web(override val paymentSystem: PaymentSystemDomain):
        PaymentMethodDomain(PaymentStrategyDomain.ON_PROVIDER_SIDE)

    @Serializable @Parcelize
    data object Mobile: PaymentMethodDomain() {
        override val paymentSystem: PaymentSystemDomain = PaymentSystemDomain.MEGAFON
    }

    @Serializable @Parcelize
    data class Rebill(val rebill: RebillDomain):
        PaymentMethodDomain(PaymentStrategyDomain.VIA_SERVER) {
        /**
         * The payment system is read from the wrapped rebill, so the two always agree.
         */
        override val paymentSystem: PaymentSystemDomain = rebill.paymentSystem
    }

    @Serializable @Parcelize
    data object InApp: PaymentMethodDomain(PaymentStrategyDomain.IN_APP) {
        /**
         * InApp has no specific system and reports UNKNOWN.
         */
        override val paymentSystem: PaymentSystemDomain = PaymentSystemDomain.UNKNOWN
    }
}
