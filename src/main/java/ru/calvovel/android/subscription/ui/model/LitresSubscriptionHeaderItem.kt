/*
 * Header list item whose id serves as both its content and its identity, defaulting to -1.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class LitresSubscriptionHeaderItem(val id: Long = -1) : DelegateAdapterItem {
    override fun content(): Any {
        return id
    }

    override fun id(): Long {
        return id
    }
}
