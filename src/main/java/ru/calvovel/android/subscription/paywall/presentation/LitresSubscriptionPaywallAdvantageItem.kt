/*
 * List item for one advantage line; its id and its content both come from the text, so equal texts
 * count as the same item.
 */
package ru.calvovel.android.subscription.paywall.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LitresSubscriptionPaywallAdvantageItem(
    val text: String
) : DelegateAdapterItem {
    override fun id(): Long {
        return text.hashCode().toLong()
    }

    override fun content(): Any {
        return text
    }
}
