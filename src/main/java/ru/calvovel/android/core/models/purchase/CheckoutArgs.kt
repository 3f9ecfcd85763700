/*
 * Two cases set how a checkout begins: a new payment with its item, an optional preferred method,
 * an analytics source and optional one-click loader arguments, or a restore of saved state. Both
 * cases can be parcelled and serialized.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

@Serializable
@Parcelize
sealed class CheckoutArgs : Parcelable {
    @Serializable
    @Parcelize
    data class NewPayment(
        val purchaseItem: PurchaseItemDomain,
        val preferredPaymentMethod: PaymentMethodDomain?,
        val analyticsSource: SourceInternalHistory,
        val oneClickLoaderArgs: OneClickLoaderArgs?
    ) : CheckoutArgs()

    /**
     * A singleton with no fields, so it holds no item or payment details.
     */
    @Serializable
    @Parcelize
    data object RestoreSavedState : CheckoutArgs()
}
