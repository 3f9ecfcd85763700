/*
 * A list item whose identity is the sequence id and whose content value is the hash of its books.
 */
package ru.calvovel.android.ui.fragments.booksequencelist.subsequence

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.slider.ArtSliderTileItem

data class SubsequentDelegateAdapterItem(
    val sequence: Sequence,
    val books: List<ArtSliderTileItem>
) : DelegateAdapterItem {
    override fun id() = sequence.id
    /**
     * Changes to sequence fields other than the id do not affect this value.
     */
    override fun content() = books.hashCode()
}
