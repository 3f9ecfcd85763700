/*
 * Adapter item holding the author list for the book card and an optional block item count.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.authors

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.shared.author.presentation.AuthorItemUiState

data class BookCardAuthorAdapterItem(
    val authorBlockItemsCount: Int?,
    val authorsItems: List<AuthorItemUiState>,
) : DelegateAdapterItem {
    /**
     * The id comes from the class alone, so all instances share it. Changes to either field are
     * found through data-class equality of content().
     */
    override fun id(): Long =
        BookCardAuthorAdapterItem::class.java.hashCode().toLong()

    override fun content(): Any = this
}
