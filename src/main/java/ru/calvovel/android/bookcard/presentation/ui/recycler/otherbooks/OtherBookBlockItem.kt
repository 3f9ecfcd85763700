/*
 * Carries one cover and a book count as a delegate-adapter list item whose content is itself.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.otherbooks

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.ArtCover

data class OtherBookBlockItem (
    val coverUrl: ArtCover,
    val otherBooksCount: Int = 0
) : DelegateAdapterItem {
    /**
     * The id is derived from the class alone, so every instance shares one id.
     */
    override fun id(): Long {
        return OtherBookBlockItem::class.java.hashCode().toLong()
    }

    override fun content(): OtherBookBlockItem {
        return this
    }
}
