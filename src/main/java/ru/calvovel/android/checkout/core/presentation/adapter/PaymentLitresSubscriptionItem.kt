/*
 * A single item stands for the subscription row. id() widens the object's hashCode to Long, and
 * content() is the object itself.
 */
package ru.calvovel.android.checkout.core.presentation.adapter

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data object PaymentLitresSubscriptionItem : DelegateAdapterItem {
    override fun id(): Long {
        return hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
