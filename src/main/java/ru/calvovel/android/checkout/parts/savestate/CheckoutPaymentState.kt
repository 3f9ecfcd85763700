/*
 * Holds the in-progress state of one payment method in a single sealed type, so that checkout
 * progress can be saved either as a Parcelable or through kotlinx.serialization. Each subclass
 * wraps only the in-progress variant of its own method's state type.
 */
package ru.calvovel.android.checkout.parts.savestate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState

/**
 * Adding a subclass requires it to carry Serializable too, and the state it wraps must be both
 * serializable and parcelable.
 */
@Serializable
@Parcelize
sealed class CheckoutPaymentState : Parcelable {

    @Serializable
    data class InApp(val state: GooglePlayPaymentState.Progress) : CheckoutPaymentState()

    @Serializable
    data class Web(val state: WebViewPaymentState.Process) : CheckoutPaymentState()

    @Serializable
    data class Mobile(val state: MobilePaymentState.Process) : CheckoutPaymentState()

    @Serializable
    data class Card(val state: CardPaymentState.Progress) : CheckoutPaymentState()

    @Serializable
    data class WebSiteLitres(val state: WebSiteLitresPaymentState.Process) : CheckoutPaymentState()
}
