/*
 * Wraps one trial-button UI state as a list item for the delegate adapter.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock

import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class AboutBookTrialButtonItem(val trialButtonState: BookCardTrialUiState) : DelegateAdapterItem {
    /**
     * Every instance returns the same id, taken from the class hash, so items differ only through
     * content.
     */
    override fun id(): Long {
        return AboutBookTrialButtonItem::class.java.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
