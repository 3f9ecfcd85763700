/*
 * Holds the payment items offered at checkout, the selected method and a dialog flag; it can be
 * parcelled or serialized.
 */
package ru.calvovel.android.checkout.core.domain.scenario

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem

@Parcelize
@Serializable
data class AvailablePaymentItems(
    val items: List<PaymentItem>,
    val selectedPaymentItem: PaymentItem.Method,
    val shouldShowDialog: Boolean,
) : Parcelable
