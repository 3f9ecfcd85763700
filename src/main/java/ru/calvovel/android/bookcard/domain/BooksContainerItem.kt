/*
 * Wraps a titled group of adapter items of one container type as a single adapter row.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.bookcard.domain.model.BooksContainerType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BooksContainerItem(
    val title: String,
    val type: BooksContainerType,
    val books: List<DelegateAdapterItem>
) : DelegateAdapterItem {

    /**
     * The id comes from the title's hash, so containers with equal titles share an id.
     */
    override fun id(): Long = title.hashCode().toLong()

    override fun content(): Any = this
}
