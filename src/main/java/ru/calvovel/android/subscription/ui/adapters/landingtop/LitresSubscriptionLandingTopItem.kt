/*
 * Wraps a top-block UI state as an adapter item. Its id comes from the default identity hashCode,
 * and its content is the instance itself.
 */
package ru.calvovel.android.subscription.ui.adapters.landingtop

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LitresSubscriptionLandingTopItem(
    val uiState: LitresSubscriptionLandingTopItemUiState
) : DelegateAdapterItem {
    override fun id(): Long =
        hashCode().toLong()

    override fun content(): Any = this
}
