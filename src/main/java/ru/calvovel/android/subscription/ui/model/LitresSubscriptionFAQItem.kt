/*
 * FAQ adapter item holding a price string and an integer price, identified by a constant default
 * id of -7.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class LitresSubscriptionFAQItem (
    val id: Long = ADAPTER_ID,
    val subscriptionPrice: String,
    val bookTillPrice: Int
): DelegateAdapterItem {

    override fun content(): Any {
        // Content returns only the id, so neither price field is part of it.
        return id
    }

    override fun id(): Long {
        return id
    }

    private companion object {
        const val ADAPTER_ID = -7L
    }
}
