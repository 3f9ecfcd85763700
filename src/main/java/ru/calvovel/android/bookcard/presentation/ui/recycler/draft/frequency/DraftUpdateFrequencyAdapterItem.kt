/*
 * Holds a single text field for a draft's update-frequency row.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.draft.frequency

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

public data class DraftUpdateFrequencyAdapterItem(
    public val text: String,
) : DelegateAdapterItem {

    /**
     * The id comes from the class hash, so every instance shares one id whatever its text.
     */
    override fun id(): Long = DraftUpdateFrequencyAdapterItem::class.hashCode().toLong()

    override fun content(): Any = this
}
