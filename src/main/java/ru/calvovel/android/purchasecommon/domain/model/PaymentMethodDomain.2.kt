package ru.calvovel.android.purchasecommon.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.models.purchase.RebillDomain

/**
 * Every subtype is both Serializable and Parcelable; paymentStrategy stays null for InApp and
 * Mobile, and for Card without a rebill.
 */
@Serializable
sealed class PaymentMethodDomain(val paymentStrategy: PaymentStrategyDomain? = null) : Parcelable {
    /**
     * A saved rebill moves the card payment to VIA_SERVER; a new card leaves the strategy null.
     */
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
        /**
         * IgnoredOnParcel because the value is fixed in the class body and needs no parcel data.
         */
        @IgnoredOnParcel
        override val paymentSystem: PaymentSystemDomain = PaymentSystemDomain.UNKNOWN
    }

    @Parcelize
    @Serializable
    object Mobile : PaymentMethodDomain() {
        @IgnoredOnParcel
        override val paymentSystem: PaymentSystemDomain = PaymentSystemDomain.MEGAFON
    }

    /**
     * Unlike Card, the payment system comes from the caller and travels with the parcel.
     */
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
