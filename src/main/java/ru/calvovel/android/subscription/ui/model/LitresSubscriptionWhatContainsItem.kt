/*
 * Adapter item showing a count string, identified by a constant default id of -2.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LitresSubscriptionWhatContainsItem(val id: Long = ADAPTER_ID, val count: String) : DelegateAdapterItem {

    override fun content(): Any {
        // Content and id both return the same id value, so neither depends on count.
        return id
    }

    override fun id(): Long {
        return id
    }

    private companion object {
        const val ADAPTER_ID = -2L
    }
}
