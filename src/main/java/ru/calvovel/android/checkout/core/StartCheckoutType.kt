/*
 * Describes the two ways a checkout can start: restoring a saved checkout state, or opening a new
 * payment with its start info, an optional preferred payment method and an analytics source. Being
 * Parcelable, either case can be put into a Bundle.
 */
package ru.calvovel.android.checkout.core

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.StartCheckoutInfo

@Parcelize
sealed class StartCheckoutType : Parcelable {
    @Parcelize
    data class RestoreCheckoutSavedState(val savedState: CheckoutSavedState) : StartCheckoutType()

    @Parcelize
    data class NewPayment(
        val info: StartCheckoutInfo,
        val preferredPaymentMethod: PaymentMethodDomain?,
        val analyticsSource: SourceInternalHistory
    ) : StartCheckoutType()
}
