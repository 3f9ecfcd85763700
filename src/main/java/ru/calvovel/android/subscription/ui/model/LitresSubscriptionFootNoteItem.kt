/*
 * Footnote adapter item with two display flags, identified by a constant default id of -15.
 */
package ru.calvovel.android.subscription.ui.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class LitresSubscriptionFootNoteItem(
    val id: Long = ADAPTER_ID,
    val isWinter2025: Boolean,
    val isTrialAvailable: Boolean) : DelegateAdapterItem {
    override fun content(): Any {
        // Content returns the id alone, so it does not change with either flag.
        return id
    }

    override fun id(): Long {
        return id
    }
    private companion object {
        const val ADAPTER_ID = -15L
    }
}
