/*
 * Models the payment options of a purchase order as a closed set of items that can be both
 * parcelled and serialized. Each Method subtype fixes its PaymentMethodDomain in its constructor,
 * so callers read paymentMethod without branching on the subtype. Announcement carries no method.
 * toString prints the wrapped domain value for methods and the simple class name for Announcement.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain

@Serializable
sealed class PaymentItem : Parcelable {

    @Serializable
    @Parcelize
    data object Announcement : PaymentItem()

    /**
     * Subclasses set paymentMethod through their constructor call, and callers never pass it.
     * Rebill builds it from its own rebill field, so the two values always match.
     */
    @Serializable
    sealed class Method(
        val paymentMethod: PaymentMethodDomain
    ) : PaymentItem() {

        @Serializable
        @Parcelize
        data object GooglePlay : Method(PaymentMethodDomain.InApp)

        @Serializable
        @Parcelize
        data class Rebill(
            val rebill: RebillDomain
        ) : Method(PaymentMethodDomain.Rebill(rebill = rebill))

        @Serializable
        @Parcelize
        data class Phone(
            val phone: String?,
            val cleanMegafon: Boolean
        ) : Method(PaymentMethodDomain.Mobile)

        /**
         * The match is case-sensitive. "USD" gives PAY_PAL_USD and "PLN" gives PAY_PAL_PLN, while
         * any other string, such as "usd" or "GBP", falls back to PAY_PAL_EURO.
         */
        @Serializable
        @Parcelize
        data class PayPal(
            val currencyCode: String
        ) : Method(
            PaymentMethodDomain.Web(
                paymentSystem = when(currencyCode){
                    "USD" ->  PaymentSystemDomain.PAY_PAL_USD
                    "PLN" ->  PaymentSystemDomain.PAY_PAL_PLN
                    else -> PaymentSystemDomain.PAY_PAL_EURO
                }
            )
        )

        @Serializable
        @Parcelize
        data object Sbp : Method(
            PaymentMethodDomain.ThirdParty(paymentSystem = PaymentSystemDomain.SBP)
        )

        @Serializable
        @Parcelize
        data object SberSpasibo : Method(
            PaymentMethodDomain.ThirdParty(paymentSystem = PaymentSystemDomain.SBER_SPASIBO)
        )

        @Serializable
        @Parcelize
        data object YuMoney : Method(
            PaymentMethodDomain.Web(paymentSystem = PaymentSystemDomain.YU_MONEY)
        )

        @Serializable
        @Parcelize
        data object PayOnlineCard : Method(
            PaymentMethodDomain.Web(paymentSystem = PaymentSystemDomain.PAYONLINE_CARD)
        )

        @Serializable
        @Parcelize
        data object SberCard : Method(
            PaymentMethodDomain.Web(paymentSystem = PaymentSystemDomain.SBER_CARD)
        )
    }

    /**
     * The when needs no else branch because Method and Announcement are the only direct subtypes.
     * For example, Sbp prints its ThirdParty value rather than "Sbp".
     */
    override fun toString(): String = when (this) {
        is Method -> paymentMethod.toString()
        is Announcement -> javaClass.simpleName
    }
}
