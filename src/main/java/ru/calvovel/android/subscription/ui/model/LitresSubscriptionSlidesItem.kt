/*
 * Adapter item for a list of slides, with both its id and its content taken from the list's hash.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class LitresSubscriptionSlidesItem(val subscriptions: List<Slide>): DelegateAdapterItem {
    override fun id(): Long = subscriptions.hashCode().toLong()
    /**
     * Same hash as id, returned as an Int instead of a Long.
     */
    override fun content(): Any = subscriptions.hashCode()
}
