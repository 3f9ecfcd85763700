/*
 * Wraps domain payment methods for the checkout UI. Each variant keeps the PaymentMethodDomain it
 * came from. toUiModel sorts a domain method into a Default entry that carries only a UI payment
 * system, or into a Rebill entry with a display mask and brand. The payment system is nullable,
 * because unmapped systems become null.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain

sealed interface PaymentMethodUiModel {
    val paymentMethod: PaymentMethodDomain

    data class Default(
        val system: PaymentSystemUiModel?,
        override val paymentMethod: PaymentMethodDomain,
    ): PaymentMethodUiModel {
        companion object {
            /**
             * Returns a fixed SBP sample built from a ThirdParty method.
             */
            fun mock(): PaymentMethodUiModel = Default(
                system = PaymentSystemUiModel.SBP,
                paymentMethod = PaymentMethodDomain.ThirdParty(PaymentSystemDomain.SBP),
            )
        }
    }

    data class Rebill(
        val mask: String,
        val system: PaymentSystemUiModel?,
        val brand: PaymentBrandUiModel?,
        val bank: BankUiModel?,
        override val paymentMethod: PaymentMethodDomain,
    ): PaymentMethodUiModel {
        companion object {
            /**
             * Fixed sample whose mask is a full-length placeholder rather than the shortened form
             * toUiModel builds, and which sets a bank that toUiModel never sets.
             */
            fun mock(): PaymentMethodUiModel = Rebill(
                system = PaymentSystemUiModel.SBER_CARD,
                bank = BankUiModel.ALFABANK,
                paymentMethod = PaymentMethodDomain.Rebill(
                    RebillDomain(
                        "", "", "mir", PaymentSystemDomain.SBER_CARD
                    )
                ),
                mask = "0000 0000 0000 0000",
                brand = PaymentBrandUiModel.MIR
            )
        }
    }
}

internal fun PaymentMethodDomain.toUiModel(): PaymentMethodUiModel {
    // As an expression without else, this when must cover every domain variant, so a new variant
    // needs its own branch here.
    return when(this) {
        is PaymentMethodDomain.Mobile,
        is PaymentMethodDomain.ThirdParty,
        is PaymentMethodDomain.Web -> PaymentMethodUiModel.Default(paymentSystem.toUiModel(), this)
        is PaymentMethodDomain.Rebill -> {
            // PayPal shows the account name; cards show only the last four characters
            val mask = if (paymentSystem.isPayPal()) rebill.name else "\u2022\u2022 ${rebill.name.takeLast(4)}"
            val brand = PaymentBrandUiModel.from(rebill.brand)
            val system = paymentSystem.toUiModel()
            // bank is always null on this path.
            PaymentMethodUiModel.Rebill(mask = mask, system = system, brand = brand, bank = null, paymentMethod = this)
        }
        is PaymentMethodDomain.InApp -> PaymentMethodUiModel.Default(PaymentSystemUiModel.GOOGLE_PLAY, this)
    }
}
