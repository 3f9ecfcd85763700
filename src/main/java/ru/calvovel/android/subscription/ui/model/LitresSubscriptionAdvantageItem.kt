/*
 * Wraps an advantage UI state as an adapter item whose id comes from the state's background.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionAdvantageUState

data class LitresSubscriptionAdvantageItem(val uiState: LitresSubscriptionAdvantageUState):DelegateAdapterItem{
    override fun id(): Long {
        // The Int hash is widened to Long, so equal background states give equal ids.
        return uiState.backgroundState.hashCode().toLong()
    }

    override fun content(): Any {
        // Returns the item itself, so comparing content uses this data class's equality on
        // uiState.
        return this
    }
}
