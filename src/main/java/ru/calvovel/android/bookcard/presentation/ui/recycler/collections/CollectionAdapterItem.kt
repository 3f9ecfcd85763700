/*
 * Holds the data for one collection card, with the id used as the adapter id and the whole item
 * returned as its content.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.collections

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class CollectionAdapterItem(val id: Long,
                                 val imageUrl: String?,
                                 val booksCount: Int,
                                 val title: String,
                                 val rubricName: String?) : DelegateAdapterItem {
    override fun id(): Long = id
    /**
     * Content is the item itself, so any field change changes it.
     */
    override fun content(): Any = this
}
