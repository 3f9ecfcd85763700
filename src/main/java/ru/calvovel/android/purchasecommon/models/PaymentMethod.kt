/*
 * Models each way of paying as a parcelable, serializable subtype of one sealed class, and each
 * subtype fixes through its superclass argument whether the loyalty program applies.
 */
package ru.calvovel.android.purchasecommon.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.purchase.RebillInfo

@Serializable
sealed class PaymentMethod(
    val hasLoyaltyProgramSupport: Boolean
) : Parcelable {

    @Parcelize
    @Serializable
    data object InApp : PaymentMethod(false)

    @Parcelize
    @Serializable
    data object Mobile : PaymentMethod(false)

    /**
     * The rebill value may be null, and loyalty support is reported either way.
     */
    @Parcelize
    @Serializable
    data class Card(
        val rebill: RebillInfo?
    ) : PaymentMethod(
        hasLoyaltyProgramSupport = true
    )

    @Parcelize
    @Serializable
    data class Url(
        val paymentSystem: UrlPaymentSystem
    ) : PaymentMethod(false)

    /**
     * The flag depends on the chosen system: SBER_CARD gives true, and any other value gives
     * false.
     */
    @Parcelize
    @Serializable
    data class WebSiteLitres(
        val paymentSystem: LitresWebSitePaymentSystem
    ) : PaymentMethod(
        hasLoyaltyProgramSupport = paymentSystem == LitresWebSitePaymentSystem.SBER_CARD
    )

    @Parcelize
    @Serializable
    data class Blik(
        val rebill: RebillInfo?
    ) : PaymentMethod(false)

    /**
     * Both the ONLINE and SPASIBO variants report loyalty support, unlike InApp, Mobile, Url and
     * Blik.
     */
    @Parcelize
    @Serializable
    data class Sber(val variant:Variant) : PaymentMethod(true){
        enum class Variant{
            ONLINE, SPASIBO
        }
    }
}
