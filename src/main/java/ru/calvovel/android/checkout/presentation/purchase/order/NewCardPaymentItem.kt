/*
 * Singleton payment list entry for a card method with no card attached.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

object NewCardPaymentItem : PaymentItem.Method(PaymentMethodDomain.Card(null))
