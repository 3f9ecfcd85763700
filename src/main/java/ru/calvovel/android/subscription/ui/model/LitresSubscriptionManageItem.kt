/*
 * Adapter item for managing a subscription, holding the manage state, an optional card string and
 * the prolongation flag.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class LitresSubscriptionManageItem(
    val litresSubscriptionManageState: LitresSubscriptionManageState,
    val creditCard: String?,
    val prolongActive: Boolean): DelegateAdapterItem {

    override fun content(): Any {
        // Adds two Int hashes, wrapping on overflow; Boolean hashes to 1231 for true and 1237 for
        // false, so toggling prolongActive shifts the sum by 6.
        return prolongActive.hashCode() + litresSubscriptionManageState.hashCode()
    }

    override fun id(): Long {
        // The id depends only on the manage state, so the card and the flag leave it unchanged.
        return litresSubscriptionManageState.hashCode().toLong()
    }

}
